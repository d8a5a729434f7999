package stubserver.aq;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;

/**
 * Stand-in for the anqing company-config save ("/auth/company/config/postsave/"): the body's
 * "config" is the whole config as JSON text; it replaces the "config" object of the user that
 * the Bearer token names, so the next login answers with it. Returns the stored config. A text
 * that is not valid JSON (read strictly, to its end) is refused.
 */
public class CompanyConfig implements Handler {
    @Override
    public Object handle(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            throw new Call.Fail("未登录");
        }
        String text = call.param("config");
        JsonElement config;
        try {
            JsonReader reader = new JsonReader(new StringReader(text == null ? "" : text));
            config = Json.GSON.getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                config = null;
            }
        } catch (IOException | RuntimeException e) {
            config = null;
        }
        if (config == null || !config.isJsonObject()) {
            throw new Call.Fail("config 格式错误");
        }
        synchronized (call.store) {
            user.add("config", config);
        }
        return config;
    }
}
