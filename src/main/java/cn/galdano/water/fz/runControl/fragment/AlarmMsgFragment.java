/*
 * Lists alarm records for one bnm over a chosen time range, with pull-to-refresh. initData reads
 * bnm from the arguments and formats two default times at minute precision: thirty days back, and
 * now. initView relies on initData having run first, since it writes those defaults into any empty
 * time field and sends the first query. Each query appends ":00" to both field texts and passes
 * type "4" to the presenter. success fills the adapter and stops the refresh spinner.
 */
package cn.galdano.water.fz.runControl.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.runControl.adapter.AlarmMsgAdapter;
import cn.galdano.water.fz.runControl.contract.WarnInfoContract;
import cn.galdano.water.runControl.entity.WarmInfo;
import cn.galdano.water.fz.runControl.presenter.WarnInfoPresenter;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class AlarmMsgFragment extends BaseFragment<WarnInfoPresenter> implements WarnInfoContract.View
            , SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.alarm_rv)
    RecyclerView alarm_rv;

    @BindView(R.id.start_time_tv)
    TextView start_time_tv;

    @BindView(R.id.end_time_tv)
    TextView end_time_tv;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private AlarmMsgAdapter adapter;
    private String bnm;

    /**
     * Uses the pattern yyyy-MM-dd HH:mm, the same one passed to the picker's show call.
     */
    private SimpleDateFormat sdf;
    /**
     * YesToday holds the start default, thirty days before the moment initData ran.
     */
    private String YesToday;
    /**
     * currrentTime holds the end default and also the upper bound of both pickers.
     */
    private String currrentTime;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_alarm_msg;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new WarnInfoPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initView() {
        refresh.setOnRefreshListener(this);

        //设置时间
        setStartDatePicker(start_time_tv);
        // The picker setup also fills empty fields with the defaults, so it must run before the
        // query below reads those fields.
        setEndDatePicker(end_time_tv);

        //初始化数据
        alarm_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here but attached to the list only in success.
        adapter=new AlarmMsgAdapter();
        // Appending ":00" turns each minute value into an HH:mm:ss string for the request.
        mPresenter.getWarnInfos(bnm,"4",start_time_tv.getText()+":00",end_time_tv.getText()+":00");
    }

    @Override
    protected void initData() {
        // Without arguments, bnm stays null and is still sent in every query.
        if (getArguments()!=null) {
            bnm = getArguments().getString("bnm_fragment");
        }

        //获取初始时间
        sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date =new Date();
        Calendar calendar=new GregorianCalendar();
        calendar.setTime(date);
        // calendar.DATE is the static Calendar.DATE reached through the instance. Subtracting 30
        // days rolls back across month and year boundaries as needed.
        calendar.add(calendar.DATE,-30);
        YesToday = sdf.format(calendar.getTime());
        currrentTime=sdf.format(date);
    }

    @Override
    public void success(WarmInfo warmInfo) {
        // If data is null, the list keeps its previous contents, but the spinner is still stopped
        // below.
        if (warmInfo.getData()!=null) {
            adapter.setDatas(getContext(), warmInfo.getData());
            alarm_rv.setAdapter(adapter);
        }

        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Makes the end field open a picker that is bounded by a fixed earliest value and by
     * currrentTime; the chosen text replaces the field.
     */
    private void setEndDatePicker(final TextView textView){
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDatePicker customDatePicker1 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", currrentTime); // 初始日期时间值
                customDatePicker1.showSpecificTime(true); // 显示时和分
                customDatePicker1.setIsLoop(false); // 不允许循环滚动

                // The picker opens at the present minute, which is read again on each click.
                customDatePicker1.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

            }
        });


        // Only an empty field receives currrentTime; any existing text is left as it is.
        if (TextUtils.isEmpty(textView.getText().toString())){
            textView.setText(currrentTime);
        }
    }

    /**
     * Works like setEndDatePicker, except that an empty field defaults to YesToday.
     */
    private void setStartDatePicker(final TextView textView){
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDatePicker customDatePicker1 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", currrentTime); // 初始日期时间值
                customDatePicker1.showSpecificTime(true); // 显示时和分
                customDatePicker1.setIsLoop(false); // 不允许循环滚动

                customDatePicker1.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

            }
        });


        if (TextUtils.isEmpty(textView.getText().toString())){
            textView.setText(YesToday);
        }
    }

    @Override
    public void onRefresh() {
        // Re-queries with whatever the two fields show now, so a newly picked range takes effect
        // on the next pull.
        mPresenter.getWarnInfos(bnm,"4",start_time_tv.getText()+":00",end_time_tv.getText()+":00");
    }
}
