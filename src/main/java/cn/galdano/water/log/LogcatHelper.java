package cn.galdano.water.log;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies this process's logcat output into logcat-<date>.log in the app's log folder, from start
 * until stop. One dump runs at a time.
 */
public class LogcatHelper {

    private static final String TAG = "LogcatHelper";
    private static LogcatHelper instance;

    private final File logDir;
    private LogDumper dumper;

    private LogcatHelper(Context context) {
        logDir = getLogDir(context);
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogcatHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The app's own log folder: external files/log when there is external storage, else
     * files/log. Neither needs a storage permission.
     */
    static File getLogDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public synchronized void start() {
        if (dumper != null && dumper.isAlive()) {
            return;
        }
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        dumper = new LogDumper(String.valueOf(Process.myPid()), new File(logDir, "logcat-" + date + ".log"));
        dumper.start();
    }

    public synchronized void stop() {
        if (dumper != null) {
            dumper.stopLogs();
            dumper = null;
        }
    }

    private static class LogDumper extends Thread {
        private final String pid;
        private final File file;
        private volatile boolean running = true;
        private java.lang.Process logcat;

        LogDumper(String pid, File file) {
            super("LogDumper");
            this.pid = pid;
            this.file = file;
        }

        void stopLogs() {
            running = false;
            synchronized (this) {
                if (logcat != null) {
                    logcat.destroy();
                }
            }
        }

        @Override
        public void run() {
            BufferedReader reader = null;
            OutputStream out = null;
            try {
                java.lang.Process p = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + pid});
                synchronized (this) {
                    logcat = p;
                    if (!running) {
                        p.destroy();
                        return;
                    }
                }
                reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                out = new FileOutputStream(file, true);
                String line;
                while (running && (line = reader.readLine()) != null) {
                    out.write((line + "\n").getBytes("UTF-8"));
                }
            } catch (IOException e) {
                Log.w(TAG, "logcat dump stopped: " + e.getMessage());
            } finally {
                try {
                    if (reader != null) reader.close();
                    if (out != null) out.close();
                } catch (IOException ignored) {
                    // 关闭流失败时忽略
                }
            }
        }
    }
}
