package cn.galdano.water.aq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.SPUtils;

import com.google.gson.JsonObject;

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
 * Test support for the anqing screens: the server stand-in on a free port with the anqing edition
 * pointed at it, a logged-in session, waiting for the stand-in's answers and reading what a screen
 * shows.
 */
public final class AqStub {
    private AqStub() {
    }

    /** Starts the anqing stand-in and points the edition's settings at it; returns its port. */
    public static int start() {
        int port = StubServers.start("anqing");
        SPUtils sp = ConfigManager.getInstance().getAqSpUtils();
        sp.putString2SP("ip_in", "127.0.0.1");
        sp.putString2SP("port_in", String.valueOf(port));
        return port;
    }

    /**
     * Starts the stand-in and keeps a session of the seeded anqing user (username aqadmin) in the
     * anqing store, as the login screen leaves it: token, remembered credentials and map settings.
     */
    public static void startLoggedIn() {
        int port = start();
        JsonObject user = records("users", "username", "aqadmin").get(0);
        StubServers.store().putToken("aq-test-token", user);
        SPUtils sp = ConfigManager.getInstance().getAqSpUtils();
        sp.putString2SP("token", "aq-test-token");
        sp.putString2SP("username", "aqadmin");
        sp.putString2SP("password", "aq123456");
        sp.putString2SP("serverUrl", "http://127.0.0.1:" + port + "/arcgis/rest/services/anqing/");
        sp.putString2SP("layers", "[{\"id\":0,\"name\":\"雨水井\",\"show\":true},{\"id\":1,\"name\":\"雨水管线\",\"show\":false}]");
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

    /** Lays view out on a phone-sized screen, so lists create their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Every text shown under view, after a layout pass. */
    public static String texts(View view) {
        layout(view.getRootView());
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
}
