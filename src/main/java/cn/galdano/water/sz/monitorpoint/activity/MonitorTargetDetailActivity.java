/*
 * Shows one monitoring indicator passed in by the list screen, and lets the user edit it through
 * EditMonitorTargetDialog or delete it after a confirmation. initData reads the item from the
 * intent, and initView fills the labels from it. Result code 1 is set after display, edit and
 * delete, which makes MonitorTargetActivity reload its list on return. Deletion goes through
 * MonitorTargetDetailPresenter, and this screen closes in deleteSuccess.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTargetDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.sz.monitorpoint.presenter.MonitorTargetDetailPresenter;

public class MonitorTargetDetailActivity extends BaseActivity<MonitorTargetDetailPresenter> implements
        MonitorTargetDetailContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.monitorArmName_tv)
    TextView monitorArmName_tv;
    @BindView(R.id.monitorArmCode_tv)
    TextView monitorArmCode_tv;
    @BindView(R.id.monitorArmUnit_tv)
    TextView monitorArmUnit_tv;
    @BindView(R.id.toplimit_tv)
    TextView toplimit_tv;
    @BindView(R.id.downlimit_tv)
    TextView downlimit_tv;
    @BindView(R.id.edit)
    TextView edit;

    /**
     * Null when the intent lacks the "monitor_target_data" extra.
     */
    private MonitorTargetInfo monitorTargetInfo;

    @Override
    protected void initPresenter() {
        mPresenter = new MonitorTargetDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The key matches the one MonitorTargetActivity uses when it opens this screen.
        monitorTargetInfo = getIntent().getParcelableExtra("monitor_target_data");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        edit.setOnClickListener(this);
        // With no item, the labels are left unset and no result code is set.
        if (monitorTargetInfo != null) {
            monitorArmName_tv.setText(String.format("监测指标名称:%s", monitorTargetInfo.getMonitorArmName()));
            monitorArmCode_tv.setText(String.format("监测指标代码:%s", monitorTargetInfo.getMonitorArmCode()));
            monitorArmUnit_tv.setText(String.format("计量单位:%s", monitorTargetInfo.getMonitorArmUnit()));
            toplimit_tv.setText(String.format("上限值:%s", monitorTargetInfo.getToplimit()));
            downlimit_tv.setText(String.format("下限值:%s", monitorTargetInfo.getDownlimit()));
            // MonitorTargetActivity.onActivityResult checks for result code 1, so just viewing an
            // item makes the list reload when this screen closes.
            setResult(1);
        }
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_monitor_target_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                delete();
                break;
            case R.id.edit:
                showEditDialog();
                break;
        }
    }

    private void showEditDialog() {
        EditMonitorTargetDialog dialog = new EditMonitorTargetDialog(getContext());
        // The dialog receives the same MonitorTargetInfo instance this screen holds.
        dialog.setInfo(monitorTargetInfo);
        dialog.show();
        dialog.setCallback(new EditMonitorTargetDialog.Callback() {
            @Override
            public void ok(MonitorTargetInfo info) {
                // A null info from the dialog leaves the labels and the result unchanged.
                if (info != null) {
                    monitorArmName_tv.setText(String.format("监测指标名称:%s", monitorTargetInfo.getMonitorArmName()));
                    monitorArmCode_tv.setText(String.format("监测指标代码:%s", monitorTargetInfo.getMonitorArmCode()));
                    monitorArmUnit_tv.setText(String.format("计量单位:%s", monitorTargetInfo.getMonitorArmUnit()));
                    toplimit_tv.setText(String.format("上限值:%s", monitorTargetInfo.getToplimit()));
                    downlimit_tv.setText(String.format("下限值:%s", monitorTargetInfo.getDownlimit()));
                    setResult(1);
                }
            }
        });
    }

    private void delete() {
        new ConfirmDialog(getContext()).setTitle("确定删除吗?")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // Runs only after the user confirms; the id comes from the item read in
                        // initData.
                        mPresenter.delete(monitorTargetInfo.getMonitorArmId());
                    }
                }).show();
    }

    @Override
    public void showData(MonitorTargetInfo monitorTargetInfo) {

    }

    @Override
    public void deleteSuccess() {
        // Result code 1 is set before finishing so the list screen reloads without the deleted
        // item.
        setResult(1);
        finish();
    }
}
