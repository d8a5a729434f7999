/*
 * Shows the historical indicator readings of one chosen device as a single-column list of line
 * charts, with a popup for choosing the device and time range. initView wires the back and select
 * buttons, builds the adapter over an empty list, attaches it to the RecyclerView and creates the
 * popup. The popup's callbacks set the device label and ask the presenter to load history for the
 * device id and time range. showData then runs refresh, which derives six y-axis labels for each
 * indicator from its values and hands the list to the adapter.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.onlinemonitor.contract.HistoryTargetContract2;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.presenter.HistoryTargetPresenter2;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryTargetActivity2 extends BaseActivity<HistoryTargetPresenter2> implements View.OnClickListener, HistoryTargetContract2.View {
    private static final String TAG = "HistoryTargetActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.select_tv)
    ImageView select_tv;
    @BindView(R.id.point_tv)
    TextView point_tv;
    @BindView(R.id.target_rv)
    RecyclerView target_rv;
    @BindView(R.id.blank_data)
    ImageView blank_data;

    /**
     * Starts empty so the adapter has a non-null list before any load; refresh replaces the
     * reference with the presenter's list.
     */
    private List<Indicator2> datas = new ArrayList<>();
    private HistoryTargetAdapter2 adapter;
    private HistroySelectPopupWindow2 popupWindow;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HistoryTargetPresenter2();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_history_target2;
    }

    @Override
    protected void start() {

    }

    /**
     * Order matters: initAdapter must run before initRecyclerView attaches the adapter, and the
     * popup's callbacks use mPresenter and the bound views.
     */
    @Override
    public void initView() {
        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        initAdapter();
        initRecyclerView();
        InitPopWindow();
    }

    @Override
    public void initData() {

    }

    private void initAdapter() {
        adapter = new HistoryTargetAdapter2(datas, getContext());
    }

    private void initRecyclerView() {
        // A span count of 1 lays the charts out as one vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        target_rv.setLayoutManager(gridLayoutManager);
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
     * Dims the window to half alpha while the popup is open; the dismiss listener set in
     * InitPopWindow restores full alpha.
     */
    private void showHistoryPopupWindow() {
        popupWindow.show(select_tv);
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    private void InitPopWindow() {
        popupWindow = new HistroySelectPopupWindow2(this);
        // Outside-touchable plus focusable lets a tap outside the popup or the back key close it,
        // which fires the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1f, HistoryTargetActivity2.this);
            }
        });
        popupWindow.setListener(new HistroySelectPopupWindow2.OkClickListener() {
            @Override
            public void ok(String deviceName, int did, String beginTime, String endTime) {
                // Hides the chart list and shows the blank placeholder until showData reveals the
                // new results.
                popupWindow.dismiss();
                point_tv.setText(deviceName);
                target_rv.setVisibility(View.GONE);
                blank_data.setVisibility(View.VISIBLE);
                mPresenter.loadAllHistory(did, beginTime, endTime);
            }

            @Override
            public void initComplete(String deviceName, int did, String beginTime, String endTime) {
                point_tv.setText(deviceName);
                mPresenter.loadAllHistory(did, beginTime, endTime);
            }
        });
    }

    /**
     * For each indicator, min and max both start at 0, so the axis range always includes zero.
     * With values 3..8, min 0 and max 8 give a step of 1.6 and labels "0","2","3","5","6","8". An
     * empty value list gives six "0" labels.
     */
    public void refresh() {
        datas = mPresenter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            List<Float> tdatas = datas.get(i).getValues();
            float min = 0;
            float max = 0;
            for (int j = 0; j < tdatas.size(); j++) {
                max = Math.max(tdatas.get(j), max);
                min = Math.min(tdatas.get(j), min);
            }
            List<String> listY = new ArrayList<>();
            // One fifth of the span, so the six labels mark five equal steps from min to max.
            float a = (max - min) / 5;
            // Multiplying by 10 and dividing by 10 cancel in float, so each label is the value
            // rounded to the nearest whole number.
            listY.add(Math.round(((min) * 10) / 10) + "");
            listY.add(Math.round(((min + a) * 10) / 10) + "");
            listY.add(Math.round(((min + 2 * a) * 10) / 10) + "");
            listY.add(Math.round(((min + 3 * a) * 10) / 10) + "");
            listY.add(Math.round(((min + 4 * a) * 10) / 10) + "");
            listY.add(Math.round(((min + 5 * a) * 10) / 10) + "");
            datas.get(i).setYData(listY);
        }

        // setDatas logs the size and calls notifyDataSetChanged, so every row rebinds with the new
        // labels.
        adapter.setDatas(datas);
    }

    @Override
    public void showData() {
        refresh();
        target_rv.setVisibility(View.VISIBLE);
        blank_data.setVisibility(View.GONE);
    }
}
