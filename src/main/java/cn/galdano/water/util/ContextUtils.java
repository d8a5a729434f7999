package cn.galdano.water.util;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * 全局 Context：取当前进程的 Application。
 */
public class ContextUtils {
    private static Method currentApplication;

    public static Context getContext() {
        try {
            // App 不传入自身，这里从 ActivityThread 取当前 Application
            if (currentApplication == null) {
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            Application app = (Application) currentApplication.invoke(null);
            return app == null ? null : app.getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
