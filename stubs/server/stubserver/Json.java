package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/** JSON helpers of the stand-in server (Gson trees). */
public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    public static JsonElement parse(String text) {
        return new JsonParser().parse(text);
    }

    /** A primitive as text; null for a missing or null value; objects and arrays as JSON. */
    public static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : GSON.toJson(e);
    }

    /** The value a form field or a template string stands for. */
    public static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        return GSON.toJsonTree(v);
    }

    /**
     * A deep copy of template in which a string equal to a key of values is replaced by that value
     * ("$data", "$count" ...), and "$base"/"$host" inside other strings by the request's address.
     */
    public static JsonElement fill(JsonElement template, Map<String, JsonElement> values, String base, String host) {
        if (template == null || template.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), fill(e.getValue(), values, base, host));
            }
            return out;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) {
                out.add(fill(e, values, base, host));
            }
            return out;
        }
        JsonPrimitive p = template.getAsJsonPrimitive();
        if (!p.isString()) {
            return p;
        }
        String s = p.getAsString();
        if (values != null && values.containsKey(s)) {
            return fill(values.get(s), null, base, host);
        }
        if (values != null && s.startsWith("$item.")) {
            return JsonNull.INSTANCE;
        }
        if (s.contains("$base") || s.contains("$host")) {
            return new JsonPrimitive(s.replace("$base", base).replace("$host", host));
        }
        return p;
    }
}
