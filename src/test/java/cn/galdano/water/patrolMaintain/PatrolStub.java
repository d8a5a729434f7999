package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.SPUtils;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Json;
import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the patrol screens: the server stand-in on free ports for the three editions
 * these screens call (galdano for patrolMaintain, suzhou for mobilepatrol, fuzhou for function),
 * each edition's settings pointed at it with a user logged in as the login screens leave it;
 * waiting for the answers and reading what a screen shows.
 */
public final class PatrolStub {
    private PatrolStub() {
    }

    /**
     * Starts the three editions' stand-ins. The galdano login (LoginPresenter) signs in at the
     * suzhou server and keeps the user in both the galdano and the suzhou settings: szadmin (2)
     * here; the fuzhou screens use their own login, fzadmin (3).
     */
    public static void start() {
        JsonObject sz = records("users", "username", "szadmin").get(0);
        StubServers.store().putToken("patrol-token", sz);
        point(ConfigManager.getInstance().getDSpUtils(), "galdano", sz, "patrol-token");
        point(ConfigManager.getInstance().getSzSpUtils(), "suzhou", sz, "patrol-token");
        JsonObject fz = records("users", "username", "fzadmin").get(0);
        StubServers.store().putToken("fz-patrol-token", fz);
        point(ConfigManager.getInstance().getFzSpUtils(), "fuzhou", fz, "fz-patrol-token");
    }

    private static void point(SPUtils sp, String edition, JsonObject user, String token) {
        sp.putString2SP("ip_in", "127.0.0.1");
        sp.putString2SP("port_in", String.valueOf(StubServers.start(edition)));
        sp.putString2SP("token", token);
        sp.putString2SP("userid", Json.text(user.get("id")));
        sp.putString2SP("username", Json.text(user.get("username")));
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

    /** Waits until view shows text. */
    public static void awaitShown(final View view, final String text) {
        try {
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(view).contains(text);
                }
            });
        } catch (AssertionError e) {
            fail("\"" + text + "\" not shown in:\n" + texts(view));
        }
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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    public static void type(Dialog d, int id, String text) {
        type(d.getWindow().getDecorView(), id, text);
    }

    /** The content of the popup menu shown last. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", p != null && p.isShowing());
        return p.getContentView();
    }

    /** The dialog shown last, its content set up. */
    public static Dialog lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", d != null && d.isShowing());
        return d;
    }

    /** Clicks the row of a list (RecyclerView or ListView) that shows text. */
    public static void clickRow(ViewGroup list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                if (list instanceof AdapterView) {
                    AdapterView<?> av = (AdapterView<?>) list;
                    int pos = av.getFirstVisiblePosition() + i;
                    av.performItemClick(row, pos, av.getItemIdAtPosition(pos));
                } else {
                    clickable(row, text).performClick();
                }
                return;
            }
        }
        fail(text + " not listed in:\n" + texts(list));
    }

    /** The view of a row that takes the click: the row, or the text in it that has a listener. */
    private static View clickable(View v, String text) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (texts(c).contains(text)) {
                    return clickable(c, text);
                }
            }
        }
        return v;
    }

    /** Long-presses the row of a RecyclerView that shows text. */
    public static void longClickRow(ViewGroup list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performLongClick();
                return;
            }
        }
        fail(text + " not listed in:\n" + texts(list));
    }

    /** The texts view draws (its overlay included), joined by "|". */
    public static String drawn(View view) {
        layout(view.getRootView());
        android.graphics.Canvas c = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        view.draw(c);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shadowOf(c).getTextHistoryCount(); i++) {
            sb.append(shadowOf(c).getDrawnTextEvent(i).text).append('|');
        }
        return sb.toString();
    }

    /** The screen that from starts next (waiting for it), opened as Android would. */
    public static <T extends Activity> T next(final Activity from, Class<T> type) {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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
