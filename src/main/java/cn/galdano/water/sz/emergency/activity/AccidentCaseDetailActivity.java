/*
 * Shows one accident case passed in the intent extra "accident_case_data", and lets the user edit
 * it through a dialog or delete it after confirmation. Result code 1 is set whenever a case is
 * shown, edited or deleted, and the calling list reloads on that code. Deletion goes through the
 * presenter, which reports back through deleteSuccess, and this screen then closes.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.contract.AccidentCaseDetailContract;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;
import cn.galdano.water.sz.emergency.presenter.AccidentCaseDetailPresenter;

public class AccidentCaseDetailActivity extends BaseActivity<AccidentCaseDetailPresenter>
        implements AccidentCaseDetailContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.casetime_tv)
    TextView casetime_tv;
    @BindView(R.id.source_tv)
    TextView source_tv;
    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.major_tv)
    TextView major_tv;
    @BindView(R.id.numbers_tv)
    TextView numbers_tv;
    @BindView(R.id.transfer_tv)
    TextView transfer_tv;
    @BindView(R.id.loss_tv)
    TextView loss_tv;
    @BindView(R.id.spot_tv)
    TextView spot_tv;
    @BindView(R.id.cause_tv)
    TextView cause_tv;
    @BindView(R.id.createtime_tv)
    TextView createtime_tv;
    @BindView(R.id.description_tv)
    TextView description_tv;
    /**
     * Null when the extra is missing. In that case no text is filled, no result is set, and delete
     * does nothing.
     */
    private AccidentCaseInfo accidentCaseInfo;

    @Override
    protected void initPresenter() {
        mPresenter = new AccidentCaseDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Runs before initView reads the field, so the labels can be filled from it.
        accidentCaseInfo = getIntent().getParcelableExtra("accident_case_data");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        edit.setOnClickListener(this);
        // Each label is built as a Chinese caption, a space and a colon, followed by the value,
        // such as "事故时间 :" before the case time.
        if (accidentCaseInfo != null) {
            title.setText(accidentCaseInfo.getCasename());
            casetime_tv.setText(String.format("事故时间 :%s", accidentCaseInfo.getCasetime()));
            source_tv.setText(String.format("事故来源 :%s", accidentCaseInfo.getSource()));
            area_tv.setText(String.format("所属区域 :%s", accidentCaseInfo.getArea()));
            major_tv.setText(String.format("主要污染物 :%s", accidentCaseInfo.getMajor()));
            numbers_tv.setText(String.format("伤亡人数 :%s", accidentCaseInfo.getNumbers()));
            transfer_tv.setText(String.format("转移人员 :%s", accidentCaseInfo.getTransfer()));
            loss_tv.setText(String.format("经济损失 :%s", accidentCaseInfo.getLoss()));
            spot_tv.setText(String.format("事故地点 :%s", accidentCaseInfo.getSpot()));
            cause_tv.setText(String.format("事故原因 :%s", accidentCaseInfo.getCause()));
            createtime_tv.setText(String.format("创建时间 :%s", accidentCaseInfo.getCreatetime()));
            description_tv.setText(String.format("描述 :%s", accidentCaseInfo.getDescription()));
            // Setting the result on display means that even pressing back without changes makes
            // the list reload.
            setResult(1);
        }
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_accident_case_detail;
    }

    @Override
    public void showData(AccidentCaseInfo info) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                showEditDialog();
                break;
            case R.id.delete:
                delete();
                break;
            default:
                break;
        }
    }

    private void showEditDialog() {
        // setInfo runs before show, so the dialog has the case data when it opens. The callback is
        // attached after show.
        EditAccidentCaseDialog dialog = new EditAccidentCaseDialog(getContext());
        dialog.setInfo(accidentCaseInfo);
        dialog.show();
        dialog.setCallback(new EditAccidentCaseDialog.Callback() {
            @Override
            public void ok(AccidentCaseInfo info) {
                // Only info is checked for null. The labels are then redrawn from the held
                // accidentCaseInfo, and the creation time keeps the value shown at open.
                if (info != null) {
                    title.setText(String.format("%s", accidentCaseInfo.getCasename()));
                    casetime_tv.setText(String.format("事故时间 :%s", accidentCaseInfo.getCasetime()));
                    source_tv.setText(String.format("事故来源 :%s", accidentCaseInfo.getSource()));
                    area_tv.setText(String.format("所属区域 :%s", accidentCaseInfo.getArea()));
                    major_tv.setText(String.format("主要污染物 :%s", accidentCaseInfo.getMajor()));
                    numbers_tv.setText(String.format("伤亡人数 :%s", accidentCaseInfo.getNumbers()));
                    transfer_tv.setText(String.format("转移人员 :%s", accidentCaseInfo.getTransfer()));
                    loss_tv.setText(String.format("经济损失 :%s", accidentCaseInfo.getLoss()));
                    spot_tv.setText(String.format("事故地点 :%s", accidentCaseInfo.getSpot()));
                    cause_tv.setText(String.format("事故原因 :%s", accidentCaseInfo.getCause()));
                    description_tv.setText(String.format("描述 :%s", accidentCaseInfo.getDescription()));
                    setResult(1);
                }
            }
        });
    }

    private void delete() {
        // Deletion needs the confirm dialog's OK. Dismissing it any other way leaves the case
        // untouched.
        new ConfirmDialog(getContext()).setTitle("确定删除吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                if (accidentCaseInfo != null) {
                    // Deletes by the case id. The outcome arrives later through deleteSuccess, not
                    // here.
                    mPresenter.delete(accidentCaseInfo.getCaseId());
                }
            }
        }).show();
    }

    @Override
    public void deleteSuccess() {
        // Sets result 1 before finishing so the calling list sees the code and reloads without the
        // deleted case.
        setResult(1);
        finish();
    }
}
