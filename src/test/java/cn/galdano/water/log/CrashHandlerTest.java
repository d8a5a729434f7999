package cn.galdano.water.log;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * An uncaught exception is written to the log folder and then handed to the handler that was
 * there before.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void crashIsSavedThenPassedOn() throws Exception {
        final List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                passedOn.add(e);
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        CrashHandler.getInstance().init(context);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        IllegalStateException crash = new IllegalStateException("工单解析失败");
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, passedOn.size());
        assertSame(crash, passedOn.get(0));
        File[] logs = LogcatHelper.getLogDir(context).listFiles();
        assertNotNull(logs);
        File report = null;
        for (File f : logs) {
            if (f.getName().startsWith("crash-")) report = f;
        }
        assertNotNull(report);
        String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("IllegalStateException: 工单解析失败"));
        assertTrue(text.contains("CrashHandlerTest"));
    }
}
