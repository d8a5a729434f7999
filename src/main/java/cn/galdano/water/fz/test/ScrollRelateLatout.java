/*
 * A RelativeLayout that inflates a layout into itself, binds its child views, and lets the user
 * drag the inner rl view's content by scrolling it with the finger's movement. Each touch stage
 * also shows a toast.
 */
package cn.galdano.water.fz.test;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.util.ToastUtils;

public class ScrollRelateLatout extends RelativeLayout {
    TextView tv;
    private float startX;
    private float startY;
    RelativeLayout rl;
    private float moveX;
    private float moveY;

    public ScrollRelateLatout(Context context) {
        super(context);
        inflate(context, R.layout.activity_test_1, this);
        // Binding must follow inflate, because rl only exists once the layout is inflated; the
        // scrollBy below would otherwise hit a null field.
        ButterKnife.bind(this);
        // Starts with an offset: negative scroll values shift the content 30 px right and 50 px
        // down.
        rl.scrollBy(-30, -50);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //获取事件
        int action = ev.getAction();
        //对事件分类
        switch (action) {
            //按下
            case MotionEvent.ACTION_DOWN:      //首先会执行这条
                startX = ev.getX();
                startY = ev.getY();
                ToastUtils.showToast("点击");
                break;
            //抬起
            case MotionEvent.ACTION_UP:
                // UP scrolls by the distance since the last MOVE, because MOVE resets the start
                // point, or since DOWN if there was no move.
                moveX = ev.getX();
                moveY = ev.getY();
                ToastUtils.showToast("离开");
                rl.scrollBy((int) (moveX - startX), (int) (moveY - startY));
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                ToastUtils.showToast("yidong");
                rl.scrollBy((int) (moveX - startX), (int) (moveY - startY));
                // Resetting the start point makes each scroll a delta: finger x 100 → 110 scrolls
                // by 10, and the next move is measured from 110.
                startX = moveX;
                startY = moveY;
        }
        // MOVE and UP only arrive if DOWN returns true, so the event is always consumed.
        return true;
    }
}
