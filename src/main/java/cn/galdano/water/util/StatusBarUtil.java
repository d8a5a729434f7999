package cn.galdano.water.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色、透明与图标深浅的设置(Android 5.0 起生效)。
 */
public class StatusBarUtil {
    private static final int DEFAULT_ALPHA = 112;

    /**
     * 状态栏设为 color，再叠加透明度为 statusBarAlpha(0-255)的黑色；内容在状态栏下方。
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        setBar(activity, blend(color, statusBarAlpha), false);
    }

    /**
     * 状态栏半透明黑色(透明度 statusBarAlpha)，内容在状态栏下方。
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        setBar(activity, Color.argb(statusBarAlpha, 0, 0, 0), false);
    }

    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, DEFAULT_ALPHA);
    }

    public static void setTransparent(Activity activity) {
        setBar(activity, Color.TRANSPARENT, false);
    }

    /**
     * 状态栏全透明，内容(如顶部图片)延伸到状态栏下；needOffsetView 下移一个状态栏高度。
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setBar(activity, Color.TRANSPARENT, true);
        addOffset(needOffsetView);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setBar(activity, Color.argb(DEFAULT_ALPHA, 0, 0, 0), true);
        addOffset(needOffsetView);
    }

    // 界面由 Fragment 组成时同样处理，偏移由各 Fragment 的 needOffsetView 决定
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }

    /**
     * 浅色状态栏：深色图标与文字(Android 6.0 起)。
     */
    public static void setLightMode(Activity activity) {
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, true);
    }

    /**
     * 深色状态栏：浅色图标与文字。
     */
    public static void setDarkMode(Activity activity) {
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, false);
    }

    private static void setBar(Activity activity, int color, boolean underBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, underBar);
    }

    private static void setUiFlag(Activity activity, int flag, boolean on) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && flag == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? vis | flag : vis & ~flag);
    }

    private static void addOffset(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += ScreenUtils.getStatusBarHeight();
            view.setLayoutParams(lp);
        }
    }

    // color 与黑色按 alpha/255 混合
    private static int blend(int color, int alpha) {
        float a = 1 - alpha / 255f;
        return Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
    }
}
