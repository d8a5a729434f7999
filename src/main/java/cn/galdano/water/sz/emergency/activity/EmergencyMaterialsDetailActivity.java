/*
 * Shows one emergency material point and lets the user edit or delete it. initData reads both the
 * "pointid" extra and the parcelable point, and initView fills six text views from the point.
 * start asks the presenter to load the point by id, but showData does nothing, so everything on
 * screen comes from the Intent object or the edit dialog. Edit and delete both set result code 1,
 * which the list screen treats as a reason to reload. Deletion is keyed on pointid, not on the
 * object's own fields.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.contract.EmergencyMaterialsDetailContract;
import cn.galdano.water.sz.emergency.entity.EmergencyMaterials;
import cn.galdano.water.sz.emergency.presenter.EmergencyMaterialsDetailPresenter;

/**
 * 应急物资的详情界面
 *
 */

public class EmergencyMaterialsDetailActivity extends BaseActivity<EmergencyMaterialsDetailPresenter> implements EmergencyMaterialsDetailContract.View, View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.linkman_tv)
    TextView linkman_tv;
    @BindView(R.id.tel_tv)
    TextView tel_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.memo_tv)
    TextView memo_tv;
    @BindView(R.id.createtime_tv)
    TextView createtime_tv;
    @BindView(R.id.edit)
    TextView edit;

    /**
     * Id used for both loading and deleting. It is null if the extra is missing and is passed on
     * unchecked.
     */
    private String pointid;
    private EmergencyMaterials emergencyMaterials;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_emergency_materials_detail;
    }

    @Override
    protected void start() {
        // Loaded data comes back through showData.
        mPresenter.loadData(pointid);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new EmergencyMaterialsDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        pointid = getIntent().getStringExtra("pointid");
        emergencyMaterials=getIntent().getParcelableExtra("emergency_material_data");

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        edit.setOnClickListener(this);
        if(emergencyMaterials!=null){
            // Formatting with "%s" turns a null point name into the text "null" instead of leaving
            // the title empty.
            title.setText(String.format("%s",emergencyMaterials.getPointname()));
            linkman_tv.setText(String.format("联系人 :  %s",emergencyMaterials.getLinkman()));
            tel_tv.setText(String.format("联系人电话 :  %s",emergencyMaterials.getTel()));
            address_tv.setText(String.format("地址 :  %s",emergencyMaterials.getAddress()));
            memo_tv.setText(String.format("备注 :  %s",emergencyMaterials.getMemo()));
            createtime_tv.setText(String.format("创建时间 :  %s",emergencyMaterials.getCreatetime()));
        }

    }

    /**
     * Empty, so the presenter's loaded copy of the point is dropped and the Intent values remain
     * on screen.
     */
    @Override
    public void showData(EmergencyMaterials info) {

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

    public void showEditDialog() {
        EditEmergencyMaterialsDialog dialog = new EditEmergencyMaterialsDialog(getContext());
        dialog.setInfo(emergencyMaterials);
        dialog.show();
        dialog.setCallback(new EditEmergencyMaterialsDialog.Callback() {
            @Override
            public void ok(EmergencyMaterials emergencyMaterials) {
                if(emergencyMaterials!=null){
                    // The text is re-read from this activity's emergencyMaterials field, not from
                    // the callback argument. The labels differ from initView, for example "联系人姓名:"
                    // instead of "联系人 :  ", and createtime_tv is not refreshed.
                    title.setText(String.format("%s", EmergencyMaterialsDetailActivity.this.emergencyMaterials.getPointname()));
                    linkman_tv.setText(String.format("联系人姓名:%s", EmergencyMaterialsDetailActivity.this.emergencyMaterials.getLinkman()));
                    tel_tv.setText(String.format("联系人电话:%s", EmergencyMaterialsDetailActivity.this.emergencyMaterials.getTel()));
                    address_tv.setText(String.format("地址:%s", EmergencyMaterialsDetailActivity.this.emergencyMaterials.getAddress()));
                    memo_tv.setText(String.format("备注：%s", EmergencyMaterialsDetailActivity.this.emergencyMaterials.getMemo()));
                    // Result code 1 makes EmergencyMaterialsActivity reload its list once this
                    // screen is closed.
                    setResult(1);
                }
            }
        });
    }

    private void delete() {
        new ConfirmDialog(getContext())
                .setTitle("确定删除数据吗")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // Sends pointid as read from the Intent, with no null check, unlike the
                        // knowledge detail screen.
                        mPresenter.deleteMaterials(pointid);
                    }
                })
                .show();
    }

    /**
     * Called by the presenter after a successful delete. Result code 1 is set before finishing so
     * the list screen reloads without the removed point.
     */
    @Override
    public void deleteSuccess() {
        setResult(1);
        finish();
    }

}
