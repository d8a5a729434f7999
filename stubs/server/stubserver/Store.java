package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server store: named collections of JSON objects (seeded from the data files, changed
 * by the app's requests), uploaded and seeded files by name, and login tokens. In memory only.
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();

    /** The records of a collection (created empty on first use). Lock the store while iterating. */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(name, list);
        }
        return list;
    }

    /** Adds a record, giving it the next numeric id in field key when it has none. */
    public synchronized JsonObject add(String coll, String key, JsonObject record) {
        JsonElement id = record.get(key);
        if (id == null || id.isJsonNull() || id.getAsString().isEmpty()) {
            record.addProperty(key, nextId(coll, key));
        }
        list(coll).add(record);
        return record;
    }

    /** One more than the largest numeric id the collection holds or was given (ids are not reused). */
    public synchronized long nextId(String coll, String key) {
        long max = lastIds.getOrDefault(coll, 0L);
        for (JsonObject o : list(coll)) {
            try {
                max = Math.max(max, Long.parseLong(o.get(key).getAsString()));
            } catch (RuntimeException ignored) {
                // a record without a numeric id does not count
            }
        }
        lastIds.put(coll, max + 1);
        return max + 1;
    }

    /** The first record whose field key equals value (compared as text), or null. */
    public synchronized JsonObject find(String coll, String key, String value) {
        for (JsonObject o : list(coll)) {
            if (value != null && value.equals(Json.text(o.get(key)))) {
                return o;
            }
        }
        return null;
    }

    public synchronized boolean remove(String coll, JsonObject record) {
        return list(coll).remove(record);
    }

    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public void putToken(String token, JsonObject user) {
        tokens.put(token, user);
    }

    /** The user record that logged in with this token, or null. */
    public JsonObject user(String token) {
        return token == null ? null : tokens.get(token);
    }
}
