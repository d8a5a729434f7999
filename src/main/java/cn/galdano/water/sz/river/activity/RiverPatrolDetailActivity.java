/*
 * Shows one patrol work order and links to its report and route-preview screens. initData takes
 * the order id from the launching intent, start() passes it to the presenter, and the presenter
 * calls showOrder to fill the text views. Both buttons read the loaded order back from the
 * presenter through getOrder() instead of keeping their own copy.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.river.contract.RiverPatrolDetailContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.sz.river.presenter.RiverPatrolDetailPresenter;

/**
 * 巡查工单详情
 */
public class RiverPatrolDetailActivity extends BaseActivity<RiverPatrolDetailPresenter> implements View.OnClickListener, RiverPatrolDetailContract.View {
    ImageView back;
    TextView report;
    RelativeLayout path;
    private String orderid;
    TextView patrol_order_id;
    TextView patrol_order_name;
    TextView patrol_order_type;
    TextView patrol_order_subtype;
    TextView create_time;
    TextView endtime;
    TextView remark;
    TextView status;
    TextView publish_time;
    TextView patrol_order_interval;

    @Override
    protected void initPresenter() {
        mPresenter = new RiverPatrolDetailPresenter();
        mPresenter.attachView(this);
    }


    @Override
    public void initData() {
        // The list screen sends the id as a string under "orderid"; start() passes this value to
        // the presenter.
        orderid = getIntent().getStringExtra("orderid");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        report.setOnClickListener(this);
        path.setOnClickListener(this);
    }

    @Override
    protected void start() {
        mPresenter.getRiverPatrolOrder(orderid);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_river_patrol_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                Intent intent = new Intent(RiverPatrolDetailActivity.this, RiverPatrolReportActivity.class);
                Bundle bundle = new Bundle();
                // The whole order travels as a Parcelable inside a Bundle stored under "bundle",
                // so the report screen has to unwrap the bundle before it can read "order".
                bundle.putParcelable("order", mPresenter.getOrder());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.path:
                //预览巡查路径
                Intent preview = new Intent(RiverPatrolDetailActivity.this, RiverPatrolMapActivity.class);
                // Only the order's content ids go to the map screen, which hands them to its own
                // presenter to load the points.
                preview.putExtra("content_ids", mPresenter.getOrder().getPatrol_order_contentids());
                startActivity(preview);
                break;
        }
    }

    @Override
    public void showOrder(RiverPatrolOrder order) {
        //展示出来
        patrol_order_id.setText(String.valueOf(order.getPatrol_order_id()));
        patrol_order_name.setText(order.getPatrol_order_name());
        patrol_order_type.setText(order.getPatrol_order_type());
        patrol_order_subtype.setText(order.getPatrol_order_subtype());
        create_time.setText(order.getCreate_time());
        endtime.setText(order.getEndtime());
        remark.setText(order.getRemark());
        status.setText(order.getStatus());
        publish_time.setText(order.getPublish_time());
        patrol_order_interval.setText(String.valueOf(order.getPatrol_order_interval()));
    }
}
