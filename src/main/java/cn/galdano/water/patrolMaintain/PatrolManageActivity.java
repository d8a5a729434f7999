/*
 * Shows the patrol management screen, titles it and makes the back control close the activity.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;

public class PatrolManageActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_manage);
        initView();
    }

    private void initView() {
        initTitle();
    }

    private void initTitle() {
        // Back just finishes this activity without setting a result.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("巡检管理");
    }
}
