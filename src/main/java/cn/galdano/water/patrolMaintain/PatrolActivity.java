/*
 * Shows one patrol work order behind tabs for the map, the details and the reported items, and
 * lets the user move the order to its next status. onCreate reads the PatrolInfo, sets up the
 * title, the action button and the tabs from its status, then creates the three fragments with one
 * shared argument bundle and shows the map. The button opens a confirmation dialog whose yes
 * branch calls changeStatus. Its HTTP callback reports back through the Handler, which updates the
 * stored status, the button and the tabs. patrolInfo's status is the state that initTab,
 * showDialog and the Handler all read.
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

public class PatrolActivity extends Activity implements View.OnClickListener{
    /**
     * Message codes the handler switches on; they only need to differ from each other.
     */
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    private PatrolMapFragment mapFragment;
    private PatrolDetialsFragment mOrderDetialsFragment;
    private ReportedFragment mReportedFragment;
    private FragmentManager manager;
    /**
     * Starts as an unattached placeholder, so the first showFragment call sees a different
     * fragment and runs its transaction.
     */
    private Fragment currentFragment= new Fragment();
    private Button button;
    private PatrolInfo patrolInfo;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main thread's looper and handleMessage can touch views whichever thread the HTTP
     * callback uses.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SUCCESS:
                    ToastUtils.showToast("提交成功");
                    // The order now has the status sent (arg1): 3 gets "完成工单" and the "已上报"
                    // tab, and 4 hides the button, as initTab shows them.
                    patrolInfo.setStatus(msg.arg1);
                    if (msg.arg1 == 3) {
                        button.setText("完成工单");
                        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout_order);
                        tabLayout.addTab(tabLayout.newTab().setText("已上报"));
                    } else if (msg.arg1 == 4) {
                        button.setVisibility(View.GONE);
                    }
                    break;
                case FAIL:
                    // Every sender in this class uses sendEmptyMessage(FAIL), so obj is null and
                    // the generic toast shows. A String obj would be shown as is, and any other
                    // type shows nothing.
                    Object obj = msg.obj;
                    if (null == obj){
                        ToastUtils.showToast("失败");
                    } else if (obj instanceof String) {
                        ToastUtils.showToast((String) obj);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means no saved fragment or view state is restored, so after a recreate only
        // the fragments built by initFragments exist.
        super.onCreate(null);
        setContentView(R.layout.activity_patrol);
        // Precondition: the starting Intent carries a Bundle extra "patrol" that holds the
        // PatrolInfo under the key "patrol" as well.
        Bundle bundle = getIntent().getBundleExtra("patrol");
        patrolInfo = bundle.getParcelable("patrol");
        // initView runs first because initTab reads patrolInfo; initFragments then sets up the
        // fragment manager and shows the map.
        initView();
        initFragments();
    }

    private void initView(){
        initTitle();
        // button must be found before initTab, which sets its text or hides it.
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        initTab();
    }

    private void initTitle() {
        View view = findViewById(R.id.back);
        view.setOnClickListener(this);
        TextView titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText("巡检");
    }

    private void initTab() {
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout_order);
        tabLayout.addTab(tabLayout.newTab().setText("地图"));
        tabLayout.addTab(tabLayout.newTab().setText("工单详情"));
        // The third tab exists only when status ≠ 2, so tab position 2 is reachable only then.
        // Button text: status 2 gets "接收工单", status 3 gets "完成工单", and status 4 hides the button.
        if(patrolInfo.getStatus()!=2){
            tabLayout.addTab(tabLayout.newTab().setText("已上报"));
        }
        if(patrolInfo.getStatus()==2){
            button.setText("接收工单");
        }
        if(patrolInfo.getStatus()==3){
            button.setText("完成工单");
        }if(patrolInfo.getStatus()==4){
            button.setVisibility(View.GONE);
        }
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // tab is not reported; initFragments shows the map for that initial state.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position comes from the TabLayout rather than the tab argument, e.g.
                // selecting "工单详情" gives 1 and shows the details fragment.
                int position = tabLayout.getSelectedTabPosition();
                switch (position){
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

    private void changeStatus(int status) {

        // The order id and the new status go as string form fields, with the stored token handed
        // to OkHttp.post next to them.
        String url = ConfigManager.getInstance().getDServer() + "/public/patrol/changestatus/";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");

        Map<String, String> map = new HashMap<>();
        map.put("publicid",""+patrolInfo.getId());
        map.put("status", "" + status);
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Only ret == 1 counts as success, and the requested status travels in arg1
                    // for the handler to apply. Any other ret, a body that is not JSON or lacks
                    // "ret", and a transport failure all end in the same FAIL message.
                    if(ret == 1) {
                        handler.sendMessage(handler.obtainMessage(SUCCESS, status, 0));
                    }else{
                        handler.sendEmptyMessage(FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                }

            }

            @Override
            public void fail(String message) {
                handler.sendEmptyMessage(FAIL);
            }
        }, url, token, map);
    }

    private void initFragments(){
        // One Bundle instance is shared by all three fragments, and each reads the PatrolInfo from
        // it under "patrol".
        Bundle bundle = new Bundle();
        bundle.putParcelable("patrol",patrolInfo);
        mapFragment = new PatrolMapFragment();
        mapFragment.setArguments(bundle);
        mOrderDetialsFragment = new PatrolDetialsFragment();
        mOrderDetialsFragment.setArguments(bundle);
        mReportedFragment = new ReportedFragment();
        mReportedFragment.setArguments(bundle);

        // manager must be set before the first showFragment call, which begins a transaction on
        // it.
        manager = this.getFragmentManager();
        showFragment(mapFragment);
        currentFragment = mapFragment;

    }

    /**
     * Fragments are hidden and shown rather than replaced, so each keeps its view and state
     * between tab switches; asking for the current fragment again does nothing.
     */
    private void showFragment(Fragment fragment){

        if(currentFragment != fragment) {
            FragmentTransaction ft = manager.beginTransaction();
            // The hide targets the fragment being left, so it has to come before currentFragment
            // is reassigned.
            ft.hide(currentFragment);
            currentFragment = fragment;
            // The first visit adds the fragment to the rl_fragment container; later visits only
            // show it.
            if (!fragment.isAdded()) {
                ft.add(R.id.rl_fragment, fragment).show(fragment).commit();
            } else {
                ft.show(fragment).commit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.button:
                showDialog();
                break;
        }
    }

    private void showDialog(){
        final SelectorDialog2 dialog = new SelectorDialog2(this);
        dialog.setMessage("是否修改工单状态?");
        dialog.setOnclickListener(new SelectorDialog2.OnDialogClickListener() {
            @Override
            public void yes() {
                // Status 2 advances to 3 and status 3 to 4; for any other status nothing is sent,
                // yet the dialog still closes. The server's answer arrives later through the
                // handler.
                if(patrolInfo.getStatus() == 2) {
                    changeStatus(3);
                }else if(patrolInfo.getStatus() == 3){
                    changeStatus(4);
                }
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
