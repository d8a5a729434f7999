/*
 * Shows the user's real name, username and phone from UserCenterPresenter. It links to password
 * change, followed work, collected indicators, version info and logout. start triggers loadUser,
 * and showUser fills the three text views from the presenter's user. The password screen receives
 * the presenter's user object as it is at the moment the row is tapped.
 */
package cn.galdano.water.sz.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.login.activity.SzLoginUserActivity;
import cn.galdano.water.mine.activity.FocusWorkActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.mine.contract.UserCenterContract;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.sz.mine.presenter.UserCenterPresenter;

public class UserFragment2 extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, View.OnClickListener {
    TextView username_tv;
    TextView id_tv;
    TextView phone_tv;
    RelativeLayout changePas_tv;
    RelativeLayout focusWork_tv;
    RelativeLayout version_rl;
    TextView exit_tv;
    RelativeLayout collect_tv;

    @Override
    protected void initPresenter() {
        mPresenter = new UserCenterPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_user_fragment2;
    }


    @Override
    protected void initView() {
        // Five rows get this fragment as their click listener, and onClick tells them apart by
        // view id.
        changePas_tv.setOnClickListener(this);
        exit_tv.setOnClickListener(this);
        focusWork_tv.setOnClickListener(this);
        collect_tv.setOnClickListener(this);
        version_rl.setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void start() {
        mPresenter.loadUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changePas_tv:
                Intent intent = new Intent(getContext(), ChangePasActivity.class);
                // The presenter's current user is passed under the "user" extra for the password
                // screen.
                intent.putExtra("user", mPresenter.getUser());
                startActivity(intent);
                break;
            case R.id.exit_tv:
                new ConfirmDialog(getContext()).setTitle("确定退出吗?")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                // As in UserFragment, confirming opens the login screen in a
                                // fresh task, so the hosting activity leaves the back stack.
                                Intent intent = new Intent(getActivity(), SzLoginUserActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.focusWork_tv:
                Intent intent_focusWork = new Intent(getContext(), FocusWorkActivity.class);
                startActivity(intent_focusWork);
                break;
            case R.id.version_rl:
                Intent intent_about = new Intent(getContext(), VersionInfoActivity.class);
                startActivity(intent_about);
                break;
            case R.id.collect_tv:
                Intent intent_collect = new Intent(getContext(), TargetCollectActivity.class);
                startActivity(intent_collect);
                break;
        }
    }

    @Override
    public void showUser() {
        User user = mPresenter.getUser();
        // The real name goes to the name view, and the login username goes to the id view.
        username_tv.setText(user.getRealname());
        id_tv.setText(user.getUsername());
        phone_tv.setText(user.getPhone());
    }
}
