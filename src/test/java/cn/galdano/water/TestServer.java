package cn.galdano.water;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.SPUtils;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import stubserver.Json;
import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support shared by the tests: the server stand-in started in-process with an edition's
 * settings pointed at it (and sessions of the seeded users, as the login screens leave them),
 * waiting for its answers, reading and touching what a screen shows, and reading the stand-in's
 * store.
 */
public final class TestServer {
    private TestServer() {
    }

    /** The settings of an edition: "galdano", "suzhou", "fuzhou" or "anqing". */
    private static SPUtils settings(String edition) {
        ConfigManager config = ConfigManager.getInstance();
        switch (edition) {
            case "suzhou":
                return config.getSzSpUtils();
            case "fuzhou":
                return config.getFzSpUtils();
            case "anqing":
                return config.getAqSpUtils();
            default:
                return config.getDSpUtils();
        }
    }

    /** Starts an edition's stand-in on a free port and points the edition's settings at it; returns the port. */
    public static int start(String edition) {
        int port = StubServers.start(edition);
        point(settings(edition), port);
        return port;
    }

    /** Starts an edition's stand-in and points the edition at it, as userid; returns the port. */
    public static int start(String edition, String userid) {
        int port = start(edition);
        settings(edition).putString2SP("userid", userid);
        return port;
    }

    private static void point(SPUtils sp, int port) {
        sp.putString2SP("ip_in", "127.0.0.1");
        sp.putString2SP("port_in", String.valueOf(port));
    }

    /** Points an edition's map server (arcgis_server_in) at the map service of its stand-in. */
    public static void pointMap(String edition) {
        settings(edition).putString2SP("arcgis_server_in",
                "http://127.0.0.1:" + StubServers.start(edition) + "/arcgis/rest/services/" + edition + "/MapServer");
    }

    /**
     * Starts the galdano stand-in and points the galdano and suzhou settings at it (the galdano
     * start and home screens also call the suzhou edition), as user 1; returns its port.
     */
    public static int startGaldano() {
        int port = start("galdano", "1");
        point(settings("suzhou"), port);
        settings("suzhou").putString2SP("userid", "1");
        return port;
    }

    /**
     * Starts the galdano, suzhou and fuzhou editions as user 1, and the history / real-time API on
     * its fixed port 10080, which the monitoring screens call.
     */
    public static void startMonitoring() {
        start("galdano", "1");
        start("suzhou", "1");
        start("fuzhou", "1");
        StubServers.start("10080");
    }

    /**
     * Starts the three editions the patrol screens call. The galdano login (LoginPresenter) signs
     * in at the suzhou server and keeps the user in both the galdano and the suzhou settings:
     * szadmin (2) here; the fuzhou screens use their own login, fzadmin (3).
     */
    public static void startPatrol() {
        JsonObject sz = records("users", "username", "szadmin").get(0);
        StubServers.store().putToken("patrol-token", sz);
        login("galdano", sz, "patrol-token");
        login("suzhou", sz, "patrol-token");
        JsonObject fz = records("users", "username", "fzadmin").get(0);
        StubServers.store().putToken("fz-patrol-token", fz);
        login("fuzhou", fz, "fz-patrol-token");
    }

    private static void login(String edition, JsonObject user, String token) {
        start(edition, Json.text(user.get("id")));
        SPUtils sp = settings(edition);
        sp.putString2SP("token", token);
        sp.putString2SP("username", Json.text(user.get("username")));
    }

    /**
     * Starts the anqing stand-in and keeps a session of the seeded anqing user (username aqadmin)
     * in the anqing settings, as the login screen leaves it: token, remembered credentials and map
     * settings.
     */
    public static void startAqLoggedIn() {
        int port = start("anqing");
        StubServers.store().putToken("aq-test-token", records("users", "username", "aqadmin").get(0));
        SPUtils sp = settings("anqing");
        sp.putString2SP("token", "aq-test-token");
        sp.putString2SP("username", "aqadmin");
        sp.putString2SP("password", "aq123456");
        sp.putString2SP("serverUrl", "http://127.0.0.1:" + port + "/arcgis/rest/services/anqing/");
        sp.putString2SP("layers", "[{\"id\":0,\"name\":\"雨水井\",\"show\":true},{\"id\":1,\"name\":\"雨水管线\",\"show\":false}]");
    }

    /** Starts the fuzhou stand-in with the seeded fuzhou user (fzadmin, id 3) logged in, as the login screen leaves it. */
    public static void startFzLoggedIn() {
        start("fuzhou");
        StubServers.store().putToken("fz-test-token", records("users", "username", "fzadmin").get(0));
        SPUtils sp = settings("fuzhou");
        sp.putString2SP("token", "fz-test-token");
        sp.putString2SP("userid", "3");
    }

    /** Starts the fuzhou stand-in with a seeded citizen (by nick name) logged in, as LoginOrinaryActivity leaves it. */
    public static void startFzCitizen(String nickName) {
        start("fuzhou");
        JsonObject citizen = records("citizens", "nick_name", nickName).get(0);
        StubServers.store().putToken("fz-citizen-token", citizen);
        SPUtils sp = settings("fuzhou");
        sp.putString2SP("token_citizen", "fz-citizen-token");
        sp.putString2SP("id_citizen", Json.text(citizen.get("id")));
        sp.putString2SP("username_citizen", nickName);
        sp.putString2SP("user_type_citizen", Json.text(citizen.get("user_type")));
    }

