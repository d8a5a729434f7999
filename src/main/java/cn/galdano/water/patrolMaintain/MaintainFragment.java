/*
 * Lists maintenance plans for a date range and a status, fetched from the server and shown through
 * MaintainAdapter over the shared plans list. The first load uses today for both ends and status
 * 4. Changing the status radio button or picking either date calls reLoad, which rebuilds the
 * query from the two date labels and the current status. LoadData clears the list, shows a loading
 * dialog and sends the request; the callback posts parsed rows to the handler, which fills the
 * list, toggles the blank placeholder and closes the dialog. Tapping a row opens MaintainActivity
 * for that plan.
 */
package cn.galdano.water.patrolMaintain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintainFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener{
    private View view;
    private MaintainAdapter adapter;
    private List<Plan> plans = new ArrayList<>();
    private ListView listView;
    private View blankView;
    /**
     * Status code sent to the server, set by the radio group: 4 not received, 5 received, 6 work
     * prepared, 7 uploaded.
     */
    private int status;
    /**
     * Incremented on every load. A response adds its rows only if its id still equals this
     * counter, so only the newest request fills the list.
     */
    private int requestCount = 0;
    private LoadingDialog dialog;
    private final String TAG = "MaintainFragment";

    private static final int SUCCESS = 123;
    private static final int FAIL = -123;

    /**
     * SUCCESS swaps between the blank placeholder and the list depending on whether any plan came
     * back. FAIL closes the loading dialog and shows a toast.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SUCCESS:
                    dialog.dismiss();
                    if (plans.isEmpty()){
                        blankView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else{
                        blankView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case FAIL:
                    Object obj = msg.obj;
                    if (obj == null || obj instanceof String){
                        ToastUtils.showToast("查询失败");
                    }
                    dialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, because LoadData calls notifyDataSetChanged on the
        // adapter that initView creates.
        view = inflater.inflate(R.layout.maintain_plan_layout, container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        view.findViewById(R.id.start_time).setOnClickListener(this);
        view.findViewById(R.id.end_time).setOnClickListener(this);

        TextView start_time_tv = (TextView) view.findViewById(R.id.start_time_tv);
        TextView end_time_tv = (TextView) view.findViewById(R.id.end_time_tv);
        // Both ends start as today in yyyy/MM/dd form. After a pick, chooseTime writes the date
        // part in yyyy-MM-dd form instead, and reLoad sends whichever text is showing.
        start_time_tv.setText(TimeUtils.getCurrentTime("yyyy/MM/dd"));
        end_time_tv.setText(TimeUtils.getCurrentTime("yyyy/MM/dd"));

        initStatus();
        listView = (ListView) view.findViewById(R.id.listView);
        blankView = view.findViewById(R.id.blank);
        adapter = new MaintainAdapter(getContext(), plans);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * First query covers today to today with status 4, the not-received code the radio group also
     * maps.
     */
    private void initData() {
        status = 4;
        Map<String, String> param = new HashMap<>();
        param.put("firsttime", TimeUtils.getCurrentTime("yyyy/MM/dd"));
        param.put("lasttime", TimeUtils.getCurrentTime("yyyy/MM/dd"));
        param.put("status", ""+status);
        LoadData(param);
    }

    /**
     * Each call makes a new dialog and overwrites the field, so the handler dismisses the latest
     * one. plans is cleared, and the adapter told so, before the request; SUCCESS refills it.
     */
    private void LoadData(Map<String, String> param){
        dialog = new LoadingDialog(getContext());
        dialog.show();
        dialog.setText("查询中");
        plans.clear();
        adapter.notifyDataSetChanged();
        // Captured before the request so the callback can later compare it with requestCount.
        final int requestId = ++requestCount;
        String url = ConfigManager.getInstance().getDServer() + "/maintain/plan/list2";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        // Logs only whether a token exists, not its value.
        LogUtils.debug(TAG, "token:" + (TextUtils.isEmpty(token) ? "empty" : "present"));
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // A ret of 1 means success. A missing ret or a non-JSON body throws
                    // JSONException and ends in FAIL; other ret values post FAIL with text such as
                    // "ret:0".
                    int ret = object.getInt("ret");
                    if        (ret == 1){//success
                        Gson gson = new Gson();
                        LogUtils.debug(TAG, object.getJSONArray("data").toString());
                        List<Plan> plans0 = gson.fromJson(object.getJSONArray("data").toString(),  new TypeToken<List<Plan>>(){}.getType());
                        // Rows from a request that a newer one has replaced are not added.
                        handler.post(() -> {
                            if (requestId == requestCount) plans.addAll(plans0);
                        });
                        // The runnable and this message go to the same handler queue in that
                        // order, so the rows are added before SUCCESS checks plans.isEmpty and
                        // refreshes the adapter.
                        handler.sendEmptyMessage(SUCCESS);
                    }else                   {//fail
                        Message obtain = MessageUtils.create("ret:" + ret, FAIL);
                        handler.sendMessage(obtain);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message obtain = MessageUtils.create("parse json exception", FAIL);
                    handler.sendMessage(obtain);
                }
            }

            @Override
            public void fail(String errorMsg) {
                // A transport failure sends FAIL with no obj, which the handler still answers with
                // the failure toast.
                handler.sendEmptyMessage(FAIL);
            }
        }, url, token, param);
    }

    /**
     * Each checked change sets the status code and reloads at once. An id outside the four cases
     * keeps the previous status but still reloads.
     */
    private void initStatus() {
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.status);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.not_received:
                        status = 4;
                        break;
                    case R.id.received:
                        status = 5;
                        break;
                    case R.id.complete_work_prepare:
                        status = 6;
                        break;
                    case R.id.uploaded:
                        status = 7;
                        break;
                }
                reLoad();
            }
        });
    }

    /**
     * Dates are read back from the two labels, so the query uses exactly what is displayed.
     */
    private void reLoad() {
        Map<String, String> param = new HashMap<>();
        String firstTime = getTextViewContent(R.id.start_time_tv);
        String lastTime = getTextViewContent(R.id.end_time_tv);

        param.put("firsttime", firstTime);
        param.put("lasttime", lastTime);
        param.put("status", ""+status);
        LoadData(param);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The position indexes plans directly because the adapter exposes no items. The plan goes
        // into a Bundle stored under "bundle", the shape MaintainActivity reads.
        Plan plan = plans.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("plan", plan );
        intent.putExtra("bundle", bundle);
        intent.setClass(getContext(), MaintainActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start_time:
                chooseTime(R.id.start_time_tv);
                break;
            case R.id.end_time:
                chooseTime(R.id.end_time_tv);
                break;
        }
    }

    /**
     * Returns the label's trimmed text, or an empty string when it has none.
     */
    private String getTextViewContent(int resId){
        CharSequence text = ((TextView) view.findViewById(resId)).getText();
        if (!TextUtils.isEmpty(text))
            return text.toString().trim();
        return "";
    }

    private void chooseTime(final int id) {
        CustomDatePicker customDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { //回调接口，获得选中的时间
                // The picker returns date and time separated by a space, and only the part before
                // it is kept, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd".
                int index = time.indexOf(" ");
                String currentTime = time.substring(0, index);
                ((TextView) view.findViewById(id)).setText(currentTime);
                reLoad();
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 日期格式: yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd")); // 初始显示当前时间
    }
}
