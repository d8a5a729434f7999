/*
 * Lists warning records of type "4" for one bnm within a chosen time range, with pull-to-refresh.
 * initData reads bnm from the arguments and computes two default texts in "yyyy-MM-dd HH:mm" form:
 * the time 30 days back and the current time. initView puts them into the start and end fields,
 * wires the date pickers and issues the first request. Each request appends ":00" to both field
 * texts to add seconds, and success fills the list and stops the refresh spinner. onRefresh
 * repeats the request with whatever times the fields show at that moment.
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
import cn.galdano.water.runControl.adapter.AlarmMsgAdapter;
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

/**
 * 报警短信
 */
public class AlarmMsgFragment extends BaseFragment<WarnInfoPresenter> implements WarnInfoContract.View , SwipeRefreshLayout.OnRefreshListener {

    RecyclerView alarm_rv;

    TextView start_time_tv;

    TextView end_time_tv;

    SwipeRefreshLayout refresh;

    private SimpleDateFormat sdf;
    private AlarmMsgAdapter adapter;
    /**
     * The start default, the moment 30 days before initData ran, formatted by sdf.
     */
    private String YesToday;
    /**
     * The end default and the latest time either picker allows; it is set once in initData and
     * does not advance while the fragment stays open.
     */
    private String currrentTime;
    /**
     * Stays null when the fragment has no arguments, and is then sent as null in every request.
     */
    private String bnm;

    @Override
    protected void initPresenter() {
        mPresenter = new WarnInfoPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_alarm_msg;
    }

    @Override
    protected void initView() {
        //下拉刷新
        refresh.setOnRefreshListener(this);
        
        //时间选择器
        setStartDatePicker(start_time_tv);

        // Both pickers are set up before the request because they fill empty fields with the
        // defaults and the request reads those texts; initData must already have run for the
        // defaults to exist.
        setEndDatePicker(end_time_tv);

        //设置列表布局
        alarm_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        //适配器
        adapter = new AlarmMsgAdapter();
        //请求数据
        mPresenter.getWarnInfos(bnm, "4", start_time_tv.getText() + ":00", end_time_tv.getText() + ":00");
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {
        //获取bnm
        if (getArguments() != null){
            // The key "bnm_fragment" must match the one used by whoever builds this fragment's
            // arguments.
            bnm = getArguments().getString("bnm_fragment");
        }


        // Uses the same pattern as the pickers, so the defaults look like picked values and take
        // ":00" in the same way.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        //获取时间
        Date date = new Date();

        //当前时间
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        //日期 - 30
        c.add(Calendar.DAY_OF_MONTH, -30);
        // Calendar.add goes back 30 days and rolls the month and year back when needed.
        Date beforeTime = c.getTime();

        YesToday = sdf.format(beforeTime);
        currrentTime = sdf.format(date);
    }

    @Override
    public void success(WarmInfo info) {
        //设置数据
        if (info.getData() != null){
            // When data is null the list keeps what it showed before; otherwise the adapter is
            // given the new data and attached again on every success.
            adapter.setDatas(getContext(), info.getData());
            alarm_rv.setAdapter(adapter);
        }

        // Runs for the first load as well; the check means the call only acts when a pull started
        // the request.
        if (refresh.isRefreshing()) refresh.setRefreshing(false);
    }


    /**
     * 结束时间
     * @param textView
     */
    private void setEndDatePicker(TextView textView) {
        final CustomDatePicker.ResultHandler handler = new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // 回调接口，获得选中的时间
                textView.setText(time);
            }
        };

        // The picker is limited to the span from the start of 2000 to currrentTime and opens at
        // the present time. The field always keeps a default so that a request never sends a lone
        // ":00", which is what an empty field would give.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日期格式为yyyy-MM-dd HH:mm
                CustomDatePicker picker = new CustomDatePicker(getContext(), handler, "2000-01-01 0:0", currrentTime);
                picker.showSpecificTime(true); // 显示时和分
                picker.setIsLoop(false); // 不允许循环滚动
                //获取当前时间
                picker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

            }
        });
        // 每次时间必须选项默认时间
        if (TextUtils.isEmpty(textView.getText().toString()))
            textView.setText(currrentTime);

    }

    /**
     * 开始时间
     * @param textView
     */
    private void setStartDatePicker(TextView textView) {
        final CustomDatePicker.ResultHandler handler = new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // 回调接口，获得选中的时间
                textView.setText(time);
            }
        };

        // Works like the end picker, except that the default for an empty field is YesToday, 30
        // days back.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日期格式为yyyy-MM-dd HH:mm
                CustomDatePicker picker = new CustomDatePicker(getContext(), handler, "2000-01-01 0:0", currrentTime);
                picker.showSpecificTime(true); // 显示时和分
                picker.setIsLoop(false); // 不允许循环滚动
                //获取当前时间
                picker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

            }
        });
        // 每次时间必须选项默认时间
        if (TextUtils.isEmpty(textView.getText().toString()))
            textView.setText(YesToday);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Reads both fields at the moment of the pull, so times picked since the last load take
        // effect, while bnm and type stay as in the first request.
        mPresenter.getWarnInfos(bnm, "4", start_time_tv.getText() + ":00", end_time_tv.getText() + ":00");
    }
}
