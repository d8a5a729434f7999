package cn.galdano.water.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
    private static Display getDisplay() {
        WindowManager wm = (WindowManager) ContextUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    /**
     * 屏幕可用宽度(像素)。
     */
    public static int getScreenWidth() {
        return ContextUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕可用高度(像素)，不含显示中的导航栏。
     */
    public static int getScreenHeight() {
        return ContextUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕物理高度(像素)，含导航栏。
     */
    public static int getRealHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = ContextUtils.getContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 导航栏是否显示：物理尺寸大于可用尺寸即为显示。
     */
    public static boolean isShowNavBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y > size.y || realSize.x > size.x;
    }

    /**
     * 设置窗口透明度，弹出窗时变暗背景(如 0.5f)，关闭后恢复(1f)。
     */
    public static void backgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
