/*
 * Shows a dialog for choosing a time range and a sampling interval, fetches historical data for
 * that range from the server and lists it in a RecyclerView. It also reports four checkbox choices
 * back to a registered ListenerSelect. initView prepares formatted times, chart axis settings,
 * default field values and date pickers, then sends a first request at once; each query click
 * sends another request with the current field values. postData posts the request and, on a
 * successful reply, hands the parsed HostoryInfo, the axis settings and the checkbox states to
 * HostoryDataAdapter. Submit passes the checkboxes on and closes the dialog; cancel only closes
 * it.
 */
package cn.galdano.water.fz.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.runControl.adapter.HostoryDataAdapter;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.entity.HostoryLocalInfo;
import cn.galdano.water.runControl.entity.HostoryPostInfo;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectTredParamsDialog extends BaseDialog {
    private Context context;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.hz_et)
    EditText hz_et;
    @BindView(R.id.query)
    TextView query;
    @BindView(R.id.hostory_rv)
    RecyclerView hostory_rv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.cb_3)
    CheckBox cb_3;
    @BindView(R.id.cb_4)
    CheckBox cb_4;

    /**
     * Formatted once in initData as yyyy-MM-dd HH:mm. It is the default end time and the latest
     * time both date pickers allow, so it does not advance while the dialog stays open.
     */
    private String currrentTime;
    /**
     * Same format, exactly one calendar day before currrentTime; it is the default start time.
     */
    private String YesToday;
    private SimpleDateFormat sdf;
    private HostoryDataAdapter adapter;
    /**
     * Chart axis settings passed to the adapter with every result; initData fills it with three
     * entries.
     */
    private List<HostoryLocalInfo> localInfos;
    /**
     * Data point names sent with every request; initView puts a single name in it.
     */
    private List<String> bnms;
    private LoadingDialog loadingDialog;

    /**
     * Public construction always applies the TakePhotoStyle theme through the private constructor.
     */
    public SelectTredParamsDialog(Context context) {
        this(context, R.style.TakePhotoStyle);
    }


    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_select_tred;
    }

    private SelectTredParamsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initData must run first, because it creates loadingDialog and the default time strings
        // that the date pickers and the first postData below depend on.
        initData();
        query.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        hz_et.setText("1");
        // These calls also fill empty time fields with yesterday and now, so the first request
        // covers the last day.
        setStartDatePicker(start_time_tv);
        setEndDatePicker(end_time_tv);
        bnms = new ArrayList<>();
        bnms.add("MZZBZ");
        adapter = new HostoryDataAdapter();
        // The adapter is attached to the list only when a successful reply arrives in postData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hostory_rv.setLayoutManager(linearLayoutManager);
        // Times gain ":00" seconds and the interval gains an "H" suffix, so the default "1" is
        // sent as "1H".
        postData(bnms, "", start_time_tv.getText() + ":00", end_time_tv.getText() + ":00",hz_et.getText().toString().trim()+"H");
    }

    private void initData() {
        loadingDialog=new LoadingDialog(getContext());
        // Locale.CHINA fixes how the time strings are formatted whatever the device locale is.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date currentTime = new Date();
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(currentTime);
        // Calendar arithmetic steps back one day correctly across month and year boundaries.
        gregorianCalendar.add(GregorianCalendar.DATE, -1);
        Date YesTodayTime = gregorianCalendar.getTime();
        YesToday = sdf.format(YesTodayTime);
        currrentTime = sdf.format(currentTime);

        localInfos = new ArrayList<>();

        // Y axis tick labels for each chart: six labels for the first two entries and seven for
        // the third, and each entry has a time x axis.
        String[] yData = new String[]{"0", "10", "20", "30", "40", "50"};
        String[] yData1 = new String[]{"0", "25", "50", "75", "100", "125"};
        HostoryLocalInfo hostoryLocalInfo = new HostoryLocalInfo();
        hostoryLocalInfo.setyData(yData);
        hostoryLocalInfo.setxName("时间");
        hostoryLocalInfo.setyName("频率");
        localInfos.add(hostoryLocalInfo);

        HostoryLocalInfo hostoryLocalInfo1 = new HostoryLocalInfo();
        hostoryLocalInfo1.setyData(yData1);
        hostoryLocalInfo1.setxName("时间");
        hostoryLocalInfo1.setyName("电流");
        localInfos.add(hostoryLocalInfo1);

        String[] yData2 = new String[]{"0", "0.5", "1.0", "1.5", "2.0","2.5","3.0"};
        HostoryLocalInfo hostoryLocalInfo2 = new HostoryLocalInfo();
        hostoryLocalInfo2.setyData(yData2);
        hostoryLocalInfo2.setxName("时间");
        hostoryLocalInfo2.setyName("液位");
        localInfos.add(hostoryLocalInfo2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.query:
                // The trimmed text is checked, so a field holding just spaces is rejected.
                if(TextUtils.isEmpty(hz_et.getText().toString().trim())){
                    ToastUtils.showToast("频率不为空");

                    // Returning here skips the request and leaves the current list as it is.
                    return;
                }
                postData(bnms, "", start_time_tv.getText() + ":00", end_time_tv.getText() + ":00",hz_et.getText().toString().trim()+"H");
                break;
            case R.id.submit_tv:
                // Reports the states of cb_1 to cb_4 in that order, matching the parameter order
                // of ListenerSelect.select. The dialog then closes whether or not a listener is
                // set.
                if(listenerSelect!=null){
                    listenerSelect.select(cb_1.isChecked(),cb_2.isChecked(),cb_3.isChecked(),cb_4.isChecked());
                }
                dismiss();
                break;

        }
    }

    private void postData(List<String> bnms, String type, String starttime, String endtime,String interval) {
        // The loading dialog is dismissed on every outcome below: success, a ret other than 1,
        // unparseable JSON, and request failure.
        loadingDialog.show();
        // The server host comes from ConfigManager, with a fixed port 10080 and a fixed path.
        String url = "http://" + ConfigManager.getInstance().getFzIp() + ":10080/api/history/datas";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        HostoryPostInfo hostoryPostInfo = new HostoryPostInfo();
        hostoryPostInfo.setBnms(bnms);
        // The request always asks for type "all".
        hostoryPostInfo.setType("all");
        hostoryPostInfo.setStarttime(starttime);
        hostoryPostInfo.setEndtime(endtime);
        hostoryPostInfo.setInterval(interval);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when ret is missing or not a number, so that
                    // case falls to the same failure toast as a malformed reply.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The TypeToken gives Gson the HostoryInfo type to map the whole reply
                        // body into.
                        HostoryInfo hostoryInfo = new Gson().fromJson(result, new TypeToken<HostoryInfo>() {
                        }.getType());
                        // The checkbox fields become null once the view bindings are cleared. A
                        // reply that arrives after that is parsed but not shown.
                        if(cb_1!=null&&cb_2!=null&&cb_3!=null&&cb_4!=null){
                            adapter.setDatas(getContext(), hostoryInfo, localInfos,cb_1.isChecked(),cb_2.isChecked(),cb_3.isChecked(),cb_4.isChecked());
                            // Because the adapter is attached only here, the list stays empty
                            // until the first successful reply.
                            hostory_rv.setAdapter(adapter);
                        }
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showToast("查询失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtils.showToast("查询失败");
                }

            }

            @Override
            public void failure(String errorMsg) {
                loadingDialog.dismiss();
                // The error text from the HTTP layer is shown unchanged.
                ToastUtils.showToast(errorMsg);
            }
        }, url, hostoryPostInfo);
    }


    //设置结束时间
    private void setEndDatePicker(final TextView textView) {
        // Each tap builds a new picker limited to times between the fixed lower bound and
        // currrentTime. The chosen text replaces the field's text and is read when the next query
        // is sent.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        textView.setText(time);

                    }
                }, "2000-01-01 0:0", currrentTime);

                // Enables hour and minute selection and turns off wrap-around scrolling.
                customDatePicker.showSpecificTime(true);
                customDatePicker.setIsLoop(false);
                // 显示时和分
                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

            }
        });
        // The default is written only when the field is empty, so any text already in the layout
        // is kept.
        String endTime = textView.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            textView.setText(currrentTime);
        }

    }

    //设置开始时间
    private void setStartDatePicker(final TextView textView) {
        // Same picker setup as the end field; only the default text differs.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        textView.setText(time);

                    }
                }, "2000-01-01 0:0", currrentTime);

                customDatePicker.showSpecificTime(true);
                customDatePicker.setIsLoop(false);// 设置是否循环滚动
                // 显示时和分
                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

            }
        });
        // An empty start field defaults to YesToday, one day before the end field's default.
        String startTime = textView.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            textView.setText(YesToday);
        }

    }

    @Override
    protected void doNet() {

    }

    /**
     * Callback for the submit button; the four flags are the states of cb_1 to cb_4.
     */
    public interface ListenerSelect{
        //是否频率、是否电流、是否液位 是否泥位
        void select(boolean hz,boolean dl,boolean yw,boolean nw);
    }

    /**
     * Null until setListenerSelect is called; until then, submit closes the dialog without
     * reporting anything.
     */
    private ListenerSelect listenerSelect;

    public void setListenerSelect(ListenerSelect listenerSelect){
        this.listenerSelect=listenerSelect;
    }
}
