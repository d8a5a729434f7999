/*
 * Shows the live indicator readings of one monitoring point as a two-column grid and lets the user
 * mark indicators as favourites. A popup picks the point, and its callbacks store the point's id,
 * type id and code, then ask the presenter to load indicators. showTarget then fills the adapter
 * and requests the saved favourites, and showCollect ticks the matching ones. Meanwhile the
 * activity binds to MonitorSocketService, whose text messages carry fresh values that are merged
 * into the adapter only when their station code equals the selected point.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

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
import cn.galdano.water.sz.mine.entity.TargetCollectInfo;
import cn.galdano.water.sz.onlinemonitor.contract.OnlineTargetContract;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.sz.onlinemonitor.presenter.OnlineTargetPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.websocket.MonitorSocketService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTargetActivity extends BaseActivity<OnlineTargetPresenter> implements OnlineTargetContract.View, View.OnClickListener {

    private static final String TAG = "OnlineTargetActivity";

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

    private OnlineTargetPopupWindow popupWindow;
    private OnlineTargetAdapter adapter;
    /**
     * Type id of the selected point, passed with monitor_id to the add and delete favourite
     * requests.
     */
    private String typeid;
    /**
     * True only when bindService reported success, so onDestroy unbinds only a connection that was
     * actually made.
     */
    private boolean isBind = false;
    private int monitor_id = 0;
    /**
     * Holds the value the popup passes as name. It filters socket messages by stationCode and
     * favourites by point code, and stays empty until a point is chosen.
     */
    private String monitor_code = "";



    /**
     * Set once the service connects; onServiceDisconnected only logs, so the reference is kept
     * afterwards.
     */
    private MonitorSocketService mService = null;

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            LogUtils.debug(TAG, "onServiceConnected:");
            mService = ((MonitorSocketService.MyBinder) iBinder).getService();
            // Each text message is expected to be a JSON object with an "indicators" string
            // holding a JSON array and a "stationCode" string.
            mService.setOnDataReceiverListener(new MonitorSocketService.OnDataReceiverListener() {
                @Override
                public void onTextMsg(String data) {

                    LogUtils.debug(TAG, "text:" + data);
                    LogUtils.debug(TAG, "monitor_code:" + monitor_code);
                    try {
                        JSONObject dataJsonObject = new JSONObject(data);
                        // getString throws JSONException when a key is missing, which lands in the
                        // catch below and drops the whole message.
                        String string = dataJsonObject.getString("indicators");
                        String station_code = dataJsonObject.getString("stationCode");
                        LogUtils.debug(TAG, "string:" + string);
                        if (string != null && !string.isEmpty()) {
                            //判断是不是当前界面的数据
                            if (monitor_code.equals(station_code)) {
                                Gson gson = new Gson();
                                List<Indicator> indicators = gson.fromJson(string, new TypeToken<List<Indicator>>() {
                                }.getType());
                                // update copies values into the indicators the adapter already
                                // holds, so it relies on showTarget having called setDatas first.
                                adapter.update(indicators);

                            }

                        } else {
                            LogUtils.debug(TAG, "string:" + string);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.debug(TAG, "parse json error");
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.debug(TAG, "onServiceDisconnected:");
        }
    };


    @Override
    protected void start() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        // The presenter is attached to this view so that its results can reach showTarget,
        // showCollect, addSuccess and delSuccess.
        mPresenter = new OnlineTargetPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_online_target;
    }

    @Override
    public void initData() {
        //启动服务
        Intent mIntent = new Intent(this, MonitorSocketService.class);
        // BIND_AUTO_CREATE creates the service if needed; the connection callback above then
        // installs the message listener.
        isBind = this.bindService(mIntent, mConnection, this.BIND_AUTO_CREATE);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        // The adapter is created before the recycler view is given it.
        initAdapter();
        initRecyclerView();
        InitPopWindow();
    }

    private void initAdapter() {
        adapter = new OnlineTargetAdapter(getContext());
        // Only click, fired by a card's star icon, does work here; the whole-card clickListener is
        // left empty.
        adapter.setOnClickListener(new OnlineTargetAdapter.OnClickListener() {
            @Override
            public void click(int position) {
                // Toggles the checked flag of the indicator at this position in the presenter's
                // list and sends the matching add or delete favourite request. It then redraws
                // without waiting for the reply, so the star flips at once.
                List<Indicator> indicators = mPresenter.getIndicators().getIndicators();
                if (indicators.get(position).isChecked()) {
                    indicators.get(position).setChecked(false);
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
        // Two indicator cards per row.
        target_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        target_rv.setAdapter(adapter);
    }

    private void InitPopWindow() {
        popupWindow = new OnlineTargetPopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        // Undoes the 0.5 dimming applied in showPopupWindow by restoring the window alpha to 1.0.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复之前的窗体显示效果
                ScreenUtils.backgroundAlpha(1.0f, OnlineTargetActivity.this);
            }
        });
        // Both callbacks store the same values and request the point's indicators by name; ok also
        // dismisses the popup.
        popupWindow.setListener(new OnlineTargetPopupWindow.OkClickListener() {
            @Override
            public void ok(String code, String name, int id, String typeId) {
                mPresenter.loadTarget(name);
                // The code is shown in point_tv, while name becomes monitor_code, the key used to
                // match socket messages and favourites.
                point_tv.setText(code);
                monitor_id = id;
                OnlineTargetActivity.this.typeid = typeId;

                monitor_code = name;
                popupWindow.dismiss();
            }

            @Override
            public void initComplete(String code, String name, int id, String typeId) {
                point_tv.setText(code);
                monitor_id = id;
                monitor_code = name;
                mPresenter.loadTarget(name);
                OnlineTargetActivity.this.typeid = typeId;
            }
        });
    }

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
        // Dims the activity window to half opacity while the popup is open.
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    @Override
    public void showTarget() {
        // Null info or an empty indicator list shows the blank image instead of the grid; only a
        // non-empty list goes on to fetch favourites.
        OnlineTargetInfo info = mPresenter.getIndicators();
        if (info == null || info.getIndicators().size() == 0) {
            blank.setVisibility(View.VISIBLE);
            target_rv.setVisibility(View.GONE);
        } else {
            blank.setVisibility(View.GONE);
            target_rv.setVisibility(View.VISIBLE);
            adapter.setDatas(info);
            adapter.notifyDataSetChanged();
            // Favourites are requested only after the adapter holds the indicators, since
            // showCollect marks entries in the presenter's indicator list.
            mPresenter.getCollect();
        }
    }

    @Override
    public void showCollect() {
        List<TargetCollectInfo> infos = mPresenter.getInfos();
        OnlineTargetInfo targets = mPresenter.getIndicators();
        for (int i = 0; i < infos.size(); i++) {
            TargetCollectInfo info = infos.get(i);
            String point_code = "";
            // Facility type 1 is matched by its outfall code, every other type by its monitor
            // code.
            if (info.getFacility_type_id() == 1) {
                point_code = info.getOutfall_code();
            } else {
                point_code = info.getMonitor_code();
            }
            // Example: with monitor_code "A1", an entry of type 1 whose outfall code is "A1" and
            // whose index id is 5 ticks the indicator whose type id is 5. Entries for other points
            // are skipped, and flags are only set here, never cleared.
            if (monitor_code.equals(point_code)) {
                for (int j = 0; j < targets.getIndicators().size(); j++) {
                    if (infos.get(i).getIndex_id() == targets.getIndicators().get(j).getIndicatorTypeId()) {
                        targets.getIndicators().get(j).setChecked(true);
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
        // unbindService throws for a connection that was never bound, so the flag guards it. The
        // flag is then reset so that a repeat call does nothing.
        if (isBind) {
            this.unbindService(mConnection);//解绑定服务
            isBind = false;

        }
    }
}
