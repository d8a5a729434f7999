/*
 * Detail screen for one work card, opened with the extras new_case, step_what, name_case and
 * collect_repair. Five tab labels switch a single FrameLayout between five fragments through
 * showFragment, which keeps currentFragment as the one on screen; step_what picks the starting
 * tab. Three fragment callbacks move the flow from base information to the on-site task, then the
 * expense list, then photos, each when it reports its expected type code. A collect icon posts the
 * card id to the server once, and leaving through the back button broadcasts Refresh_Data.
 */
package cn.galdano.water.deviceMaintain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.fragment.BaseMessageFragment;
import cn.galdano.water.deviceMaintain.fragment.CheckFragment;
import cn.galdano.water.deviceMaintain.fragment.ExpenseListFragment;
import cn.galdano.water.deviceMaintain.fragment.LivingFragment;
import cn.galdano.water.deviceMaintain.fragment.TakePhotoFragment;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRepairDetailActivity2 extends BaseFragmentActivity implements View.OnClickListener, LivingFragment.HasDataListener, BaseMessageFragment.BaseFragmentListener, ExpenseListFragment.ExpenseFragmentListener {
    ImageView back;
    TextView title;
    TextView base_message_tv;
    TextView living_case_tv;
    TextView money_list_tv;
    TextView take_photo_tv;
    FrameLayout content_fl;
    TextView check_tv;
    ImageView collect;
    private FragmentManager fragmentManager = null;
    private BaseMessageFragment baseMessageFragment;
    private LivingFragment livingFragment;
    private ExpenseListFragment expenseListFragment;
    private TakePhotoFragment takePhotoFragment;
    private CheckFragment checkFragment;
    /**
     * Placeholder that is never added and matches none of the tab fragments, so the first
     * showFragment call always runs a transaction.
     */
    private Fragment currentFragment = new Fragment();
    private String step_what = "";
    private String name_case = "";
    private String ID = "";
    /**
     * Broadcast sent when the back button closes this screen; it carries only the action
     * Refresh_Data and no extras.
     */
    private Intent intent = new Intent("Refresh_Data");
    private String collect_repair;//1代表已经收藏，不能再点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_repair_detail2);
        StatusBarUtil.setTransparentForImageView(this, null);
        initview();
    }

    private void initview() {
        ButterKnife.bind(this);
        // All four extras are read as strings; DeviceRepairActivity puts each of them as a String.
        ID = getIntent().getStringExtra("new_case");
        step_what = getIntent().getStringExtra("step_what");
        name_case = getIntent().getStringExtra("name_case");
        collect_repair = getIntent().getStringExtra("collect_repair");
        title.setText(name_case);
        back.setOnClickListener(this);
        base_message_tv.setOnClickListener(this);
        living_case_tv.setOnClickListener(this);
        money_list_tv.setOnClickListener(this);
        take_photo_tv.setOnClickListener(this);
        check_tv.setOnClickListener(this);
        collect.setOnClickListener(this);
        // Only the exact string "1" shows the collected icon; any other value shows the
        // uncollected one.
        if (collect_repair.equals("1")) {
            collect.setImageResource(R.drawable.focus_sz);
        } else {
            collect.setImageResource(R.drawable.unfocus_sz);
        }
        initFragment();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // A fragment already in content_fl, such as one the FragmentManager restored after the
        // activity was recreated, becomes currentFragment, so the first tab switch removes it
        // instead of stacking the new fragment over it.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.content_fl);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        // Fresh instances are created on each call; a restored fragment is never reused as one of
        // these.
        baseMessageFragment = new BaseMessageFragment();
        livingFragment = new LivingFragment();
        expenseListFragment = new ExpenseListFragment();
        takePhotoFragment = new TakePhotoFragment();
        checkFragment = new CheckFragment();
        int step = -1;  //因为step_what数据为string类型 所以建立了一个转换类型的值作为switch（）的值
        // When step_what is null, no fragment is shown and no tab is selected until the user taps
        // one. For example, "2" maps to step 2 and opens the expense list with money_list_tv
        // selected, while "5" falls to the default and opens base information.
        if (step_what != null) {
            switch (step_what) {
                case "0":
                    step = 0;
                    break;
                case "1":
                    step = 1;
                    break;
                case "2":
                    step = 2;
                    break;
                default:
                    break;
            }
            switch (step) {
                case 0:  //填写基本信息
                    base_message_tv.setSelected(true);
                    showFragment(baseMessageFragment, base_message_tv, living_case_tv, money_list_tv, take_photo_tv, check_tv);
                    break;
                case 1:   //现场任务
                    showFragment(livingFragment, living_case_tv, money_list_tv, take_photo_tv, check_tv, base_message_tv);
                    break;
                case 2:  //费用清单
                    showFragment(expenseListFragment, money_list_tv, take_photo_tv, check_tv, base_message_tv, living_case_tv);
                    break;
                default:   //这里本不应该出step == -1的情况，这里添加一个base_message_fragment在极端情况运行
                    showFragment(baseMessageFragment, base_message_tv, living_case_tv, money_list_tv, take_photo_tv, check_tv);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                sendBroadcast(intent);
                break;
            case R.id.base_message_tv:
                showFragment(baseMessageFragment, base_message_tv, living_case_tv, money_list_tv, take_photo_tv, check_tv);
                break;
            case R.id.living_case_tv:
                showFragment(livingFragment, living_case_tv, money_list_tv, take_photo_tv, check_tv, base_message_tv);
                break;
            case R.id.money_list_tv:
                showFragment(expenseListFragment, money_list_tv, take_photo_tv, check_tv, base_message_tv, living_case_tv);
                break;
            case R.id.take_photo_tv:
                showFragment(takePhotoFragment, take_photo_tv, check_tv, base_message_tv, living_case_tv, money_list_tv);
                break;
            case R.id.check_tv:
                showFragment(checkFragment, check_tv, base_message_tv, living_case_tv, money_list_tv, take_photo_tv);
                break;
            case R.id.collect:
                //收藏维修请求
                collect.setImageResource(R.drawable.focus_sz);
                // The icon is switched to collected before the check, and collect_repair becomes
                // "1" whatever the request returns, so a second tap only shows the
                // already-collected toast and never posts again.
                if (collect_repair.equals("1")) {
                    ToastUtils.showToast("早已收藏");
                } else {
                    setCollect(ID);
                }
                collect_repair = "1";
                break;
            default:
                break;
        }
    }

    // 切换fragment
    private void showFragment(Fragment showFragment, TextView view1, TextView view2, TextView view3, TextView view4, TextView view5) {
        // view1 is the tab for showFragment and the other four are deselected, so callers list all
        // five labels with the target first.
        view1.setSelected(true);
        view2.setSelected(false);
        view3.setSelected(false);
        view4.setSelected(false);
        view5.setSelected(false);

        // Tapping the tab already on screen changes only the label states.
        if (currentFragment != showFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The old fragment is removed, not hidden, so returning to it goes through the isAdded
            // check and adds it to content_fl again.
            transaction.remove(currentFragment);
            currentFragment = showFragment;

            if (!showFragment.isAdded()) {
                transaction.add(R.id.content_fl, showFragment).show(showFragment).commit();
            } else {
                transaction.show(showFragment).commit();
            }
        }
    }

    @Override
    public void hasData(int type) {
        // LivingFragment.HasDataListener callback: type 2 moves on to the expense list, and other
        // values are ignored.
        if (type == 2) {  //显示费用清单页
            showFragment(expenseListFragment, money_list_tv, take_photo_tv, check_tv, base_message_tv, living_case_tv);
        }
    }

    @Override
    public void hasBaseData(int type) {
        // BaseMessageFragment.BaseFragmentListener callback: type 1 opens the on-site task tab,
        // and other values are ignored.
        if (type == 1) {
            showFragment(livingFragment, living_case_tv, money_list_tv, take_photo_tv, check_tv, base_message_tv);
        }
    }

    @Override
    public void hasExpenseData(int type) {
        // ExpenseListFragment.ExpenseFragmentListener callback: type 3 opens the photo tab, and
        // other values are ignored.
        if (type == 3) {
            showFragment(takePhotoFragment, take_photo_tv, check_tv, base_message_tv, living_case_tv, money_list_tv);
        }
    }

    private void setCollect(String id) {
        // Posts repair_id to the repair collection path on the configured server, authorised with
        // the stored token.
        String url = ConfigManager.getInstance().getFzServer() + "/device/repair_collection/postsave/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("repair_id", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only ret 1 shows a success toast; other values, and JSON that fails to parse
                    // (its stack trace is printed), give no message, and the icon stays collected
                    // either way.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("收藏成功");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // The error text is shown as given; onClick has already set collect_repair to "1"
                // by this point.
                ToastUtils.showToast(error);

            }
        }, url, token, map);

    }

}