    /** The device, its location permitted, is at lon, lat now: its GPS reports the fix. */
    public static void locate(double lon, double lat) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(lon);
        here.setLatitude(lat);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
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
    public static void awaitShown(View view, String text) {
        try {
            await(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            fail("\"" + text + "\" not shown in:\n" + texts(view));
        }
    }

    /** Waits until the latest toast says text. */
    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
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

    /** The texts view draws (its overlay included), joined by "|". */
    public static String drawn(View view) {
        layout(view.getRootView());
        Canvas c = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        view.draw(c);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shadowOf(c).getTextHistoryCount(); i++) {
            sb.append(shadowOf(c).getDrawnTextEvent(i).text).append('|');
        }
        return sb.toString();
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

    /** Clicks view and runs what the click posted (fragment transactions). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The dialog shown last, its content set up. */
    public static Dialog lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", d != null && d.isShowing());
        return d;
    }

    /** Clicks OK on the confirm dialog shown last. */
    public static void confirm() {
        lastDialog().findViewById(R.id.ok).performClick();
    }

    /** A model's callback that keeps the data or the error message it is given. */
    public static class Kept<T> implements Callback<T> {
        public T data;
        public String error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFailure(String error_msg) {
            error = error_msg;
        }

        @Override
        public void onComplete() {
        }
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", p != null && p.isShowing());
        return p.getContentView();
    }

    /** Waits for a selector dialog offering text and picks that row. */
    public static void pick(String text) {
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.listview) != null
                    && texts(d.findViewById(R.id.listview)).contains(text);
        });
        ListView list = lastDialog().findViewById(R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail(text + " not offered");
    }

    /** Searches a list screen: the condition picked from its selector, then text. */
    public static void search(Activity list, String condition, String text) {
        list.findViewById(R.id.condition).performClick();
        pick(condition);
        type(list, R.id.search_et, text);
        list.findViewById(R.id.search).performClick();
    }

    /** The row of a RecyclerView at position, after a layout pass of the list. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows text. */
    public static View rowShowing(ViewGroup list, String text) {
        layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not listed in:\n" + texts(list));
    }

    /** Clicks the row of a list (RecyclerView or ListView) that shows text. */
    public static void clickRow(ViewGroup list, String text) {
        View row = rowShowing(list, text);
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            int pos = av.getFirstVisiblePosition() + list.indexOfChild(row);
            av.performItemClick(row, pos, av.getItemIdAtPosition(pos));
        } else {
            clickable(row, text).performClick();
        }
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

    /** Long-presses the row of a list that shows text. */
    public static void longClickRow(ViewGroup list, String text) {
        rowShowing(list, text).performLongClick();
    }

    /** Clicks the row showing text and opens the screen it starts. */
    public static <T extends Activity> T openRow(Activity from, ViewGroup list, String text, Class<T> next) {
        clickRow(list, text);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** The screen that from starts next (waiting for it), opened as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Adds a photo through a photo list's add tile (its last row): "choose a photo", then the
     * gallery's answer, a picture of the media store.
     */
    public static void addPhoto(Activity a, RecyclerView photos) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        texts(photos);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.photo).performClick();
        lastDialog().findViewById(R.id.get_photo_tv).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "site.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri picked = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        Cursor c = a.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        File shot = new File(c.getString(0));
        c.close();
        shot.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        new File(Constant.photo_path).mkdirs();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** As addPhoto, but the gallery answers with a uri that no provider serves. */
    public static void addUnservedPhoto(Activity a, RecyclerView photos) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        texts(photos);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.photo).performClick();
        lastDialog().findViewById(R.id.get_photo_tv).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://galdanotest.none/1")));
    }

    /** The gallery as the photo screens query it: the file path of the one picture it holds, in DATA. */
    public static class Gallery extends ContentProvider {
        private static String path;

        /** Puts a picture in the gallery and serves the gallery under authority. */
        public static void holdsAPicture(String authority) throws IOException {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            path = picture.getPath();
            Robolectric.setupContentProvider(Gallery.class, authority);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * What an AMap map holds of type (its markers as IMarker, its tile providers...). The map's
     * engine is native and does not run here, so nothing on screen tells; the objects the program
     * handed to the map are found among the map's own fields.
     */
    public static <T> List<T> mapHolds(Object map, Class<T> type) {
        List<T> found = new ArrayList<>();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        Deque<Object[]> todo = new ArrayDeque<>();
        todo.add(new Object[]{map, 0});
        while (!todo.isEmpty()) {
            Object[] next = todo.poll();
            Object o = next[0];
            int depth = (Integer) next[1];
            if (o == null || !seen.add(o) || depth > 6) {
                continue;
            }
            if (type.isInstance(o)) {
                found.add(type.cast(o));
            } else if (o instanceof Collection) {
                for (Object e : (Collection<?>) o) {
                    todo.add(new Object[]{e, depth + 1});
                }
            } else if (o.getClass().getName().startsWith("com.amap") || o.getClass().getName().startsWith("com.autonavi")) {
                for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                            try {
                                f.setAccessible(true);
                                todo.add(new Object[]{f.get(o), depth + 1});
                            } catch (ReflectiveOperationException | RuntimeException e) {
                                // a field the module system keeps closed holds nothing of the map
                            }
                        }
                    }
                }
            }
        }
        return found;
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

    public static String field(JsonObject o, String name) {
        return Json.text(o.get(name));
    }
}
