package cn.galdano.water.onlinemonitor;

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
 * Test support for the monitoring screens: the server stand-in (the galdano, suzhou and fuzhou
 * editions on free ports, the history / real-time API on its fixed port 10080) with the editions
 * pointed at it, waiting for its answers, and reading what the screens show.
 */
public final class MonStub {
    private MonStub() {
    }

    public static void start() {
        point(ConfigManager.getInstance().getDSpUtils(), StubServers.start("galdano"));
        point(ConfigManager.getInstance().getSzSpUtils(), StubServers.start("suzhou"));
        point(ConfigManager.getInstance().getFzSpUtils(), StubServers.start("fuzhou"));
        StubServers.start("10080");
    }

    private static void point(SPUtils sp, int port) {
        sp.putString2SP("ip_in", "127.0.0.1");
        sp.putString2SP("port_in", String.valueOf(port));
        sp.putString2SP("userid", "1");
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

    /** Every text shown under view, after laying its window out on a phone-sized screen. */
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

    /** Waits until view shows text. */
    public static void awaitShown(View view, String text) {
        try {
            await(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            fail("\"" + text + "\" not in:\n" + texts(view));
        }
    }

    public static void assertShows(View view, String text) {
        String shown = texts(view);
        assertTrue("\"" + text + "\" not in:\n" + shown, shown.contains(text));
    }

    /** The content of the popup window shown last. */
    public static View latestPopup() {
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p.getContentView();
    }

    /** Clicks the row of a list that shows text (its first clickable view, else the row). */
    public static void clickRow(ViewGroup list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text) && list instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) list;
                int pos = av.getFirstVisiblePosition() + i;
                av.performItemClick(row, pos, av.getItemIdAtPosition(pos));
                return;
            }
            if (texts(row).contains(text)) {
                View target = row;
                if (!row.hasOnClickListeners() && row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
                    target = ((ViewGroup) row).getChildAt(0);
                }
                target.performClick();
                return;
            }
        }
        fail(text + " not listed in:\n" + texts(list));
    }

    /** The row of a list that shows text. */
    public static View rowShowing(ViewGroup list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not listed in:\n" + texts(list));
    }

    public static String field(JsonObject o, String name) {
        return Json.text(o.get(name));
    }

    /** The texts a view draws, in order, each followed by "|". */
    public static String drawn(View view) {
        android.graphics.Canvas c = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        view.draw(c);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shadowOf(c).getTextHistoryCount(); i++) {
            sb.append(shadowOf(c).getDrawnTextEvent(i).text).append('|');
        }
        return sb.toString();
    }

    /** Clicks view and runs what the click posted (fragment transactions). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Adds a record to a collection of the stand-in. */
    public static void put(String coll, String json) {
        StubServers.store().add(coll, "id", Json.parse(json).getAsJsonObject());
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
