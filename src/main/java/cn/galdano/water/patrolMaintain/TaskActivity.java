/*
 * A menu screen that sends each tap on one of its four rows to a sibling activity and a tap on the
 * back view to finish. ButterKnife fills the four row fields from activity_task. The activity is
 * itself the single click listener for all five views, and onClick tells them apart by view id.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;

/**
 * Function: 工作管理
 */
public class TaskActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.patrol)
    RelativeLayout patrol;
    @BindView(R.id.maintain)
    RelativeLayout maintain;
    @BindView(R.id.locus)
    RelativeLayout locus;
    @BindView(R.id.report)
    RelativeLayout report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        // Must come after setContentView, since binding searches the layout just set; initView
        // below relies on the four fields being non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitle();
        patrol.setOnClickListener(this);
        maintain.setOnClickListener(this);
        locus.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    private void initTitle() {
        // The back and title views are fetched by hand rather than bound, so
        // TaskActivity_ViewBinding never touches them.
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("工作管理");
    }


    @Override
    public void onClick(View view) {
        // A new intent is built on every click and goes unused for back or for any id outside the
        // switch.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each case sets only the target class, so the started screen receives no extras.
            case R.id.patrol:
                intent.setClass(TaskActivity.this, PatrolManageActivity.class);
                startActivity(intent);
                break;
            case R.id.maintain:
                intent.setClass(TaskActivity.this, MaintainManageActivity.class);
                startActivity(intent);
                break;
            case R.id.locus:
                intent.setClass(TaskActivity.this, LocusManageActivity.class);
                startActivity(intent);
                break;
            case R.id.report:
                intent.setClass(TaskActivity.this, ReportedActivity.class);
                startActivity(intent);
                break;
        }
    }

}
