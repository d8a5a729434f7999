package cn.galdano.water.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 控件左右滑入滑出动画。
 */
public class AnimationUtil {
    private static AnimationUtil instance;

    public static AnimationUtil instance() {
        if (instance == null) {
            instance = new AnimationUtil();
        }
        return instance;
    }

    /**
     * 从原位置向右滑出(移动自身宽度)后隐藏。
     */
    public void moveToViewRight(View view, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * 从右侧滑回原位置并显示。
     */
    public void rightMoveToViewLocation(View view, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
