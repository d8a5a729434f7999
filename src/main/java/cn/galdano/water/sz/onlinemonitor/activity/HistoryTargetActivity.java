/*
 * Shows history records for a chosen monitoring point as one row per index name. Each row holds
 * that name's time-value points and six Y-axis labels. initData calls the presenter's
 * loadAllRiver. The selection popup reports a name, time range and type both when it finishes
 * setting up and when the user confirms. Each report calls loadAllHistory and then showData, which
 * rebuilds infoList from the presenter's raw records and its distinct names and hands it to
 * HistoryTargetAdapter. The screen is dimmed while the popup is open.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.onlinemonitor.contract.HistoryTargetContract;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetDetailInfo;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.sz.onlinemonitor.presenter.HistoryTargetPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *@description 在线监测-历史监测指数
 */

public class HistoryTargetActivity extends BaseActivity<HistoryTargetPresenter> implements View.OnClickListener,
        HistoryTargetContract.View {
    private static final String TAG = "HistoryTargetActivity";
    ImageView back;
    TextView point_tv;
    ImageView select_tv;
    RecyclerView target_rv;
    ImageView blank_data;
    private HistoryTargetAdapter adapter;
    private HistroySelectPopupWindow popupWindow;
    /**
     * The adapter receives this same instance at construction. refresh clears and refills it
     * rather than replacing it.
     */
    private List<HistoryTargetDetailInfo> infoList = new ArrayList<>();//需要传到适配器的数据集合
    private List<HistoryTargetInfo> datasInfo = new ArrayList<>();
    /**
     * Distinct names taken from the presenter; refresh builds one row per entry, in this order.
     */
    private List<String> newList = new ArrayList<>();//去重的站点名称

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(HistoryTargetActivity.this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HistoryTargetPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        mPresenter.loadAllRiver();
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        initAdapter();
        initRecyclerView();
        // The popup must exist before select_tv is tapped, because showHistoryPopupWindow calls
        // show on it directly.
        InitPopWindow();
    }

    private void initAdapter() {
        adapter = new HistoryTargetAdapter(infoList,getContext());
    }
    private void initRecyclerView() {
        target_rv.setLayoutManager(new GridLayoutManager(getContext(),1));
        target_rv.setAdapter(adapter);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_history_target;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_tv:
                showHistoryPopupWindow();
                break;
            default:
                break;
        }
    }
    private void showHistoryPopupWindow() {

        popupWindow.show(select_tv);

        //设置背景颜色变暗
        ScreenUtils.backgroundAlpha(0.5f,HistoryTargetActivity.this);
    }
    private void InitPopWindow() {
        popupWindow = new HistroySelectPopupWindow(HistoryTargetActivity.this);
        popupWindow.setOutsideTouchable(true);  //设置外部是否可以点击
        popupWindow.setFocusable(true);   //设置popwindow如果点击外面区域，便关闭。

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { // 监听关闭，恢复颜色
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1f, HistoryTargetActivity.this);
            }
        });
        popupWindow.setListener(new HistroySelectPopupWindow.OkClickListener() {
            @Override
            public void ok(String name, String startTime, String endTime,String type) {//监测点名称，起始时间

                // Dismissing first lets the dismiss listener restore the background before the new
                // history is loaded and shown.
                popupWindow.dismiss();

                point_tv.setText(name);
                mPresenter.loadAllHistory(startTime, endTime,type);
                showData();
            }

            @Override
            public void initComplete(String name,String startTime,String endTime,String type) {

                // Does the same as ok without dismissing, using the values the popup reports once
                // it has finished setting up.
                point_tv.setText(name);
                mPresenter.loadAllHistory(startTime, endTime,type);
                showData();
            }
        });

    }
    /**
     * Nothing is loaded here; loading starts in initData and in the popup callbacks.
     */
    @Override
    protected void start() {

    }
    public void refresh() {
        infoList.clear();//防止重复数据
        datasInfo = mPresenter.getDatasInfo();
        LogUtils.debug(TAG,"datasInfo:"+datasInfo.size());
        newList = mPresenter.getNewList();
        // Groups the records by name. For each distinct name it scans every record and copies the
        // value and time of each match, so the work grows with names times records.
        for(int i = 0; i < newList.size(); i++) {
            HistoryTargetDetailInfo info = new HistoryTargetDetailInfo();
            List<HistoryTargetInfo> newDatas = new ArrayList<>();
            String positionName = newList.get(i);
            for(int j = 0; j < datasInfo.size(); j++) {
                if(positionName.equals(datasInfo.get(j).getIndex_name().getName())) {
                    HistoryTargetInfo targetInfo = new HistoryTargetInfo();
                    targetInfo.setIndex_value(datasInfo.get(j).getIndex_value());
                    targetInfo.setCreate_time(datasInfo.get(j).getCreate_time());
                    newDatas.add(targetInfo);
                    // The labels run from one full range below the lower limit to one range above
                    // the upper limit, in five equal steps. For limits 10 and 20 they are 0.0,
                    // 6.0, 12.0, 18.0, 24.0 and 30.0.
                    List<String> yList = new ArrayList<>();
                    double max = datasInfo.get(j).getIndex_name().getUpper_limit();
                    double min = datasInfo.get(j).getIndex_name().getLower_limit();
                    double max1 = max + (max - min);
                    double min1 = min - (max - min);

                    double step = (max1 - min1) / 5;
                    for(int k = 0; k < 6;k++) {
                        // k*step+min1 is computed as a double before "" turns it into text, so
                        // labels use Java's double formatting, such as "6.0".
                        yList.add(k*step+min1+"");
                        LogUtils.debug(TAG,yList.get(k));
                    }
                    // This is overwritten for every matching record, so the limits of the name's
                    // last match decide the row's axis.
                    info.setDatasY(yList);
                }

            }
            info.setDatas(newDatas);
            info.setName(positionName);
            infoList.add(info);
        }
        LogUtils.debug(TAG,"infoList"+infoList.size());
        adapter.setDatas(infoList);
    }
    @Override
    public void showData() {
        refresh();
        // The blank image depends on the raw records, not on the grouped rows built by refresh.
        if(datasInfo == null || datasInfo.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        }else {
            blank_data.setVisibility(View.GONE);
        }
    }
}
