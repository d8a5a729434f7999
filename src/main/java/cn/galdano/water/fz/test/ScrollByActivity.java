package cn.galdano.water.fz.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.galdano.water.R;

/**
 * 测试页：在 ll 中放一个可拖动内容的 ScrollRelateLatout。
 */
public class ScrollByActivity extends Activity {

    LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_by);
        ButterKnife.bind(this);
        ll.addView(new ScrollRelateLatout(this));
    }
}
