package stubserver.fzops;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;

/**
 * Deletes a picture of the records of the route's "coll" (fz.dialog.DeletePicDialog): parameter
 * url names it plainly or as DeletePicDialog sends it, {"url": "[{\"url\": u}]"}; each url found
 * is removed from every picture list of every record. Fails when no list held it.
 */
public class PicDelete implements Handler {
    @Override
    public Object handle(Call call) {
        synchronized (call.store) {
            return picDelete(call);
        }
    }

    private Object picDelete(Call call) {
        List<String> urls = new ArrayList<>();
        urls(call.param("url"), urls);
        int removed = 0;
        for (JsonObject r : call.store.list(call.opt("coll", null))) {
            for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                if (f.getValue().isJsonArray()) {
                    JsonArray list = f.getValue().getAsJsonArray();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (urls.contains(Json.text(list.get(i)))) {
                            list.remove(i);
                            removed++;
                        }
                    }
                }
            }
        }
        if (removed == 0) {
            throw new Call.Fail("没有这张图片");
        }
        return removed;
    }

    /** The urls that text holds: JSON {"url": ...} and [{"url": ...}] nest; anything else is a url. */
    private static void urls(String text, List<String> out) {
        if (text == null) {
            return;
        }
        JsonElement e;
        try {
            e = Json.parse(text);
        } catch (RuntimeException notJson) {
            e = null;
        }
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("url")) {
            urls(Json.text(e.getAsJsonObject().get("url")), out);
        } else if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                urls(Json.text(item.isJsonObject() ? item.getAsJsonObject().get("url") : item), out);
            }
        } else {
            out.add(text);
        }
    }

}
