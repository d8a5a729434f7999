/*
 * A RecyclerView that keeps the standard touch handling but logs each touch dispatch, along with
 * the results of interception and touch handling, through LogUtils. Every override calls super and
 * returns its result unchanged.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.galdano.water.util.LogUtils;

public class MyRecyclerView extends RecyclerView {
    public static final String TAG="MyRecyclerView";

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.debug(TAG,"dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The super result is taken first, and only that value is logged and returned.
        boolean result=super.onInterceptTouchEvent(ev);
        LogUtils.debug(TAG,"onInterceptTouchEvent:"+result);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result=super.onTouchEvent(ev);
        LogUtils.debug(TAG,"onTouchEvent:"+result);
        return result;
    }
}
