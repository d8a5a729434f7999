/*
 * User-center page. A header is built in code inside the bound top_rl: a background image whose
 * height keeps the 1080:863 ratio, a centred avatar, a name, an email line and an exit button. The
 * stored user name replaces the placeholder name when present. One click handler routes taps by
 * view id to a logout confirmation, the about page, the contact list or the settings page.
 */
package cn.galdano.water.fz.userCenter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.account.ContactActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.activity.SettingActivity;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.fz.userCenter.activity.AboutActivity;
import cn.galdano.water.login.activity.FzLoginUserActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.ScreenUtils;

public class UserFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Filled by the generated view binding; initLayout adds its views to this container.
     */
    RelativeLayout top_rl;
    RelativeLayout phone_list;
    RelativeLayout about;
    private TextView emai;
    private TextView username;
    /**
     * Read from shared preferences in initData and shown by initView.
     */
    private String userName;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_user_old;
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // Returns the value stored under "username"; an empty or missing value leaves the
        // placeholder "姓名" in place.
        userName = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("username");

    }

    private void initLayout() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.mine_bg);
        int width = ScreenUtils.getScreenWidth();
        // Integer math keeps the 1080:863 aspect ratio: width 1080 gives 863, and width 720 gives
        // 720*863/1080 = 575.
        int height = width * 863 / 1080;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        imageView.setLayoutParams(layoutParams);
        top_rl.addView(imageView);
        //头像
        ImageView head = new ImageView(getContext());
        // The id is needed because the name's BELOW rule refers to R.id.portrait.
        head.setId(R.id.portrait);
        head.setImageResource(R.drawable.pic);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(75), ConvertUtils.dp2px(75));
        // Centres the 75 dp avatar on the background image: each margin is half the image size
        // minus half the avatar (37.5 dp).
        layoutParams2.setMargins(width / 2 - ConvertUtils.dp2px(37.5f), height / 2 - ConvertUtils.dp2px(37.5f), 0, 0);
        head.setLayoutParams(layoutParams2);
        top_rl.addView(head);
        //姓名
        username = new TextView(getContext());
        // The email line's BELOW rule refers to this id, so it must be set before layout.
        username.setId(R.id.user_name);
        username.setText("姓名");
        username.setTextColor(Color.WHITE);
        username.setTextSize(15);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.BELOW, R.id.portrait);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp1.setMargins(0, ConvertUtils.dp2px(15), 0, 0);
        username.setLayoutParams(lp1);
        top_rl.addView(username);
        //邮箱
        emai = new TextView(getContext());
        emai.setId(R.id.meaaage_company);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emai.setText("user@mail.example");
        emai.setTextColor(Color.WHITE);
        emai.setTextSize(12);
        lp2.addRule(RelativeLayout.BELOW, R.id.user_name);
        lp2.setMargins(0, ConvertUtils.dp2px(8), 0, 0);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emai.setLayoutParams(lp2);
        top_rl.addView(emai);
        TextView exit = new TextView(getContext());
        exit.setId(R.id.exit);
        RelativeLayout.LayoutParams exit_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The exit text sits at the parent's end edge, 44 dp from the top and 15 dp from that
        // edge.
        exit_lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        exit_lp.setMargins(0, ConvertUtils.dp2px(44), ConvertUtils.dp2px(15), 0);
        exit.setText("退出");
        exit.setTextSize(14);
        exit.setTextColor(Color.WHITE);
        exit.setLayoutParams(exit_lp);
        // The click reaches onClick, where the R.id.exit case handles it.
        exit.setOnClickListener(this);
        top_rl.addView(exit);
    }

    @Override
    protected void initView() {
        // initLayout must run first, because it creates the username view that is used a few lines
        // below.
        initLayout();
        phone_list.setOnClickListener(this);
        about.setOnClickListener(this);
        // The settings row is not a bound field, so it is looked up in the root view directly.
        mRootView.findViewById(R.id.setting).setOnClickListener(this);
        if (!TextUtils.isEmpty(userName))
            username.setText(userName);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Taps are dispatched by view id; any id without a case is ignored.
        switch (v.getId()) {
            case R.id.exit:
                new ConfirmDialog(getContext()).setTitle("确定退出吗?")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                Intent intent = new Intent(getActivity(), FzLoginUserActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the current task, so
                                // Back from the login page cannot return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
            case R.id.about:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.phone_list:
                intent = new Intent(getActivity(), ContactActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

}
