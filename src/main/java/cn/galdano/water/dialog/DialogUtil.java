package cn.galdano.water.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sizes and places dialog windows relative to the activity's display.
 */
public class DialogUtil {

    /**
     * Pins the dialog to the bottom edge at the full display width.
     */
    public static void setDialogBottom(Activity activity, Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = displayMetrics(activity).widthPixels;
        window.setAttributes(lp);
    }

    /**
     * Sets the dialog to the given fractions of the display's width and height, e.g. 1.0f, 1.0f
     * for the whole display.
     */
    public static void setDialogWidthSize(Activity activity, Dialog dialog, float widthRatio, float heightRatio) {
        DisplayMetrics dm = displayMetrics(activity);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * widthRatio);
        lp.height = (int) (dm.heightPixels * heightRatio);
        window.setAttributes(lp);
    }

    private static DisplayMetrics displayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
