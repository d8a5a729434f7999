/*
 * Shows the details of the user loaded by the presenter on the mine page and routes its settings
 * rows to other screens. initPresenter creates a UserCenterPresenter and attaches this fragment as
 * its view, start asks it to load the user, and showUser reads the presenter's current user into
 * three text views. onClick opens one activity per row and passes the presenter's user to the
 * password screen. The exit row asks for confirmation before opening the login screen.
 */
package cn.galdano.water;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.LogDaily.LogActivity;
import cn.galdano.water.account.ContactActivity;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.login.activity.LoginUserActivity;
import cn.galdano.water.mine.activity.AboutActivity;
import cn.galdano.water.mine.activity.ChangePasActivity;
import cn.galdano.water.mine.activity.FocusWorkActivity;
import cn.galdano.water.mine.activity.TargetCollectActivity;
import cn.galdano.water.mine.activity.VersionInfoActivity;
import cn.galdano.water.mine.contract.UserCenterContract;
import cn.galdano.water.mine.entity.User;
import cn.galdano.water.mine.presenter.UserCenterPresenter;

public class MineFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, View.OnClickListener {


    /**
     * These are row layouts despite the _tv names. They and the text views below are assigned by
     * MineFragment_ViewBinding before initView adds the click listeners.
     */
    RelativeLayout changePas_tv;
    RelativeLayout focusWork_tv;
    RelativeLayout collect_tv;
    RelativeLayout version_rl;
    RelativeLayout about;
    RelativeLayout contant;
    RelativeLayout log_rl;
    TextView username_tv;
    TextView id_tv;
    TextView phone_tv;
    TextView exit_tv;

    @Override
    protected void initPresenter() {
        // The presenter must exist and be attached before start, which calls loadUser on it.
        mPresenter = new UserCenterPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        changePas_tv.setOnClickListener(this);
        exit_tv.setOnClickListener(this);
        focusWork_tv.setOnClickListener(this);
        collect_tv.setOnClickListener(this);
        version_rl.setOnClickListener(this);
        about.setOnClickListener(this);
        contant.setOnClickListener(this);
        log_rl.setOnClickListener(this);
    }

    @Override
    protected void start() {
        //初始化数据
        mPresenter.loadUser();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.version_rl:
                startActivity(new Intent(getContext(), VersionInfoActivity.class));
                break;
            case R.id.changePas_tv:
                intent = new Intent(getContext(), ChangePasActivity.class);
                // Hands whatever user object the presenter holds at click time to
                // ChangePasActivity under the key "user".
                intent.putExtra("user", mPresenter.getUser());
                startActivity(intent);
                break;
            case R.id.focusWork_tv:
                startActivity(new Intent(getContext(), FocusWorkActivity.class));
                break;
            case R.id.collect_tv:
                startActivity(new Intent(getContext(), TargetCollectActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.contant:
                startActivity(new Intent(getContext(), ContactActivity.class));
                break;
            case R.id.log_rl:
                startActivity(new Intent(getContext(), LogActivity.class));
                break;
            case R.id.exit_tv:
                // The exit case has no break and falls through to default, which only breaks. The
                // dialog is shown, and the login screen opens only when OK is pressed.
                new ConfirmDialog(getContext()).setTitle("确定退出吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // Confirming opens the login screen in a fresh task, so the hosting
                        // activity is removed from the back stack.
                        Intent intent = new Intent(getActivity(), LoginUserActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }).show();
            default:
                break;
        }
    }

    @Override
    public void showUser() {
        // The mapping goes by field: the real name goes to username_tv, the account username to
        // id_tv and the phone to phone_tv. user is used without a null check, so this relies on
        // the presenter having a user loaded.
        User user = mPresenter.getUser();
        username_tv.setText(user.getRealname());
        id_tv.setText(user.getUsername());
        phone_tv.setText(user.getPhone());
    }
}
