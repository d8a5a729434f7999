package cn.galdano.water.util;

import android.util.Log;

import cn.galdano.water.config.Constant;

public class LogUtils {
    /**
     * 调试日志，仅在 config.xml 的 debug 为 true 时输出。
     */
    public static void debug(String tag, String msg) {
        if (Constant.debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
