/*
 * Makes a marker graphic blink on an ArcGIS graphics overlay. The constructor builds the graphic
 * at the given point with a picture symbol chosen by flag. setJump starts a runnable that adds the
 * graphic when absent and removes it when present, re-posting itself every 500 ms. removeJump
 * cancels the pending post so the blinking stops.
 */
package cn.galdano.water.fz.mvp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

/**
 * <p> 创建跳动图标
 */
public class JumpUtils implements JumpInterface {
    private Context context;
    private Handler handler;
    private Point point;
    private Graphic graphic;
    private GraphicsOverlay overlay;

    public JumpUtils(Context context, Point point, GraphicsOverlay overlay, int flag) {
        this.context = context;
        this.point = point;
        this.overlay = overlay;
        // A Handler built with no arguments runs the runnable on the looper of the constructing
        // thread, which must therefore have one.
        handler = new Handler();
        PictureMarkerSymbol pictureMarkerSymbol = null;
        // Flags 1 to 4 pick the icon; any other flag leaves the symbol null.
        if (flag == 1) {
            pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.intercept_dv);
        } else if (flag == 2) {
            pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.gate_dv);
        } else if (flag == 3) {
            pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.pump_dv);
        } else if (flag == 4) {
            pictureMarkerSymbol = getPictureMarkerSymbol(R.drawable.storage_dv);
        }
        graphic = new Graphic(point, pictureMarkerSymbol);
    }

    @Override
    public void setJump() {
        handler.post(runnable);
    }

    @Override
    public void removeJump() {
        // Afterwards the graphic stays in whatever state the last toggle left it, present or
        // absent.
        handler.removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!overlay.getGraphics().contains(graphic)) {
                overlay.getGraphics().add(graphic);
            } else {
                overlay.getGraphics().remove(graphic);
            }
            handler.postDelayed(this, 500);
        }
    };


    private PictureMarkerSymbol getPictureMarkerSymbol(int resId) {
        if (resId == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(bitmapDrawable);
        // Height and width both get the value px2dp returns for 40, so the icon is square.
        pictureMarkerSymbol.setHeight(ConvertUtils.px2dp(40));
        pictureMarkerSymbol.setWidth(ConvertUtils.px2dp(40));
        return pictureMarkerSymbol;
    }

}
