package stubserver.starthome;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Handler;
import stubserver.Json;
import stubserver.Routes;

/**
 * Stand-in for the unattended stations' websocket (monitor.MonitorWebSocket, port 8880): a client
 * sends its company id; the answer is one binary frame per stored last reading (collection
 * "monitor_last", field monitor rainfall / waterlevel / waterquality) of that company's devices
 * (collection "monitor_devices", phoneid and company_id; company 0 or none: all), in the stations' frame layout that
 * monitor.MonitorDataParser reads: 12 header bytes (byte 8 the type 02 rain, 03 quality,
 * 04 level; bytes 10-11 the body length, little-endian), then the 11-digit phone number one digit
 * a byte, then the values little-endian.
 */
public class MonitorFrames implements Handler {
    @Override
    public Object handle(Call call) {
        String company = call.text == null ? "" : call.text.trim();
        List<String> phones = new ArrayList<>();
        List<JsonObject> readings = new ArrayList<>();
        synchronized (call.store) {
            for (JsonObject d : call.store.list("monitor_devices")) {
                if (Routes.same(Json.text(d.get("company_id")), company)) {
                    phones.add(Json.text(d.get("phoneid")));
                }
            }
            for (JsonObject r : call.store.list("monitor_last")) {
                if (company.isEmpty() || company.equals("0") || phones.contains(Json.text(r.get("phone")))) {
                    readings.add(r.deepCopy());
                }
            }
        }
        for (JsonObject r : readings) {
            call.replyBinary(frame(r));
        }
        return null;
    }

    static byte[] frame(JsonObject r) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String phone = Json.text(r.get("phone"));
        for (int i = 0; i < 11; i++) {
            body.write(i < phone.length() ? phone.charAt(i) - '0' : 0);
        }
        String monitor = Json.text(r.get("monitor"));
        int type;
        if ("rainfall".equals(monitor)) {
            type = 2;
            le(body, Math.round(num(r, "rainfall") * 10), 4);
            le(body, Math.round(num(r, "totalrainfall") * 10), 4);
        } else if ("waterquality".equals(monitor)) {
            type = 3;
            le(body, Math.round(num(r, "alarmPressure")), 2);
            le(body, Math.round(num(r, "batteryElectricity")), 2);
            for (String f : new String[]{"PH", "NH4", "temperature", "COD", "TSS"}) {
                le(body, Math.round(num(r, f)), 4);
            }
        } else {
            type = 4;
            for (String f : new String[]{"valtage", "height", "nowValue", "lastValue"}) {
                le(body, Math.round(num(r, f)), 2);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 8; i++) {
            out.write(0);
        }
        out.write(type);
        out.write(0);
        le(out, body.size(), 2);
        byte[] b = body.toByteArray();
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    private static double num(JsonObject r, String f) {
        return r.has(f) ? r.get(f).getAsDouble() : 0;
    }

    private static void le(ByteArrayOutputStream out, long v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (v >> (8 * i)) & 0xff);
        }
    }
}
