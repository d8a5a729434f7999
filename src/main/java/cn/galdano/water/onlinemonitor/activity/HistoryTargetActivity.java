/*
 * Screen that shows one history line chart per indicator for a monitoring point and time range
 * chosen in a popup. initView wires the click handlers, a single-column RecyclerView with its
 * adapter, and the selection popup. The popup's callbacks call the presenter's loadAllHistory. The
 * presenter answers through showData, which runs refresh: it takes the presenter's list, builds
 * six y-axis labels for each item, and passes the list to the adapter. The view fields are filled
 * by HistoryTargetActivity_ViewBinding and must be set before initView runs.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.onlinemonitor.contract.HistoryTargetContract;
import cn.galdano.water.onlinemonitor.entity.HistoryTarget;
import cn.galdano.water.onlinemonitor.presenter.HistoryTargetPresenter;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史检测指标折线图界面
 */
public class HistoryTargetActivity extends BaseActivity<HistoryTargetPresenter> implements View.OnClickListener,
        HistoryTargetContract.View {

    private static final String TAG = "HistoryTargetActivity";
    ImageView back;
    ImageView select_tv;
    TextView point_tv;
    RecyclerView target_rv;
    ImageView blank_data;

    /**
     * Created in initAdapter over the same list object as datas; refresh later swaps in the
     * presenter's list through setDatas.
     */
    private HistoryTargetAdapter adapter;
    /**
     * 数据
     */
    private List<HistoryTarget> datas = new ArrayList<>();

    /**
     * 监测点选择窗口
     */
    private HistroySelectPopupWindow popupWindow;

    @Override
    protected void setStatusBar() {
        // Passing null means no view is given to receive the status bar offset.
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void start() {

    }

    @Override
    protected void initPresenter() {
        // The presenter is attached to this view so that it can call showData once the history has
        // loaded.
        mPresenter = new HistoryTargetPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {

        //设置点击监听事件
        back.setOnClickListener(this);
        // Both views route to onClick, which tells them apart by id.
        select_tv.setOnClickListener(this);

        //初始化适配器
        initAdapter();
        //初始化RecyclerView
        initRecyclerView();
        //初始化监测点选择的PopupWindow
        InitPopWindow();
    }

    private void initAdapter() {
        adapter = new HistoryTargetAdapter(datas, getContext());
    }

    private void initRecyclerView() {
        // A grid with a span count of 1 lays the charts out in one column.
        target_rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        target_rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_tv:
                showHistoryPopupWindow();
                break;
        }
    }

    /**
     * 显示历史查询的popwindow
     */
    private void showHistoryPopupWindow() {
        // The popup is anchored to the select icon, and the window is dimmed to half alpha; the
        // dismiss listener restores it.
        popupWindow.show(select_tv);
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    /**
     * 初始化监测点选择的窗口
     */
    private void InitPopWindow() {
        popupWindow = new HistroySelectPopupWindow(this);
        //点击外部可关闭
        popupWindow.setOutsideTouchable(true);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭popupWindow的时候使背景变亮
                ScreenUtils.backgroundAlpha(1f, HistoryTargetActivity.this);

            }
        });
        popupWindow.setListener(new HistroySelectPopupWindow.OkClickListener() {
            @Override
            public void ok(String str, int pointCode, String startDate, String endDate) {
                //点击确认的时候关闭popupWindow
                popupWindow.dismiss();
                // str is the label of the chosen point and is shown in the header.
                point_tv.setText(str);
                //当选择时间和点之后,查询
                target_rv.setVisibility(View.GONE);
                // The list stays hidden behind the blank image until showData swaps the two back.
                blank_data.setVisibility(View.VISIBLE);
                mPresenter.loadAllHistory(pointCode, startDate, endDate);
            }

            @Override
            public void initComplete(String str, int pointCode, String startDate, String endDate) {
                point_tv.setText(str);
                //当选择时间和点之后,查询
                mPresenter.loadAllHistory(pointCode, startDate, endDate);
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // datas now refers to the presenter's list, so the y labels set below are written into the
        // presenter's objects.
        datas = mPresenter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            List<Float> values = datas.get(i).getValues();
            // Both bounds start at 0, so the axis range always includes zero: values [2, 7, 12]
            // give min 0 and max 12, and all-negative values give max 0.
            float max_value = 0;
            float min_value = 0;
            for (int j = 0; j < values.size(); j++) {
                max_value = Math.max(values.get(j), max_value);
                min_value = Math.min(values.get(j), min_value);
            }


            List<String> yData = new ArrayList<>();
            // k is one fifth of the range, giving six evenly spaced labels from min to max. For
            // min 0 and max 12, k is 2.4 and the labels are 0, 2, 5, 7, 10 and 12, since
            // Math.round returns a whole number. An empty values list leaves k at 0 and every
            // label at "0".
            float k = (max_value - min_value) / 5;
            yData.add(Math.round(min_value * 10 / 10) + "");
            yData.add(Math.round((min_value + k) * 10 / 10) + "");
            yData.add(Math.round((min_value + 2 * k) * 10 / 10) + "");
            yData.add(Math.round((min_value + 3 * k) * 10 / 10) + "");
            yData.add(Math.round((min_value + 4 * k) * 10 / 10) + "");
            yData.add(Math.round((min_value + 5 * k) * 10 / 10) + "");
            datas.get(i).setYData(yData);
        }
        // setDatas stores the new list and redraws every row.
        adapter.setDatas(datas);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutResource() {
        // Used by the base activity as this screen's layout.
        return R.layout.activity_history_target2;
    }

    @Override
    public void showData() {
        // Labels are computed before the list is shown again, so the rows are drawn with their y
        // axes.
        refresh();
        target_rv.setVisibility(View.VISIBLE);
        blank_data.setVisibility(View.GONE);
    }
}
