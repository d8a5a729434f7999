/*
 * Activity that only shows the sliding drawer layout and has no other behaviour.
 */
package cn.galdano.water.monitor;

import android.app.Activity;
import android.os.Bundle;

import cn.galdano.water.R;

public class SlidingDrawerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sliding_drawer_layout);
    }
}
