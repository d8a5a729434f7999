/*
 * Shows one maintenance plan across two tabs: a details fragment and a map fragment. The plan
 * arrives as a Parcelable under "plan" inside the intent's "bundle" extra, and both fragments get
 * it through one shared arguments Bundle. The currentFragment field tracks the visible tab;
 * showFragment hides it and shows or adds the chosen one, tagging fragments by class name so
 * restored() can find them after the activity is recreated. The top-right menu opens a popup whose
 * entries depend on the plan's status. Accepting the plan is a network request reported back
 * through the handler as a toast; the other entries open activities keyed by the plan id.
 */
package cn.galdano.water.patrolMaintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.view.CustomPopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintainActivity extends FragmentActivity implements View.OnClickListener{
    private TextView title;
    private ImageView menu;

    private FragmentManager fragmentManager;

    /**
     * Starts as a bare Fragment that is never added, so the first showFragment call sees a
     * different fragment and adds the details tab; after that it holds the tab last shown.
     */
    private Fragment currentFragment = new Fragment();
    private MaintainMapFragment mapFragment;
    private MaintainDetialFragment detialFragment;

    /**
     * Read once in onCreate and used by the popup menu and every action; the menu entries follow
     * its status as it was read then.
     */
    private Plan plan;

    /**
     * Codes that the receive request callback sends to the handler; a FAIL message may carry a
     * String in obj that replaces the default text.
     */
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    private static final String TAG = "MaintainActivity";
    /**
     * Built on the thread that creates the activity, so its toasts run on that thread's looper
     * however the HTTP callback is delivered. SUCCESS shows a fixed text; FAIL shows obj when it
     * is a String, a default text when obj is null, and nothing for any other obj type.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SUCCESS:
                    ToastUtils.showToast("接收成功");
                    break;
                case FAIL:
                    Object obj = msg.obj;
                    if (obj == null)
                        ToastUtils.showToast("接收失败");
                    else if (obj instanceof String)
                        ToastUtils.showToast((String)obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain);

        // Needs the "bundle" extra holding "plan", which MaintainFragment.onItemClick builds in
        // exactly that shape. initFragments runs before initView so both fragment fields are set
        // and the details tab is on screen before the tab listener can fire.
        plan = (Plan) getIntent().getBundleExtra("bundle").get("plan");
        initFragments();
        initView();
    }

    private void initView() {
        initTab();
        title = (TextView) findViewById(R.id.title);
        title.setText("养护计划详情");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        menu = (ImageView) findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(this);
    }

    /**
     * Tab positions must match the switch below: position 0 is the details fragment and position 1
     * the map, in the order the tabs are added.
     */
    private void initTab() {
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout_order);
        tabLayout.addTab(tabLayout.newTab().setText("工单详情"));
        tabLayout.addTab(tabLayout.newTab().setText("地图"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tabLayout.getSelectedTabPosition();
                switch (index){
                    case 0:
                        showFragment(detialFragment);
                        break;
                    case 1:
                        showFragment(mapFragment);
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

    /**
     * Both fragments share one Bundle, so they see the same plan. When the activity is recreated,
     * restored() swaps in the fragments the manager already holds, and the details tab is then
     * shown whichever tab was visible before.
     */
    private void initFragments() {
        mapFragment = new MaintainMapFragment();
        detialFragment = new MaintainDetialFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("plan", plan);
        mapFragment.setArguments(bundle);
        detialFragment.setArguments(bundle);

        fragmentManager = getSupportFragmentManager();
        mapFragment = restored(mapFragment);
        detialFragment = restored(detialFragment);
        showFragment(detialFragment);
        currentFragment = detialFragment;
    }

    /**
     * After a rotation, returns the restored tab of the fresh one's class instead, and takes it as
     * current when it is shown, so fresh tabs are not added over the restored ones.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(T fresh) {
        T restored = (T) fragmentManager.findFragmentByTag(fresh.getClass().getName());
        // Only a visible restored fragment becomes current, so the next showFragment hides that
        // one rather than the placeholder.
        if (restored != null && !restored.isHidden()) currentFragment = restored;
        return restored != null ? restored : fresh;
    }

    /**
     * Does nothing when the fragment is already current. Otherwise one transaction hides the old
     * fragment and either adds the new one to fragment_content, tagged with its class name (the
     * tag restored() searches for), or just shows it if it was added before. Hidden fragments stay
     * added, so switching back keeps their views.
     */
    private void showFragment(Fragment fragment){
        if (currentFragment != fragment){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()){
                transaction.add(R.id.fragment_content, fragment, fragment.getClass().getName()).show(currentFragment).commit();
            }else{
                transaction.show(fragment).commit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.menu:
                showPopupWindow();
                break;
        }
    }

    /**
     * Builds a popup 150dp wide, converted to pixels, and as tall as its entries. It is shown
     * against the menu icon using the layout gravity set below.
     */
    private void showPopupWindow(){
        CustomPopupWindow popupWindow = new MyPopupWindow(this
                , R.layout.popup_window
                , ConvertUtils.dp2px(150.0F)
                , ViewGroup.LayoutParams.WRAP_CONTENT
        );

        CustomPopupWindow.LayoutGravity layoutGravity = new CustomPopupWindow.LayoutGravity(CustomPopupWindow.LayoutGravity.TO_BOTTOM | CustomPopupWindow.LayoutGravity.ALIGN_LEFT);

        layoutGravity.setVertGravity(CustomPopupWindow.LayoutGravity.TO_BOTTOM);
        layoutGravity.setHoriGravity(CustomPopupWindow.LayoutGravity.TO_LEFT);

        popupWindow.showBashOfAnchor(menu, layoutGravity, Gravity.TOP, 0);
    }

    class MyPopupWindow extends CustomPopupWindow{

        MyPopupWindow(Context context, int resource, int width, int height) {
            super(context, resource, width, height);
        }

        @Override
        protected void initView() {
            View view = getContentView();
            MenuOnClickListener listener = new MenuOnClickListener(this);

            TextView receive = (TextView)view.findViewById(R.id.receive);
            TextView workPrepare = (TextView)view.findViewById(R.id.work_prepare);
            TextView workReport = (TextView)view.findViewById(R.id.work_report);
            TextView pictureReport = (TextView)view.findViewById(R.id.picture_report);
            TextView videoReport = (TextView)view.findViewById(R.id.video_report);

            // Each status exposes only its next step. Not received shows accept, received shows
            // preparation, prepared shows the work report, and uploaded shows both the picture and
            // video reports. Listeners go on all five views whatever their visibility.
            if (plan.getStatus() == Constant.maintain_plan_status_not_received) receive.setVisibility(View.VISIBLE);
            if (plan.getStatus() == Constant.maintain_plan_status_received) workPrepare.setVisibility(View.VISIBLE);
            if (plan.getStatus() == Constant.maintain_plan_status_prepared) workReport.setVisibility(View.VISIBLE);
            if (plan.getStatus() == Constant.maintain_plan_status_uploaded) {
                pictureReport.setVisibility(View.VISIBLE);
                videoReport.setVisibility(View.VISIBLE);
            }

            receive.setOnClickListener(listener);
            workPrepare.setOnClickListener(listener);
            workReport.setOnClickListener(listener);
            pictureReport.setOnClickListener(listener);
            videoReport.setOnClickListener(listener);
        }
        @Override
        protected void initEvent() {

        }
    }

    /**
     * Holds the popup so each action can close it; every entry runs its action first and dismisses
     * the window afterwards.
     */
    class MenuOnClickListener implements View.OnClickListener{
        private CustomPopupWindow popupWindow;

        MenuOnClickListener(CustomPopupWindow popupWindow){
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            PopupWindow window = this.popupWindow.getPopupWindow();
            switch (v.getId()){
                case R.id.receive:
                    receivePlan();
                    window.dismiss();
                    break;
                case R.id.work_prepare:
                    uploadPrepare();
                    window.dismiss();
                    break;
                case R.id.work_report:
                    uploadWork();
                    window.dismiss();
                    break;
                case R.id.picture_report:
                    uploadPicture();
                    window.dismiss();
                    break;
                case R.id.video_report:
                    uploadVideo();
                    window.dismiss();
                    break;
            }
        }
    }

    /**
     * Like uploadWork, uploadPicture and uploadPrepare, this passes the plan id as a String extra
     * named "id"; the target activity is the only difference between them.
     */
    private void uploadVideo(){
        Intent intent = new Intent();

        intent.putExtra("id", ""+plan.getId());
        intent.setClass(this, VideoActivity.class);
        startActivity(intent);
    }

    private void uploadWork(){
        Intent intent = new Intent();
        intent.putExtra("id", ""+plan.getId());
        intent.setClass(this, WorkCompletionActivity.class);
        startActivity(intent);
    }

    private void uploadPicture(){
        Intent intent = new Intent();
        intent.putExtra("id", ""+plan.getId());
        intent.setClass(this, PictureActivity.class);
        startActivity(intent);
    }

    /**
     * Asks the server to set the plan to status 5, the same code MaintainFragment uses for
     * received plans. A ret of 1 in the JSON reply posts SUCCESS. Any other ret posts FAIL via
     * MessageUtils with text such as "ret:0". A reply that is not JSON or lacks ret posts FAIL
     * with "JSONException". A transport failure posts FAIL with no text, so the default message
     * shows.
     */
    private void receivePlan(){
        String url = ConfigManager.getInstance().getDServer() + "/maintain/plan/receive";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");

        Map<String, String> param = new HashMap<>();
        param.put("id", "" + plan.getId());
        param.put("status", "5");

        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    int ret = object.getInt("ret");
                    if (ret == 1){
                        handler.sendEmptyMessage(SUCCESS);
                    }else{
                        Message obtain = MessageUtils.create("ret:" + ret, FAIL);
                        handler.sendMessage(obtain);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message obtain = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(obtain);
                }
            }

            @Override
            public void fail(String errorMsg) {
                handler.sendEmptyMessage(FAIL);
            }
        }, url, token, param);
    }

    private void uploadPrepare(){
        Intent intent = new Intent();
        intent.putExtra("id", ""+plan.getId());
        intent.setClass(this, WorkPrepareActivity.class);
        startActivity(intent);
    }
}
