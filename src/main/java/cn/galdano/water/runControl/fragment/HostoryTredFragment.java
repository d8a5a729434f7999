/*
 * Shows a history-trend screen with two date-time fields, a text field for a span, four check
 * boxes and a horizontal list. Each request goes to HostoryPresenter with a one-item code list,
 * the start and end text with ":00" appended, and the trimmed span with an "H" suffix. Results
 * arrive in success, which passes them to HostoryDataAdapter along with the three axis
 * descriptions built in initData and the current check box states. One request is sent while the
 * view is set up, and another each time the query view is clicked.
 */
package cn.galdano.water.runControl.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.runControl.adapter.HostoryDataAdapter;
import cn.galdano.water.runControl.contract.HostoryContract;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.entity.HostoryLocalInfo;
import cn.galdano.water.runControl.presenter.HostoryPresenter;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 历史趋势的fragment 包括多个可选的趋势，时间选择，时间长度可选
 */

public class HostoryTredFragment extends BaseFragment<HostoryPresenter> implements HostoryContract.View, View.OnClickListener {
    TextView start_time_tv;
    TextView end_time_tv;
    TextView query;
    EditText hz_tv;
    RecyclerView hostory_rv;
    CheckBox cb_1;
    CheckBox cb_2;
    CheckBox cb_3;
    CheckBox cb_4;
    /**
     * Pattern "yyyy-MM-dd HH:mm" in Locale.CHINA. The time fields hold text in this form, and
     * ":00" is appended before each request to add the seconds.
     */
    private SimpleDateFormat sdf;
    /**
     * Assigned once in initData to the moment one day before. It is the default text of the start
     * field.
     */
    private String YesToday;   //获取昨天的日期
    /**
     * Assigned once in initData. It is the end field's default and the latest time either picker
     * allows, so that limit stays fixed while the fragment lives.
     */
    private String currrentTime; //获取当前时间
    private HostoryDataAdapter adapter;
    /**
     * Codes sent with every request. It holds the single entry "MZZBZ" and is reused unchanged by
     * the query button.
     */
    private List<String> bnms;
    /**
     * Three axis descriptions, in the order frequency, current and level, each with a time x axis.
     * They are passed unchanged to the adapter on every result.
     */
    private List<HostoryLocalInfo> localInfos;

    @Override
    protected void initPresenter() {
        mPresenter = new HostoryPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        query.setOnClickListener(this);
        // The span starts at "1", so the first request asks for "1H"; typing "2" would make the
        // next query send "2H".
        hz_tv.setText("1");
        setStartDatePicker(start_time_tv);
        setEndDatePicker(end_time_tv);
        bnms = new ArrayList<>();
        bnms.add("MZZBZ");
        // The first request sends an empty second argument, while the query button sends
        // "rt_level". The start and end text come from the fields the picker setup just filled.
        mPresenter.getHostoryData(bnms, "", start_time_tv.getText() + ":00", end_time_tv.getText() + ":00", hz_tv.getText().toString().trim() + "H");
        // The adapter is attached to the list only in success, after data has arrived.
        adapter = new HostoryDataAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hostory_rv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date dt = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dt);
        // Going through the calendar carries the change into month and year, so the first day of a
        // month steps back to the last day of the previous month.
        calendar.add(calendar.DATE, -1);//日期减一天
        YesToday = sdf.format(calendar.getTime());
        currrentTime = sdf.format(dt);
        localInfos = new ArrayList<>();
        // Each array holds the tick labels for one y axis. name3 has seven labels and the other
        // two have six.
        String[] name1 = {"0", "10", "20", "30", "40", "50"};
        String[] name2 = {"0", "25", "50", "75", "100", "125"};
     HostoryLocalInfo info=new HostoryLocalInfo();
        info.setyData(name1);
        info.setxName("时间");
        info.setyName("频率");
        localInfos.add(info);
        HostoryLocalInfo infor=new HostoryLocalInfo();
        infor.setyData(name2);
        infor.setxName("时间");
        infor.setyName("电流");
        localInfos.add(infor);
        String[] name3 = {"0", "0.5", "1.0", "1.5", "2.0", "2.5", "3.0"};
        HostoryLocalInfo infot=new HostoryLocalInfo();
        infot.setyData(name3);
        infot.setxName("时间");
        infot.setyName("液位");
        localInfos.add(infot);
    }

    @Override
    protected void initNet() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hostory_tred;
    }

    @Override
    public void success(HostoryInfo info) {
        // Null results are skipped. The check box states are read at this moment, so changing a
        // box takes effect with the next result, not at once.
        if (null != info) {
            adapter.setDatas(getContext(), info, localInfos, cb_1.isChecked(), cb_2.isChecked(), cb_3.isChecked(), cb_4.isChecked());
            // Setting the adapter again after setDatas makes the list lay out its items anew from
            // the new data.
            hostory_rv.setAdapter(adapter);
        }
    }

    /**
     * Makes a click open a date-time picker limited to "2000-01-01 0:0" through currrentTime,
     * whose choice replaces the field's text. An empty field is filled with currrentTime.
     */
    private void setEndDatePicker(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", currrentTime);
                mDatePicker.showSpecificTime(true); // 显示时和分
                mDatePicker.setIsLoop(false); // 不允许循环滚动
                // The picker opens at the current clock time, not at the time already in the
                // field.
                mDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
        if (TextUtils.isEmpty(textView.getText().toString())) {
            textView.setText(currrentTime);
        }
    }

    /**
     * Works like setEndDatePicker, except that an empty field defaults to YesToday, so the first
     * request spans the last day.
     */
    private void setStartDatePicker(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", currrentTime);
                mDatePicker.showSpecificTime(true); // 显示时和分
                mDatePicker.setIsLoop(false); // 不允许循环滚动
                mDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
        if (TextUtils.isEmpty(textView.getText().toString())) {
            textView.setText(YesToday);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query:
                // Only emptiness of the trimmed text is checked, so whitespace-only input is
                // rejected.
                if (TextUtils.isEmpty(hz_tv.getText().toString().trim())) {
                    ToastUtils.showToast("频率不为空");
                } else {
                    // The fields are read at click time, so any picker changes made since the last
                    // query are included.
                    mPresenter.getHostoryData(bnms, "rt_level", start_time_tv.getText() + ":00", end_time_tv.getText() + ":00", hz_tv.getText().toString().trim() + "H");
                }
                break;
        }
    }
}
