package cn.galdano.water.facilityoperation;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.SPUtils;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Json;
import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the facility screens: the server stand-in on a free port with an edition
 * pointed at it, waiting for its answers, and reading what screens and the store show.
 */
public final class FacStub {
    private FacStub() {
    }

    /** Starts the stand-in of an edition ("suzhou", "fuzhou") and points that edition at it, as userid. */
    public static void start(String edition, String userid) {
        int port = StubServers.start(edition);
        SPUtils sp = "fuzhou".equals(edition) ? ConfigManager.getInstance().getFzSpUtils()
                : ConfigManager.getInstance().getSzSpUtils();
        sp.putString2SP("ip_in", "127.0.0.1");
        sp.putString2SP("port_in", String.valueOf(port));
        sp.putString2SP("userid", userid);
    }

    /** Runs the main looper until cond holds (the stand-in answers on OkHttp's threads). */
    public static void await(Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                if (cond.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    /** Every text shown under view, after a layout pass on a phone-sized screen. */
    public static String texts(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    public static void assertShows(View view, String text) {
        String shown = texts(view);
        assertTrue("\"" + text + "\" not in:\n" + shown, shown.contains(text));
    }

    /** The dialog shown last. */
    public static Dialog lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Waits for a selector dialog offering text and picks that row. */
    public static void pick(final String text) {
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(cn.galdano.water.R.id.listview) != null
                    && texts(d.findViewById(cn.galdano.water.R.id.listview)).contains(text);
        });
        ListView list = lastDialog().findViewById(cn.galdano.water.R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail(text + " not offered");
    }

    /** The records of a collection of the stand-in whose field equals value. */
    public static List<JsonObject> records(String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (StubServers.store()) {
            for (JsonObject o : StubServers.store().list(coll)) {
                if (value.equals(Json.text(o.get(field)))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    public static String field(JsonObject o, String name) {
        return Json.text(o.get(name));
    }
}
