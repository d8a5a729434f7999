/*
 * Shows one User passed from OrganizationActivity under the "organization_bundle" extra and lets
 * it be edited or deleted. initView needs initData to have read the user already; with no user,
 * the text views keep their layout text. Both a confirmed edit and a successful delete set result
 * code 1, so the list screen reloads. Deletion goes through UserManagePresenter after a confirm
 * dialog, and deleteSuccess sets the result and closes the screen.
 */
package cn.galdano.water.sz.emergency.activity;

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
 * 组织架构详情
 **/
public class OrganizationDetailActivity extends BaseActivity<UserManagePresenter> implements View.OnClickListener,UserManageContract.View {


    /**
     * Package-private so that OrganizationDetailActivity_ViewBinding can assign them directly.
     */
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
    @BindView(R.id.groups)
    TextView groups;
    @BindView(R.id.edit)
    TextView edit;

    private User user;

    @Override
    protected void initPresenter() {
        mPresenter = new UserManagePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void start() {

    }

    @Override
    public void initData() {
        // OrganizationActivity adds its Bundle through putExtras, which copies the key into the
        // intent's extras, so it is read back here directly; the result is null if the extra is
        // absent.
        user = getIntent().getParcelableExtra("organization_bundle");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        edit.setOnClickListener(this);
        delete.setOnClickListener(this);
        // Without a user the labels keep their layout text, yet the edit and delete buttons still
        // respond.
        if (user != null){
            username.setText(String.format("用户名 :%s",user.getUsername()));
            tel.setText(String.format("联系方式 :%s",user.getPhone()));
            realname.setText(String.format("真实姓名 :%s",user.getRealname()));
            groups.setText(String.format("所属用户组 :%s",user.getGroups()));
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_organization_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                showEditDialog();
                break;
            case R.id.delete:
                delete();
                break;
        }
    }
    /**
     * 显示修改对话框
     */
    public void showEditDialog() {
        EditOrganizationDialog dialog = new EditOrganizationDialog(getContext());
        // The dialog receives the same User object this screen holds.
        dialog.setInfo(user);
        dialog.show();
        dialog.setCallback(new EditOrganizationDialog.Callback() {
            @Override
            public void ok(User user) {
                if (user != null){
                    // Refreshes from this activity's user field; the callback argument is only
                    // checked for null.
                    username.setText(String.format("用户名 :%s",OrganizationDetailActivity.this.user.getUsername()));
                    tel.setText(String.format("联系方式 :%s",OrganizationDetailActivity.this.user.getPhone()));
                    realname.setText(String.format("真实姓名 :%s",OrganizationDetailActivity.this.user.getRealname()));
                    groups.setText(String.format("所属用户组 :%s",OrganizationDetailActivity.this.user.getGroups()));
                    // Result 1 tells OrganizationActivity to reload when this screen closes, even
                    // if it is later left with back.
                    setResult(1);
                }
            }
        });
    }

    /**
     * 删除
     */
    private void delete() {
        new ConfirmDialog(getContext()).setTitle("确定删除吗?")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        if (user != null) {
                            // The id is sent as a string; nothing changes on screen until
                            // deleteSuccess is called.
                            mPresenter.delete(user.getId()+"");
                        }
                    }
                }).show();
    }


    @Override
    public void showAllUser() {

    }

    @Override
    public void deleteSuccess() {
        //删除成功--回到列表页并更新
        setResult(1);
        finish();
    }
}
