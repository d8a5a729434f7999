/*
 * Shows one expert's details and lets the user edit or delete that expert, reporting changes back
 * to the list screen. initData reads the User from the launching intent's "erpert_bundle" extra,
 * and initView fills the labelled text views from it. A delete passes through a confirmation
 * dialog to UserManagePresenter.delete, and its deleteSuccess callback sets result 1 and closes
 * the screen. An accepted edit also sets result 1, which EmergencyExpertActivity takes as the
 * signal to reload.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.sz.mine.contract.UserManageContract;
import cn.galdano.water.sz.mine.presenter.UserManagePresenter;

/**
 * 专家详细信息
 */
public class EmergencyExpertDetailActivity extends BaseActivity<UserManagePresenter> implements View.OnClickListener, UserManageContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.realname)
    TextView realname;
    @BindView(R.id.valid_time)
    TextView valid_time;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.groups)
    TextView groups;
    @BindView(R.id.edit)
    TextView edit;

    /**
     * Null when the intent carries no "erpert_bundle" extra. In that case initView leaves the
     * views unfilled and the delete confirmation sends nothing.
     */
    private User user;

    @Override
    protected void initPresenter() {
        this.mPresenter = new UserManagePresenter();
        this.mPresenter.attachView(this);
    }

    @Override
    protected void start() {
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_emergency_expert_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        user = intent.getParcelableExtra("erpert_bundle");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        edit.setOnClickListener(this);
        // Without a User the text views keep whatever the layout gives them.
        if(user != null){
            username.setText(String.format("用户名 :%s",user.getUsername()));
            tel.setText(String.format("联系方式 :%s",user.getPhone()));
            realname.setText(String.format("真实姓名 :%s",user.getRealname()));
            groups.setText(String.format("所属用户组 :%s",user.getGroups()));
            valid_time.setText(String.format("有效时间 :%s",user.getValid_time()));
            email.setText(String.format("邮箱地址 :%s",user.getEmail()));
        }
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

    public void showEditDialog(){
        EditExpertDialog expertDialog = new EditExpertDialog(getContext());
        expertDialog.setInfo(user);
        expertDialog.show();
        // The labels are rewritten from the user field, and result 1 is set, only when the dialog
        // hands back a non-null User.
        expertDialog.setCallback(new EditExpertDialog.Callback(){
            @Override
            public void ok(User obj) {
                if(obj != null){
                    username.setText(String.format("用户名 :%s",user.getUsername()));
                    tel.setText(String.format("联系方式 :%s",user.getPhone()));
                    realname.setText(String.format("真实姓名 :%s",user.getRealname()));
                    groups.setText(String.format("所属用户组 :%s",user.getGroups()));
                    valid_time.setText(String.format("有效时间 :%s",user.getValid_time()));
                    email.setText(String.format("邮箱地址 :%s",user.getEmail()));
                    // Result 1 makes EmergencyExpertActivity reload its list once this screen
                    // closes.
                    setResult(1);
                }
            }
        });
    }
    private void delete() {
        new ConfirmDialog(getContext())
                .setTitle("确定删除吗?")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        if (user != null) {
                            // The id is sent as a string; for example, an id of 42 becomes "42".
                            mPresenter.delete(user.getId() + "");
                        }
                    }
                })
                .show();
    }

    @Override
    public void deleteSuccess() {
        // The result has to be set before finish() so the list screen receives code 1.
        setResult(1);
        finish();
    }

    /**
     * This screen shows a single User and has no list to refresh, so this callback does nothing.
     */
    @Override
    public void showAllUser() {

    }

    public void showData(User user) {

    }
}
