/*
 * Shows the user's profile page, with a header built in code and rows for contacts, about and
 * logout. initView builds the header into top_rl and wires the click listeners. start asks
 * UserCenterPresenter to load the user, and showUser copies its username and email into the header
 * text views. Because those views are created in initLayout, showUser relies on initView having
 * run first. Logout asks for confirmation and then opens the login screen.
 */
package cn.galdano.water.sz.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.account.ContactActivity;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.fz.mvp.activity.SettingActivity;
import cn.galdano.water.login.activity.SzLoginUserActivity;
import cn.galdano.water.mine.activity.AboutActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.mine.contract.UserCenterContract;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.sz.mine.presenter.UserCenterPresenter;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.ScreenUtils;

public class UserFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, View.OnClickListener {
    RelativeLayout top_rl;
    /**
     * Created in initLayout rather than bound from the layout, so they hold placeholder text until
     * showUser replaces it.
     */
    private TextView username, emai;
    RelativeLayout about;
    RelativeLayout phone_list;

    @Override
    protected void initPresenter() {
        mPresenter = new UserCenterPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_user_old;
    }

    private void initLayout() {
        ImageView imageView = new ImageView(getContext());

        int screenWidth = ScreenUtils.getScreenWidth();
        // The background keeps an 863:1080 height-to-width ratio. A 1080 px wide screen gives 863
        // px, and a 720 px screen gives 575 px after integer division.
        int height = screenWidth * 863 / 1080;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.mine_bg);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, height);
        imageView.setLayoutParams(layoutParams);
        // Added first, so the views added after it draw on top of it.
        top_rl.addView(imageView);

        ImageView portrait = new ImageView(getContext());
        // The id is set so the later RelativeLayout rules can place the name BELOW the portrait.
        portrait.setId(R.id.portrait);
        portrait.setImageResource(R.drawable.no_portrait);
        RelativeLayout.LayoutParams layoutParams_portrait = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(75), ConvertUtils.dp2px(75));
        // These margins center the 75 dp portrait on the background. Each margin is half the width
        // or half the height, minus half the portrait size (37.5 dp).
        layoutParams_portrait.setMargins(screenWidth / 2 - ConvertUtils.dp2px(37.5f), height / 2 - ConvertUtils.dp2px(37.5f), 0, 0);
        portrait.setLayoutParams(layoutParams_portrait);
        top_rl.addView(portrait);

        username = new TextView(getContext());
        username.setId(R.id.user_name);
        username.setText("姓名");
        username.setTextColor(Color.WHITE);
        username.setTextSize(15f);
        RelativeLayout.LayoutParams layoutParams_user = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The name sits 15 dp under the portrait and the second line sits 8 dp under the name,
        // both centered horizontally.
        layoutParams_user.addRule(RelativeLayout.BELOW, R.id.portrait);
        layoutParams_user.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams_user.setMargins(0, ConvertUtils.dp2px(15), 0, 0);
        username.setLayoutParams(layoutParams_user);
        top_rl.addView(username);

        emai = new TextView(getContext());
        emai.setId(R.id.meaaage_company);
        RelativeLayout.LayoutParams layoutParams_email = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emai.setText("公司");
        emai.setTextColor(Color.WHITE);
        emai.setTextSize(12f);
        layoutParams_email.addRule(RelativeLayout.BELOW, R.id.user_name);
        layoutParams_email.setMargins(0, ConvertUtils.dp2px(8), 0, 0);
        layoutParams_email.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emai.setLayoutParams(layoutParams_email);
        top_rl.addView(emai);

        TextView exit = new TextView(getContext());
        exit.setId(R.id.exit);
        RelativeLayout.LayoutParams layoutParams_exit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The logout text is pinned to the end edge, 44 dp from the top and 15 dp in from the
        // side.
        layoutParams_exit.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams_exit.setMargins(0, ConvertUtils.dp2px(44), ConvertUtils.dp2px(15), 0);
        exit.setText("退出");
        exit.setTextSize(14);
        exit.setTextColor(Color.WHITE);
        exit.setLayoutParams(layoutParams_exit);
        exit.setOnClickListener(this);
        top_rl.addView(exit);
    }

    @Override
    protected void initView() {
        // The header views are built before the listeners are set; top_rl must already be bound.
        initLayout();
        phone_list.setOnClickListener(this);
        about.setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void start() {
        // Loading starts here, and the result reaches the screen through showUser.
        mPresenter.loadUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit:
                new ConfirmDialog(getContext()).setTitle("确定退出吗?")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                // Confirming opens the login screen in a fresh task, so the
                                // hosting activity is removed from the back stack.
                                Intent intent = new Intent(getActivity(), SzLoginUserActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }).show();
                break;
            case R.id.setting:
                Intent intent_setting = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent_setting);
                break;
            case R.id.phone_list:
                Intent intent_phone = new Intent(getActivity(), ContactActivity.class);
                startActivity(intent_phone);
                break;
            case R.id.about:
                Intent intent_about = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent_about);
                break;
            default:
                break;
        }
    }

    @Override
    public void showUser() {
        User user = mPresenter.getUser();
        username.setText(user.getUsername());
        // The email goes into the second header line, which was created with a company
        // placeholder.
        emai.setText(user.getEmail());
    }
}
