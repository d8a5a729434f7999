package cn.galdano.water.sz.emergency;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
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

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Test support for the suzhou screens: the server stand-in on a free port with the suzhou edition
 * pointed at it, waiting for its answers, and reading what screens and the store show.
 */
public final class SzStub {
    private SzStub() {
    }

    /** Starts the suzhou stand-in and points the edition at it, logged in as user 2 (szadmin). */
    public static void start() {
        int port = StubServers.start("suzhou");
        SPUtils sp = ConfigManager.getInstance().getSzSpUtils();
        sp.putString2SP("ip_in", "127.0.0.1");
        sp.putString2SP("port_in", String.valueOf(port));
        sp.putString2SP("userid", "2");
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

    /** The dialog shown last, its content set up. */
    public static Dialog lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Clicks OK on the confirm dialog shown last. */
    public static void confirm() {
        lastDialog().findViewById(cn.galdano.water.R.id.ok).performClick();
    }

    public static void type(View root, int id, String text) {
        ((android.widget.EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the row of a list (RecyclerView or ListView) that shows text. */
    public static void clickRow(ViewGroup list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                if (list instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) list;
                    int pos = av.getFirstVisiblePosition() + i;
                    av.performItemClick(row, pos, av.getItemIdAtPosition(pos));
                } else {
                    row.performClick();
                }
                return;
            }
        }
        fail(text + " not listed in:\n" + texts(list));
    }

    /** Clicks the row showing text and opens the screen it starts. */
    public static <T extends android.app.Activity> T openRow(android.app.Activity from, ViewGroup list, String text, Class<T> next) {
        clickRow(list, text);
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(next.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Picks the row showing text in the selector dialog shown last. */
    public static void pick(String text) {
        android.widget.ListView list = lastDialog().findViewById(cn.galdano.water.R.id.listview);
        layout(list.getRootView());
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
