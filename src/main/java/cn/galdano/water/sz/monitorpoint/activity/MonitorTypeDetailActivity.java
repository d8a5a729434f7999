/*
 * Displays one monitor-point type that arrives in the intent extra "monitor_type_data", and lets
 * the user go back, edit it through EditMonitorTypeDialog, or delete it after a confirmation.
 * initView reads the monitorTypeInfo field that initData fills, so initData has to run before
 * initView. Deletion goes through MonitorTypeDetailPresenter, which reports back through
 * deleteSuccess. Result code 1 is set when the data is shown, after an edit, and after a delete,
 * so the screen that started this one receives 1 in each of those cases.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTypeDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.sz.monitorpoint.presenter.MonitorTypeDetailPresenter;

public class MonitorTypeDetailActivity extends BaseActivity<MonitorTypeDetailPresenter>
        implements MonitorTypeDetailContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.monitorTypeName_tv)
    TextView monitorTypeName_tv;
    @BindView(R.id.monitorTypeCode_tv)
    TextView monitorTypeCode_tv;
    @BindView(R.id.monitorArmValues_tv)
    TextView monitorArmValues_tv;
    @BindView(R.id.edit)
    TextView edit;


    /**
     * Holds the object unparceled from the intent. It is null when the extra is missing, and then
     * initView neither fills the labels nor sets a result.
     */
    private MonitorTypeInfo monitorTypeInfo;

    @Override
    protected void initPresenter() {
        // mPresenter is non-null only after this runs. The delete confirmation later calls it
        // directly.
        mPresenter =new MonitorTypeDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The key must match the one the launching screen uses with putExtra. Any other key leaves
        // the field null.
        monitorTypeInfo = getIntent().getParcelableExtra("monitor_type_data");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        edit.setOnClickListener(this);

        if(monitorTypeInfo != null) {
            // Each label is a fixed prefix followed by the value. A null value is formatted by %s
            // as the text "null".
            monitorTypeName_tv.setText(String.format("监测点类型名称:%s", monitorTypeInfo.getMonitorTypeName()));
            monitorTypeCode_tv.setText(String.format("监测点类型代码:%s", monitorTypeInfo.getMonitorTypeCode()));
            monitorArmValues_tv.setText(String.format("监测指标名称:%s", monitorTypeInfo.getMonitorArmValues()));

            // The result is set as soon as valid data is shown. Leaving with the back button
            // without any change still reports code 1.
            setResult(1);
        }
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_monitor_type_detail;
    }

    @Override
    public void showData(MonitorTypeInfo monitorTypeInfo) {

    }

    @Override
    public void onClick(View v) {


        // Dispatches on the clicked view's id. Only the three views registered in initView reach
        // here, and an unmatched id does nothing.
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
        // Creates a new dialog on every click. The current object is handed in through setInfo so
        // the dialog can show the existing values.
        EditMonitorTypeDialog dialog = new EditMonitorTypeDialog(getContext());
        dialog.setInfo(monitorTypeInfo);
        dialog.show();
        // The callback is attached after show(). It only matters once the user confirms inside the
        // dialog.
        dialog.setCallback(new EditMonitorTypeDialog.Callback() {
            @Override
            public void ok(MonitorTypeInfo info) {
                if(info!=null) {
                    // The labels are rebuilt from this activity's monitorTypeInfo field. The
                    // callback's info argument only decides whether the refresh happens, by being
                    // non-null.
                    monitorTypeName_tv.setText(String.format("监测点类型名称:%s", monitorTypeInfo.getMonitorTypeName()));
                    monitorTypeCode_tv.setText(String.format("监测点类型代码:%s", monitorTypeInfo.getMonitorTypeCode()));
                    monitorArmValues_tv.setText(String.format("监测指标名称:%s", monitorTypeInfo.getMonitorArmValues()));

                    setResult(1);
                }
            }
        });
    }

    private void delete() {
        // Nothing is sent to the presenter until the user presses OK. The type's id is the only
        // value passed on.
        new ConfirmDialog(getContext()).setTitle("确定删除吗?")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        mPresenter.delete(monitorTypeInfo.getMonitorTypeId());
                    }
                }).show();
    }

    @Override
    public void deleteSuccess() {
        // The result is set before finish() so the caller receives code 1 together with the
        // closing of this screen.
        setResult(1);
        finish();
    }
}
