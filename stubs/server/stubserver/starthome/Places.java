package stubserver.starthome;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;

/**
 * Stand-in for the map services' place look-ups, answered from the seeded collection "places"
 * (name, address, province, city, county, road, phone, lon, lat). The route's "mode":
 * geocoder - tianditu reverse geocoding (postStr {'lon':..,'lat':..}): the nearest place;
 * regeo    - AMap reverse geocoding (location=lng,lat): the nearest place;
 * poi      - tianditu search (postStr {"keyWord","pointLonlat","queryRadius","count","start"}):
 *            places whose name or address holds the key word, within the radius, nearest first.
 * The route's env should be "raw".
 */
public class Places implements Handler {
    @Override
    public Object handle(Call call) {
        String mode = call.opt("mode", "geocoder");
        if (mode.equals("poi")) {
            return poi(call);
        }
        double lon;
        double lat;
        if (mode.equals("regeo")) {
            String[] loc = String.valueOf(call.param("location")).split(",");
            lon = Double.parseDouble(loc[0].trim());
            lat = Double.parseDouble(loc[1].trim());
        } else {
            String post = String.valueOf(call.param("postStr"));
            lon = number(post, "lon");
            lat = number(post, "lat");
        }
        JsonObject near = null;
        double best = Double.MAX_VALUE;
        synchronized (call.store) {
            for (JsonObject p : call.store.list("places")) {
                double d = meters(lon, lat, p);
                if (d < best) {
                    best = d;
                    near = p;
                }
            }
        }
        JsonObject out = new JsonObject();
        if (mode.equals("regeo")) {
            out.addProperty("status", near == null ? "0" : "1");
            out.addProperty("info", near == null ? "NO_DATA" : "OK");
            out.addProperty("infocode", near == null ? "20000" : "10000");
            if (near != null) {
                JsonObject parts = new JsonObject();
                parts.addProperty("country", "中国");
                parts.add("province", near.get("province"));
                parts.add("city", near.get("city"));
                parts.add("district", near.get("county"));
                JsonObject street = new JsonObject();
                street.add("street", near.get("road"));
                parts.add("streetNumber", street);
                JsonObject regeocode = new JsonObject();
                regeocode.add("formatted_address", near.get("address"));
                regeocode.add("addressComponent", parts);
                out.add("regeocode", regeocode);
            }
            return out;
        }
        out.addProperty("status", near == null ? "1" : "0");
        out.addProperty("msg", near == null ? "无结果" : "ok");
        if (near != null) {
            JsonObject parts = new JsonObject();
            parts.add("address", near.get("address"));
            parts.add("poi", near.get("name"));
            parts.add("road", near.get("road"));
            parts.add("county", near.get("county"));
            parts.add("city", near.get("city"));
            parts.add("province", near.get("province"));
            parts.addProperty("nation", "中国");
            parts.addProperty("poi_distance", Math.round(best));
            JsonObject location = new JsonObject();
            location.addProperty("lon", lon);
            location.addProperty("lat", lat);
            JsonObject result = new JsonObject();
            result.add("formatted_address", near.get("address"));
            result.add("location", location);
            result.add("addressComponent", parts);
            out.add("result", result);
        }
        return out;
    }

    private JsonObject poi(Call call) {
        JsonObject q = Json.parse(call.param("postStr")).getAsJsonObject();
        String key = text(q, "keyWord", "");
        String point = text(q, "pointLonlat", null);
        double radius = Double.parseDouble(text(q, "queryRadius", "0"));
        int start = Integer.parseInt(text(q, "start", "0"));
        int count = Integer.parseInt(text(q, "count", "20"));
        List<JsonObject> hits = new ArrayList<>();
        synchronized (call.store) {
            for (JsonObject p : call.store.list("places")) {
                boolean named = key.isEmpty() || text(p, "name", "").contains(key) || text(p, "address", "").contains(key);
                JsonObject hit = p.deepCopy();
                if (point != null) {
                    String[] xy = point.split(",");
                    double d = meters(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]), p);
                    if (radius > 0 && d > radius) {
                        named = false;
                    }
                    hit.addProperty("_d", d);
                }
                if (named) {
                    hits.add(hit);
                }
            }
        }
        hits.sort((a, b) -> Double.compare(a.has("_d") ? a.get("_d").getAsDouble() : 0, b.has("_d") ? b.get("_d").getAsDouble() : 0));
        JsonArray pois = new JsonArray();
        for (int i = start; i < Math.min(hits.size(), start + count); i++) {
            JsonObject p = hits.get(i);
            JsonObject o = new JsonObject();
            o.add("name", p.get("name"));
            o.add("address", p.get("address"));
            o.addProperty("phone", text(p, "phone", ""));
            o.addProperty("lonlat", text(p, "lon", "") + " " + text(p, "lat", ""));
            o.addProperty("distance", p.has("_d") ? Math.round(p.get("_d").getAsDouble()) + "m" : "");
            o.addProperty("hotPointID", text(p, "id", ""));
            pois.add(o);
        }
        JsonObject status = new JsonObject();
        status.addProperty("infocode", 1000);
        status.addProperty("cndesc", "服务正常");
        JsonObject out = new JsonObject();
        out.addProperty("resultType", 1);
        out.addProperty("count", hits.size());
        out.addProperty("keyWord", key);
        out.add("pois", pois);
        out.add("status", status);
        return out;
    }

    private static String text(JsonObject o, String field, String def) {
        JsonElement e = o.get(field);
        String v = Json.text(e);
        return v == null ? def : v;
    }

    private static double number(String s, String name) {
        Matcher m = Pattern.compile("['\"]?" + name + "['\"]?\\s*:\\s*['\"]?(-?[0-9.]+(?:[Ee]-?[0-9]+)?)").matcher(s);
        if (!m.find()) {
            throw new Call.Fail("no " + name);
        }
        return Double.parseDouble(m.group(1));
    }

    /** Distance in meters between (lon, lat) and a place (equirectangular, enough for a city). */
    static double meters(double lon, double lat, JsonObject p) {
        double plon = p.get("lon").getAsDouble();
        double plat = p.get("lat").getAsDouble();
        double x = Math.toRadians(plon - lon) * Math.cos(Math.toRadians((plat + lat) / 2));
        double y = Math.toRadians(plat - lat);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
