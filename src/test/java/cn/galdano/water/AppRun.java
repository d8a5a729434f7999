package cn.galdano.water;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubserver.StubServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (no test: it asserts nothing). It starts the server stand-in on the
 * ports of assets/config.xml, then the app under Robolectric as Android would: the application,
 * the MAIN/LAUNCHER activity, its delay, the screens it opens. On the login screen it logs in with
 * the seeded galdano user. It prints each screen it reaches and saves a PNG of it in
 * target/screens/.
 *
 * <p>mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private static final String USER = "admin";
    private static final String PASSWORD = "admin123";

    private final File dir = new File("target/screens");
    private int count;

    @Test
    public void run() throws Exception {
        StubServers.startAll();
        try {
            dir.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, launchers.get(0).activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean loggedIn = false;
            for (int step = 0; intent != null && step < 6; step++) {
                Activity activity = open(intent);
                intent = null;
                if (activity.findViewById(R.id.login) != null && activity.findViewById(R.id.username) instanceof EditText && !loggedIn) {
                    loggedIn = true;
                    ((EditText) activity.findViewById(R.id.username)).setText(USER);
                    ((EditText) activity.findViewById(R.id.password)).setText(PASSWORD);
                    System.out.println("  log in as " + USER);
                    activity.findViewById(R.id.login).performClick();
                }
                intent = next(activity, 8000);
            }
        } finally {
            StubServers.stop();
        }
    }

    /** Builds and shows the activity an intent names, as the system would, prints and saves it. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(1500);
        System.out.println("screen " + (count + 1) + ": " + cls.getSimpleName());
        save(activity, cls.getSimpleName());
        return activity;
    }

    /**
     * Lets the main looper and the stand-in's answers run (the clock moves with them, so delayed
     * tasks such as the launcher's 1 s delay run too) until the activity starts another one; starts
     * the services it asks for on the way.
     */
    private Intent next(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            startServices();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                startServices();
                return intent;
            }
            settle(100);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void startServices() {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
                System.out.println("  service: " + cls.getSimpleName());
            } catch (Throwable e) {
                System.out.println("  service " + service.getComponent().getShortClassName() + " did not start: " + e);
            }
        }
    }

    private void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Draws the window's decor view into a bitmap and saves it as NN-Name.png. */
    private void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }
}
