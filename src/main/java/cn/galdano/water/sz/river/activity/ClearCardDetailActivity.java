/*
 * Shows one cleaning card's details, fetched by id through ClearCardDetailPresenter. initData
 * reads the id from the launching intent, and start asks the presenter to load it. showData is
 * called back by the presenter and copies the loaded card's fields into the text views. The report
 * view opens ClearCardReportActivity.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.river.contract.ClearCardDetailContract;
import cn.galdano.water.sz.river.contract.ClearCardDetailPresenter;
import cn.galdano.water.sz.river.entity.ClearCardInfo;

public class ClearCardDetailActivity extends BaseActivity<ClearCardDetailPresenter>
        implements ClearCardDetailContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_user_dialog)
    TextView title_user_dialog;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.chargename_tv)
    TextView chargename_tv;
    @BindView(R.id.createtime_tv)
    TextView createtime_tv;
    @BindView(R.id.description_tv)
    TextView description_tv;
    @BindView(R.id.endtime_tv)
    TextView endtime_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.cycle_tv)
    TextView cycle_tv;
    @BindView(R.id.tel_tv)
    TextView tel_tv;
    @BindView(R.id.create_time)
    TextView starttime_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.place_tv)
    TextView place_tv;

    /**
     * Starts empty but is replaced in initData. getStringExtra gives null when the "clear_card"
     * extra is absent, so the presenter would then receive null.
     */
    private String id="";

    @Override
    protected void initPresenter() {
        mPresenter = new ClearCardDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("clear_card");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    protected void start() {
        // Uses the id set in initData, so that must have run first.
        mPresenter.loadData(id);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_clear_card_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                // No extras are added, so the report screen gets no card id from here.
                startActivity(new Intent(this, ClearCardReportActivity.class));
                break;
        }
    }

    @Override
    public void showData() {
        // When the presenter has no card, nothing changes and the views keep their layout text.
        ClearCardInfo data = mPresenter.getData();
        if (data != null) {
           // The card name fills both the title and name_tv.
           title_user_dialog.setText(data.getName());
            chargename_tv.setText(data.getChargename());
            endtime_tv.setText(data.getEndtime());
            name_tv.setText(data.getName());
            createtime_tv.setText(data.getCreatetime());
            cycle_tv.setText( data.getCycle());
            tel_tv.setText(data.getTel());
            // starttime_tv is the view with id create_time and shows the start time, while the
            // creation time goes to createtime_tv.
            starttime_tv.setText(data.getStarttime());
            place_tv.setText(data.getPlace());
            status_tv.setText(data.getStatus());
            description_tv.setText(data.getDescription());
        }

    }
}
