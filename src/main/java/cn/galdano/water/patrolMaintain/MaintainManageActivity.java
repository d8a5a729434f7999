/*
 * Hosts the maintenance management screen: it inflates its layout, sets the title text and closes
 * the activity when the back button is tapped.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;

public class MaintainManageActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_manage);

        initView();
    }

    private void initView() {
        initTitle();
    }
    /**
     * Expects the layout to contain views with the ids back and title.
     */
    private void initTitle(){
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("养护管理");
    }
}
