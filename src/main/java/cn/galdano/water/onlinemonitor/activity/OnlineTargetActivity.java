/*
 * Shows the indicators of one monitoring point in a two-column grid and lets the user add each one
 * to, or remove it from, a collect list. A selection popup reports the chosen point through
 * initComplete or ok. Both store the point's id, code and type id and ask the presenter to load
 * indicators by code. showTarget fills the grid from the presenter's result and requests the
 * collect list. showCollect then ticks the indicators collected for the current code. The activity
 * also binds to the MQTT service in initData and unbinds in onDestroy.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.mqtt.push.MQTTService2;
import cn.galdano.water.onlinemonitor.contract.OnlineTargetContract;
import cn.galdano.water.onlinemonitor.entity.OnlineTarget;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.onlinemonitor.entity.TargetCollectInfo;
import cn.galdano.water.onlinemonitor.presenter.OnlineTargetPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class OnlineTargetActivity extends BaseActivity<OnlineTargetPresenter> implements OnlineTargetContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.select_tv)
    ImageView select_tv;
    @BindView(R.id.point_tv)
    TextView point_tv;
    @BindView(R.id.target_rv)
    RecyclerView target_rv;
    @BindView(R.id.blank)
    ImageView blank;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private static final String TAG = "OnlineTargetActivity";
    private OnlineTargetAdapter adapter;
    private OnlineTargetPopupWindow popupWindow;
    private boolean bindRequested = false;
    /**
     * Id of the selected point, 0 until the popup reports one; passed with typeid to addCollect
     * and delCollect.
     */
    private int monitor_id = 0;
    private String typeid;
    /**
     * Code of the selected point; it starts as an empty string rather than null, so the equals
     * call in showCollect always has a string to run on.
     */
    private String monitor_code = "";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OnlineTargetPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_online_target;
    }

    @Override
    protected void start() {

    }

    /**
     * bindRequested is set once bindService has been called, and onDestroy unbinds whenever it is
     * set. The subscribed callbacks only log.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.debug(TAG, "onServiceConnected");
            // The binder is cast to MQTTService2.MyBinder to reach the service instance directly
            // and register a callback on it.
            MQTTService2.MyBinder binder = (MQTTService2.MyBinder) service;
            MQTTService2 service1 = binder.getService();
            service1.subscribe(new MqttCallback() {
                @Override
                public void messageArrived(String topic, MqttMessage msg) throws Exception {
                    LogUtils.debug(TAG, "topic|message:" + topic + "|" + new String(msg.getPayload()));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    LogUtils.debug(TAG, "deliveryComplete");
                }

                @Override
                public void connectionLost(Throwable cause) {
                    LogUtils.debug(TAG, "connectionLost");
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void initData() {
        Intent intent = new Intent(this, MQTTService2.class);
        // BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while
        // bound.
        bindService(intent, conn, BIND_AUTO_CREATE);
        bindRequested = true;
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        initAdapter();
        initRecyclerView();
        InitPopWindow();
    }

    private void initAdapter() {
        adapter = new OnlineTargetAdapter(getContext());
        adapter.setOnClickListener(new OnlineTargetAdapter.OnClickListener() {
            @Override
            public void click(int position) {
                List<OnlineTarget> indicators = mPresenter.getIndicators().getIndicators();
                // The flag is flipped locally and the grid redrawn right after the request is
                // sent, without waiting for addSuccess or delSuccess.
                if (indicators.get(position).isChecked()) {
                    indicators.get(position).setChecked(false);
                    // A checked indicator is removed from the collect list under the current
                    // point's monitor_id and typeid; an unchecked one is added below the same way.
                    mPresenter.delCollect(monitor_id, typeid, indicators.get(position).getIndicatorTypeId());
                    LogUtils.debug(TAG, "monitor_id：" + monitor_id + "||getIndicatorTypeId" + indicators.get(position).getIndicatorTypeId());
                    adapter.notifyDataSetChanged();
                } else {
                    indicators.get(position).setChecked(true);
                    mPresenter.addCollect(monitor_id, typeid, indicators.get(position).getIndicatorTypeId());
                    LogUtils.debug(TAG, "monitor_id：" + monitor_id + "||getIndicatorTypeId" + indicators.get(position).getIndicatorTypeId());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void clickListener(int position) {

            }
        });
    }

    private void initRecyclerView() {
        target_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        target_rv.setAdapter(adapter);
    }

    private void InitPopWindow() {
        // Created once and reused for every selection; outside taps close it.
        popupWindow = new OnlineTargetPopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, undoing the 0.5 dimming applied in showPopupWindow.
                ScreenUtils.backgroundAlpha(1.0f, OnlineTargetActivity.this);
            }
        });
        popupWindow.setListener(new OnlineTargetPopupWindow.OkClickListener() {
            @Override
            public void ok(String title, String code, int monitor_id,String typeId) {
                // Reloads indicators for the confirmed point, records its id, type id and code for
                // later collect calls, then closes the popup.
                mPresenter.loadTarget(code);
                point_tv.setText(title);
                OnlineTargetActivity.this.monitor_id = monitor_id;
                OnlineTargetActivity.this.typeid = typeId;
                OnlineTargetActivity.this.monitor_code = code;
                popupWindow.dismiss();
            }

            @Override
            public void initComplete(String title, String code, int monitor_id,String typeId) {
                point_tv.setText(title);
                OnlineTargetActivity.this.monitor_id = monitor_id;
                OnlineTargetActivity.this.monitor_code = code;
                mPresenter.loadTarget(code);
                OnlineTargetActivity.this.typeid = typeId;
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_tv:
                showPopupWindow();
                break;

        }
    }

    private void showPopupWindow() {
        popupWindow.show(select_tv);
        // Dims the activity to half opacity while the popup is open.
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    @Override
    public void showTarget() {
        OnlineTargetInfo indicators = mPresenter.getIndicators();
        // A missing or empty list shows the blank image instead of the grid, and no collect list
        // is requested.
        if (indicators == null || indicators.getIndicators().size() == 0) {
            blank.setVisibility(View.VISIBLE);
            target_rv.setVisibility(View.GONE);
        } else {
            blank.setVisibility(View.GONE);
            target_rv.setVisibility(View.VISIBLE);
            adapter.setDatas(indicators);
            adapter.notifyDataSetChanged();
            mPresenter.getCollect();
        }
    }

    @Override
    public void showCollect() {
        List<TargetCollectInfo> infos = mPresenter.getInfos();
        OnlineTargetInfo indicators = mPresenter.getIndicators();
        LogUtils.debug(TAG, "monitor_code" + monitor_code);
        for (int i = 0; i < infos.size(); i++) {
            TargetCollectInfo info = infos.get(i);
            String monitorcoede = "";
            // Facility type 1 is matched by outfall code, any other type by monitor code. Example:
            // an entry of type 1 whose outfall code equals monitor_code and whose index_id is 5
            // ticks the indicator with type id 5.
            if (info.getFacility_type_id() == 1) {
                monitorcoede = info.getOutfall_code();
            } else {
                monitorcoede = info.getMonitor_code();
            }
            if (monitor_code.equals(monitorcoede)) {
                for (int j = 0; j < indicators.getIndicators().size(); j++) {
                    if (infos.get(i).getIndex_id() == indicators.getIndicators().get(j).getIndicatorTypeId()) {
                        indicators.getIndicators().get(j).setChecked(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addSuccess() {
        ToastUtils.showToast("收藏成功");
    }

    @Override
    public void delSuccess() {
        ToastUtils.showToast("取消收藏");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消关联
        if (bindRequested) {
            unbindService(conn);
            bindRequested = false;
        }
    }
}
