/*
 * Shows the signed-in user's profile and opens the account screens. start asks the presenter to
 * load the user, and the presenter calls showUser, which fills the name, account and phone fields
 * from getUser. Tapping a row opens password change (with the User passed along), the focus-work
 * list, the collected-indicator list or the version screen; exit asks for confirmation before
 * going to login.
 */
package cn.galdano.water.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.login.activity.LoginUserActivity;
import cn.galdano.water.mine.contract.UserCenterContract;
import cn.galdano.water.mine.entity.User;
import cn.galdano.water.mine.presenter.UserCenterPresenter;

public class UserFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, View.OnClickListener{

    TextView username_tv;
    TextView id_tv;
    TextView phone_tv;
    TextView exit_tv;
    RelativeLayout changePas_tv;
    RelativeLayout focusWork_tv;
    RelativeLayout collect_tv;
    RelativeLayout version_rl;

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new UserCenterPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        changePas_tv.setOnClickListener(this);
        exit_tv.setOnClickListener(this);
        focusWork_tv.setOnClickListener(this);
        collect_tv.setOnClickListener(this);
        version_rl.setOnClickListener(this);
    }

    @Override
    protected void start() {
        // Loading starts here, since initData is empty; showUser reads getUser directly, so the
        // presenter should call it only once a user is loaded.
        mPresenter.loadUser();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePas_tv:
                Intent intent = new Intent(getContext(), ChangePasActivity.class);
                // The User is sent as an intent extra, so its type must be one that
                // Intent.putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("user", mPresenter.getUser());
                startActivity(intent);
                break;
            case R.id.exit_tv:
                // Only the OK callback is set, so only confirming leads to the login screen.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.setTitle("确定退出吗?")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                // Confirming opens the login screen in a fresh task, so the
                                // hosting activity is removed from the back stack.
                                Intent intent = new Intent(getActivity(), LoginUserActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
            case R.id.focusWork_tv:
                startActivity(new Intent(getContext(), FocusWorkActivity.class));
                break;
            case R.id.collect_tv:
                startActivity(new Intent(getContext(), TargetCollectActivity.class));
                break;
            case R.id.version_rl:
                startActivity(new Intent(getContext(), VersionInfoActivity.class));
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_user_fragment2;
    }

    @Override
    public void showUser() {
        User user = mPresenter.getUser();
        // The real name goes in the name field and the login username in the id field.
        username_tv.setText(user.getRealname());
        id_tv.setText(user.getUsername());
        phone_tv.setText(user.getPhone());
    }
}
