/*
 * Shows log entries for the item named by the bnm argument in a refreshable list, filtered by a
 * start and end time picked on screen. initData reads the arguments and computes the default
 * window, from 30 days before now to now. initView wires the pickers, fills empty time labels with
 * those defaults and issues the first WarnInfoPresenter.getWarnInfos request. Results arrive in
 * success, which rebinds LogRunAdapter, and swipe refresh re-queries with whatever times the
 * labels now show.
 */
package cn.galdano.water.runControl.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.runControl.adapter.LogRunAdapter;
import cn.galdano.water.runControl.contract.WarnInfoContract;
import cn.galdano.water.runControl.entity.WarmInfo;
import cn.galdano.water.runControl.presenter.WarnInfoPresenter;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class LogRunFragment extends BaseFragment<WarnInfoPresenter> implements WarnInfoContract.View, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView alarm_rv;
    TextView start_time_tv, end_time_tv;
    private SimpleDateFormat sdf;
    /**
     * Both hold "yyyy-MM-dd HH:mm" strings. YesToday is the default start, 30 days before
     * creation. currrentTime is the default end and also the latest time either picker allows.
     */
    private String YesToday, currrentTime;
    private LogRunAdapter adapter;
    SwipeRefreshLayout refresh;
    /**
     * Read from the arguments and parsed as an int in success, so it must hold digits when data
     * arrives.
     */
    private String bnm_type = "";
    private String bnm;

    @Override
    protected void initPresenter() {
        mPresenter = new WarnInfoPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        refresh.setOnRefreshListener(this);
        setStartDatePicker(start_time_tv);
        setEndDatePicker(end_time_tv);
        alarm_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LogRunAdapter();
        // Sends the label text with ":00" added for seconds, so a label ending in "08:15" is sent
        // ending in "08:15:00". The labels must already hold their defaults, which is why the
        // pickers are set up before this call.
        mPresenter.getWarnInfos(bnm, "1", start_time_tv.getText() + ":00", end_time_tv.getText() + ":00");
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            bnm = getArguments().getString("bnm_fragment");
            bnm_type = getArguments().getString("bnm_type");
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        // Subtracting from the day field lets Calendar roll back across month and year boundaries.
        c.add(Calendar.DAY_OF_MONTH, -30);
        YesToday = sdf.format(c.getTime());
        currrentTime = sdf.format(date);
    }

    @Override
    protected void initNet() {

    }

    @Override
    public void success(WarmInfo info) {
        // When data is null the previous adapter contents stay on screen, but the spinner is still
        // stopped below.
        if (info.getData() != null) {
            adapter.setDatas(getContext(), info.getData(), Integer.parseInt(bnm_type));
            alarm_rv.setAdapter(adapter);
        }
        if(refresh.isRefreshing()){
            refresh.setRefreshing(false);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_alarm_msg;
    }


    /**
     * 设置结束时间
     */
    private void setEndDatePicker(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker range runs from a fixed earliest value up to currrentTime, which was
                // captured in initData, so later times cannot be chosen.
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", currrentTime);
                customDatePicker.showSpecificTime(true); // 显示时和分
                customDatePicker.setIsLoop(false); // 不允许循环滚动
                // Opens the picker on the present moment, not on the label's current value.
                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
        // Fills the label only when it is empty, so text already chosen survives a repeat call.
        if (TextUtils.isEmpty(textView.getText().toString())) {
            textView.setText(currrentTime);
        }
    }

    /**
     * 设置开始时间
     */
    private void setStartDatePicker(final TextView textView) {

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", currrentTime);
                customDatePicker.showSpecificTime(true); // 显示时和分
                customDatePicker.setIsLoop(false); // 不允许循环滚动
                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
        if (TextUtils.isEmpty(textView.getText().toString())) {
            // The start label defaults to YesToday, 30 days back.
            textView.setText(YesToday);
        }
    }

    @Override
    public void onRefresh() {
        // Re-queries with the labels' current text, so newly picked times take effect only on
        // refresh.
        mPresenter.getWarnInfos(bnm, "1", start_time_tv.getText() + ":00", end_time_tv.getText() + ":00");
    }
}
