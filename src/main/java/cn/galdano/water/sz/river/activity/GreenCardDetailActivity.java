/*
 * Shows one record's details as read-only text. The record id comes from the launching intent and
 * is passed to the presenter's loadData. When the presenter calls back through showData, each
 * field of the loaded GreenCardInfo is copied into its own TextView. The view fields are
 * package-private so the generated binding class can assign them before any listener or setText
 * call uses them. The report button opens the report form.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.river.contract.GreenCardDetailContract;
import cn.galdano.water.sz.river.entity.GreenCardInfo;
import cn.galdano.water.sz.river.presenter.GreenCardDetailPresenter;

public class GreenCardDetailActivity extends BaseActivity<GreenCardDetailPresenter> implements GreenCardDetailContract.View, View.OnClickListener {

    ImageView back;
    TextView
            completecontent_tv,
            completetime_tv,
            createtime_tv,
            description_tv,
            endtime_tv,
            greename_tv,
            greenchargename_tv,
            greencycle_tv,
            greenimg_tv,
            greentel_tv,
            greenvideo_tv,
            place_tv,
            remark_tv,
            starttime_tv,
            status_tv,
            username_tv,
            isbroken_tv;
    TextView report;

    /**
     * Starts empty but is replaced in initData; start() only sees the intent's id if initData has
     * already run.
     */
    private String id = "";

    @Override
    protected void initPresenter() {
        mPresenter = new GreenCardDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is missing, so the presenter can receive null
        // here, not the empty default.
        id = getIntent().getStringExtra("green_card");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    protected void start() {
        // Loading finishes asynchronously from this screen's point of view; the views are only
        // filled when the presenter calls showData.
        mPresenter.loadData(id);
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen. Report starts GreenCardReportActivity with a plain intent that
        // carries no extras.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                startActivity(new Intent(this, GreenCardReportActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showData() {
        // The record is pulled from the presenter rather than passed in, so showData must only be
        // called after the presenter has stored a result.
        GreenCardInfo greenCardInfo = mPresenter.getData();
        // With no record, every view keeps its previous text instead of being cleared.
        if (greenCardInfo != null) {

            completecontent_tv.setText(greenCardInfo.getCompletecontent());
            completetime_tv.setText(greenCardInfo.getCompletetime());
            description_tv.setText(greenCardInfo.getDescription());
            endtime_tv.setText(greenCardInfo.getEndtime());
            greename_tv.setText(greenCardInfo.getGreename());
            greenchargename_tv.setText(greenCardInfo.getGreenchargename());
            greencycle_tv.setText(greenCardInfo.getGreencycle());
            greenimg_tv.setText(greenCardInfo.getGreenimg());
            greentel_tv.setText(greenCardInfo.getGreentel());
            greenvideo_tv.setText(greenCardInfo.getGreenvideo());
            place_tv.setText(greenCardInfo.getPlace());
            remark_tv.setText(greenCardInfo.getRemark());
            starttime_tv.setText(greenCardInfo.getStarttime());
            status_tv.setText(greenCardInfo.getStatus());
            username_tv.setText(greenCardInfo.getUsername());
            isbroken_tv.setText(greenCardInfo.getIsbroken());
        }

    }


    @Override
    public int setLayoutResource() {
        return R.layout.activity_green_card_detail;
    }
}
