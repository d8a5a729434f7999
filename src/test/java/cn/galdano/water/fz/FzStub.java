package cn.galdano.water.fz;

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
 * Test support for the fuzhou screens: the server stand-in on a free port with the fuzhou edition
 * pointed at it, sessions of the seeded users, waiting for the stand-in's answers and reading what
 * a screen shows.
 */
public final class FzStub {
    private FzStub() {
    }

    /** Starts the fuzhou stand-in and points the edition's settings at it; returns its port. */
    public static int start() {
        int port = StubServers.start("fuzhou");
        SPUtils sp = ConfigManager.getInstance().getFzSpUtils();
        sp.putString2SP("ip_in", "127.0.0.1");
        sp.putString2SP("port_in", String.valueOf(port));
        return port;
    }

    /** Starts the stand-in with the seeded fuzhou user (fzadmin, id 3) logged in, as the login screen leaves it. */
    public static void startLoggedIn() {
        start();
        StubServers.store().putToken("fz-test-token", records("users", "username", "fzadmin").get(0));
        SPUtils sp = ConfigManager.getInstance().getFzSpUtils();
        sp.putString2SP("token", "fz-test-token");
        sp.putString2SP("userid", "3");
    }

    /** Starts the stand-in with a seeded citizen (by nick name) logged in, as LoginOrinaryActivity leaves it. */
    public static void startCitizen(String nickName) {
        start();
        JsonObject citizen = records("citizens", "nick_name", nickName).get(0);
        StubServers.store().putToken("fz-citizen-token", citizen);
        SPUtils sp = ConfigManager.getInstance().getFzSpUtils();
        sp.putString2SP("token_citizen", "fz-citizen-token");
        sp.putString2SP("id_citizen", Json.text(citizen.get("id")));
        sp.putString2SP("username_citizen", nickName);
        sp.putString2SP("user_type_citizen", Json.text(citizen.get("user_type")));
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

    public static boolean shows(View view, String text) {
        return texts(view).contains(text);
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
