/*
 * Shows one repair work order in three switchable panes (map, details and reported) and lets the
 * user ask the server to change the order's status. onCreate reads the RepairInfo parcel from the
 * launching intent and builds the title, button and tabs from its status. It then creates the
 * panes; all but the reported one get the same "repair" argument. Selecting a tab calls
 * showFragment, which hides the pane held in currentFragment and adds or shows the chosen one. The
 * button opens a confirm dialog whose yes path calls changeStatus, and the HTTP callback reports
 * the outcome as a toast through handler.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.SelectorDialog2;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "RepairActivity";

    /**
     * The message codes that changeStatus posts to handler; FAIL messages here carry no obj, so
     * they show the generic failure toast.
     */
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;

    private Button button;

    private RepairDetialsFragment mOrderDetialsFragment;
    private ReportedFragment mReportedFragment;
    private RepairMapFragment mapFragment;

    /**
     * Starts as a bare placeholder that is never added, so the first showFragment call has a
     * non-null fragment to hide; initFragments and restored replace it.
     */
    private Fragment currentFragment = new Fragment();

    private FragmentManager manager;
    private RepairInfo repairInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol);
        // If the intent has no "repair" bundle, this throws; every later step reads repairInfo, so
        // it must be set before initView and initFragments run.
        Bundle bundle = getIntent().getBundleExtra("repair");
        repairInfo = bundle.getParcelable("repair");

        initView();
        initFragments();
    }

    private void initView() {
        initTitle();
        button = ((Button) findViewById(R.id.button));
        button.setOnClickListener(this);
        // Must come after the button lookup, because initTab sets the button's text and
        // visibility.
        initTab();

    }


    private void initTab() {
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout_order);

        TabLayout.Tab tab0 = tabLayout.newTab().setText("地图");
        TabLayout.Tab tab1 = tabLayout.newTab().setText("工单详情");

        tabLayout.addTab(tab0);
        tabLayout.addTab(tab1);

        // Status 2 leaves out the third tab, so position 2 never occurs and the reported pane
        // cannot be opened for it.
        if (repairInfo.getStatus() != 2) {
            TabLayout.Tab tab2 = tabLayout.newTab().setText("已上报");
            tabLayout.addTab(tab2);
        }
        // Worked cases: status 3 keeps the layout's text and any other status gets the finish
        // label; the next check hides the button for every status but 4, so only status 4 shows
        // it, with the finish label.
        if (repairInfo.getStatus() != 3) {
            button.setText("完成工单");
        }

        if (repairInfo.getStatus() != 4) {
            button.setVisibility(View.GONE);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order in which tabs were added: 0 is the map, 1 the
                // details, 2 the reported pane.
                int position = tabLayout.getSelectedTabPosition();

                switch (position) {
                    case 0:
                        showFragment(mapFragment);
                        break;
                    case 1:
                        showFragment(mOrderDetialsFragment);
                        break;
                    case 2:
                        showFragment(mReportedFragment);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTitle() {
        View view = findViewById(R.id.back);
        view.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("巡检");
    }

    private void changeStatus(int status) {
        // Sends a GET carrying the order's id as publicid and the new status; a JSON reply with
        // ret 1 counts as success, while any other ret, an unparsable reply or a transport failure
        // posts FAIL.
        String url = ConfigManager.getInstance().getDServer() + "/repair/changestatus/";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("publicid", repairInfo.getId()+"");
        map.put("status", status+"");

        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String response) {
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        handler.sendEmptyMessage(SUCCESS);

                    } else {
                        handler.sendEmptyMessage(FAIL);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                }

            }

            @Override
            public void fail(String errorMsg) {
                handler.sendEmptyMessage(FAIL);
            }
        }, url, token, map);

    }

    /**
     * Created when the activity is constructed on the main thread, so the toasts run there
     * whatever thread the HTTP callback used; SUCCESS only toasts, and repairInfo and the tabs
     * keep the old status.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case SUCCESS:
                    ToastUtils.showToast("提交成功");
                    break;
                case FAIL:
                    // A String obj would be shown as its own text, but sendEmptyMessage in this
                    // class always leaves obj null.
                    if (msg.obj == null) {
                        ToastUtils.showToast("失败");
                    } else if (msg.obj instanceof String) {
                        String str = (String) msg.obj;
                        ToastUtils.showToast(str);
                    }

                    break;


            }
        }
    };

    private void initFragments() {
        // One bundle holding the same RepairInfo is shared by the map and details panes.
        Bundle bundle = new Bundle();
        bundle.putParcelable("repair", repairInfo);

        mapFragment = new RepairMapFragment();
        mapFragment.setArguments(bundle);
        mOrderDetialsFragment = new RepairDetialsFragment();
        mOrderDetialsFragment.setArguments(bundle);
        mReportedFragment = new ReportedFragment();
        manager = getFragmentManager();
        // Swapping in restored instances keeps the panes in step with showFragment, which adds
        // each one tagged with its class name.
        mapFragment = restored(mapFragment);
        mOrderDetialsFragment = restored(mOrderDetialsFragment);
        mReportedFragment = restored(mReportedFragment);
        // Makes the map visible to match the initially selected tab 0; if restored marked another
        // visible pane as current, that pane is hidden here.
        showFragment(mapFragment);
        currentFragment = mapFragment;
    }

    /**
     * After a rotation, returns the restored tab of the fresh one's class instead, and takes it as
     * current when it is shown, so fresh tabs are not added over the restored ones.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(T fresh) {
        T restored = (T) manager.findFragmentByTag(fresh.getClass().getName());
        if (restored != null && !restored.isHidden()) currentFragment = restored;
        return restored != null ? restored : fresh;
    }

    private void showFragment(Fragment fragment) {
        // Showing the pane that is already current does nothing, so no empty transaction is
        // committed.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = manager.beginTransaction();

            transaction.hide(currentFragment);
            currentFragment = fragment;
            // The first visit adds the pane under its class name, the same tag restored looks up;
            // later visits only show it, because hidden panes keep their views.
            if (!fragment.isAdded()) {
                transaction.add(R.id.rl_fragment, fragment, fragment.getClass().getName()).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        repairInfo = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                showDialog();

        }
    }

    /**
     * 提交工单，弹出提示框
     */
    private void showDialog() {
        final SelectorDialog2 dialog = new SelectorDialog2(this);
        dialog.setMessage("是否修改工单状态?");
        dialog.setOnclickListener(new SelectorDialog2.OnDialogClickListener() {

            @Override
            public void yes() {
                // Status 2 requests 4, since 2 is not 3; every other status requests 3, so the
                // else-if branch runs only for status 2.
                if (repairInfo.getStatus() != 2) {
                    changeStatus(3);
                } else if(repairInfo.getStatus() != 3) {
                    changeStatus(4);
                }
                // The dialog closes right after the request starts; the result arrives later as a
                // toast.
                dialog.dismiss();
            }

            @Override
            public void no() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
