package cn.galdano.water.home;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.SPUtils;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the galdano start and home screens: the server stand-in on a free port with
 * the galdano edition (and the suzhou one, which the galdano login and home also call) pointed at
 * it, and waiting for its answers.
 */
public final class HomeStub {
    private HomeStub() {
    }

    /** Starts the galdano stand-in and points the galdano and suzhou settings at it, as user 1. */
    public static int start() {
        int port = StubServers.start("galdano");
        for (SPUtils sp : new SPUtils[]{ConfigManager.getInstance().getDSpUtils(), ConfigManager.getInstance().getSzSpUtils()}) {
            sp.putString2SP("ip_in", "127.0.0.1");
            sp.putString2SP("port_in", String.valueOf(port));
            sp.putString2SP("userid", "1");
        }
        return port;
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

    /** The stored record of coll whose field equals value, or null. */
    public static JsonObject find(String coll, String field, String value) {
        for (JsonObject o : StubServers.store().list(coll)) {
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }
}
