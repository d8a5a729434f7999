/*
 * Shows one river treatment order and lets the user open the report form. initData takes the order
 * id from the launching intent, start asks the presenter to load that order, and dataChanged
 * copies each of its fields into a text view.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.river.contract.RiverManageDetailContract;
import cn.galdano.water.sz.river.entity.RiverManageOrder;
import cn.galdano.water.sz.river.presenter.RiverManageDetailPresenter;

public class RiverManageDetailActivity extends BaseActivity<RiverManageDetailPresenter> implements View.OnClickListener, RiverManageDetailContract.View {
    ImageView back;
    TextView report;

    TextView fixID;
    TextView fixName;
    TextView fixContent;
    TextView status;
    TextView area;
    TextView address;
    TextView publishTime;
    TextView createTime;
    TextView endTime;
    TextView fixMan;
    TextView fixUserId;
    TextView fixTel;
    private int id;

    @Override
    protected void initPresenter() {
        mPresenter = new RiverManageDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Falls back to 0 when the intent has no int extra named "id".
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    protected void start() {
        // The id is sent as its decimal string, for example 42 becomes "42".
        mPresenter.getRiverManageOrder(id+"");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_river_manage_detail;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                // The report screen is started without any extra, so it does not receive this
                // order's id.
                startActivity(new Intent(getContext(), RiverManageReportActivity.class));
                break;
        }

    }

    @Override
    public void dataChanged() {
        // Assumes the presenter has loaded an order. Numeric fields are turned into text with
        // String.valueOf, and the end time view shows the order's edit time.
        RiverManageOrder bean = mPresenter.getOrder();

        fixID.setText(String.valueOf(bean.getFixID()));
        fixName.setText(bean.getFixName());
        fixContent.setText(bean.getFixContent());
        fixUserId.setText(String.valueOf(bean.getFixUserId()));
        fixMan.setText(bean.getFixMan());
        fixTel.setText(bean.getFixTel());
        createTime.setText(bean.getCreateTime());
        publishTime.setText(bean.getPublishTime());
        endTime.setText(bean.getEditTime());
        area.setText(bean.getArea());
        address.setText(bean.getAddress());
        status.setText(bean.getStatus());
    }
}
