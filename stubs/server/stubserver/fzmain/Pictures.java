package stubserver.fzmain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.Call;
import stubserver.Handler;

/**
 * /device/Picture/upload/picture (fuzhou repair cards' photos): keeps each uploaded picture as a
 * record of collection "coll" (the form's fields, name and url "$base/files/name") and answers
 * the first one, whose url the screens read from data.url. With BeforeAfter 1 or 2 the url also
 * joins the BeforeImgUrl or AfterImgUrl list of the record of "orders" whose ID is parameter ID.
 */
public class Pictures implements Handler {
    @Override
    public Object handle(Call call) {
        if (call.files.isEmpty()) {
            throw new Call.Fail("没有文件");
        }
        JsonObject first = null;
        synchronized (call.store) {
            for (Call.Upload u : call.files) {
                String fn = u.filename == null ? "" : u.filename;
                String name = "picture_" + System.nanoTime() + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg");
                call.store.putFile(name, u.bytes);
                JsonObject rec = new JsonObject();
                for (Map.Entry<String, JsonElement> e : call.params.entrySet()) {
                    rec.add(e.getKey(), e.getValue());
                }
                rec.addProperty("name", name);
                rec.addProperty("url", "$base/files/" + name);
                call.store.add(call.opt("coll", "fz_pictures"), "id", rec);
                JsonObject order = call.store.find(call.opt("orders", null), "ID", call.param("ID"));
                String list = "1".equals(call.param("BeforeAfter")) ? "BeforeImgUrl" : "2".equals(call.param("BeforeAfter")) ? "AfterImgUrl" : null;
                if (order != null && list != null) {
                    if (!order.has(list)) {
                        order.add(list, new JsonArray());
                    }
                    order.getAsJsonArray(list).add(call.base + "/files/" + name);
                }
                if (first == null) {
                    first = rec.deepCopy();
                }
            }
        }
        return first;
    }
}
