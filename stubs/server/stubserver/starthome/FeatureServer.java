package stubserver.starthome;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * Stand-in for an ArcGIS FeatureServer layer query (".../FeatureServer/{layer}/query"): the
 * stored features of that service and layer (collection "features": service, layer, attributes,
 * geometry), with the layer's geometryType from collection "layers". Only where=1=1 (all) and
 * where=FIELD='value' are understood; the route's env should be "raw".
 */
public class FeatureServer implements Handler {
    @Override
    public Object handle(Call call) {
        String service = call.param("service");
        String layer = call.param("layer");
        String where = call.param("where");
        String field = null;
        String value = null;
        if (where != null && where.matches("\\s*\\w+\\s*=\\s*'.*'\\s*")) {
            field = where.substring(0, where.indexOf('=')).trim();
            value = where.substring(where.indexOf('\'') + 1, where.lastIndexOf('\''));
        }
        JsonObject out = new JsonObject();
        out.addProperty("geometryType", "esriGeometryPoint");
        JsonArray features = new JsonArray();
        synchronized (call.store) {
            for (JsonObject l : call.store.list("layers")) {
                if (same(l, "service", service) && same(l, "id", layer) && l.has("geometryType")) {
                    out.add("geometryType", l.get("geometryType"));
                }
            }
            for (JsonObject f : call.store.list("features")) {
                if (same(f, "service", service) && same(f, "layer", layer)
                        && (field == null || same(f.getAsJsonObject("attributes"), field, value))) {
                    JsonObject copy = new JsonObject();
                    copy.add("attributes", f.get("attributes"));
                    copy.add("geometry", f.get("geometry"));
                    features.add(copy);
                }
            }
        }
        out.add("features", features);
        return out;
    }

    private static boolean same(JsonObject o, String field, String value) {
        return o != null && Routes.same(Json.text(o.get(field)), value);
    }
}
