package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 底部抽屉: a vertical LinearLayout laid over the map that the finger drags up and down. It rests
 * at one of three locations: 1 open (its top at topHeight), 2 half (its top at the middle of the
 * parent) and 3 closed (only its first child, the handle, shows). A drag ends at the nearest one.
 * The layout takes a vertical drag from its children only when the callback allows it, so a list
 * inside scrolls until it reaches its end.
 */
public class DragUpDownLinearLayout extends LinearLayout {

    private RequestInterceptCallBack interceptCallBack;
    private int topHeight;
    private int location = 2;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public DragUpDownLinearLayout(Context context) {
        this(context, null);
    }

    public DragUpDownLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setInterceptCallBack(RequestInterceptCallBack interceptCallBack) {
        this.interceptCallBack = interceptCallBack;
    }

    /** The highest the layout's top may go, in pixels from the top of its parent. */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
        moveTo(location);
    }

    /** Moves to location 1 (open), 2 (half) or 3 (closed). */
    public void setLocation(int location) {
        this.location = location;
        moveTo(location);
    }

    public int getLocation() {
        return location;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        moveTo(location);
    }

    private float offsetOf(int location) {
        View parent = (View) getParent();
        int height = parent == null ? getHeight() : parent.getHeight();
        switch (location) {
            case 1:
                return topHeight - getTop();
            case 3:
                int handle = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                return height - handle - getTop();
            default:
                return height / 2f - getTop();
        }
    }

    private void moveTo(int location) {
        setTranslationY(Math.max(offsetOf(location), offsetOf(1)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // A finger going down scrolls a list towards its top.
                    dragging = interceptCallBack == null || interceptCallBack.canIntercept(dy > 0);
                    lastY = ev.getRawY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = getTranslationY() + ev.getRawY() - lastY;
                lastY = ev.getRawY();
                setTranslationY(Math.min(Math.max(y, offsetOf(1)), offsetOf(3)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int nearest = 1;
                for (int l = 2; l <= 3; l++) {
                    if (Math.abs(offsetOf(l) - getTranslationY()) < Math.abs(offsetOf(nearest) - getTranslationY())) {
                        nearest = l;
                    }
                }
                setLocation(nearest);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Asked whether the layout may take a vertical drag from its children; canScrollUp is true
     * when the finger goes down, that is when a list inside would scroll towards its top.
     */
    public interface RequestInterceptCallBack {
        boolean canIntercept(boolean canScrollUp);
    }
}
