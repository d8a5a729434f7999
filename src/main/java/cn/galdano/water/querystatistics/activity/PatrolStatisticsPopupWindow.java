/*
 * Drop-down filter panel for patrol statistics. The user picks a water channel from a two-column
 * list and a start and end time, and OK passes these to an OkClickListener. The constructor
 * inflates the layout and fetches the channel list from the server at once. A successful response
 * fills infos, sets water_id to the first channel and builds the list. Date pickers write the
 * times into text fields, which are read back when OK is pressed. show sizes the window to reach
 * from the anchor's bottom to the bottom of the screen.
 */
package cn.galdano.water.querystatistics.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PatrolStatisticsPopupWindow extends PopupWindow implements View.OnClickListener{
    private TextView choosetime1,choosetime2;
    private Context context;
    private LayoutInflater inflater;
    private OkClickListener listener;
    private RecyclerView river_rv;
    /**
     * Channel list from the server; it stays null until getAllRiver succeeds.
     */
    private List<RiverInfo> infos;
    /**
     * Selected channel id. It is set to the first channel on load and changed by taps in the list,
     * and it stays 0 if the load never succeeds.
     */
    private int water_id;
    private String start;
    private String end;

    PatrolStatisticsPopupWindow(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);

        init();
    }

    private void init(){
        View v=inflater.inflate(R.layout.dialog_select_patrol,null);
        setContentView(v);
        RelativeLayout choosetime1_rl = v.findViewById(R.id.choosetime1_rl);
        RelativeLayout choosetime2_rl = v.findViewById(R.id.choosetime2_rl);
        choosetime1 = v.findViewById(R.id.choosetime1_tv);
        choosetime2 = v.findViewById(R.id.choosetime2_tv);
        TextView ok = v.findViewById(R.id.ok_tv);
        TextView cancel = v.findViewById(R.id.cancel_tv);
        river_rv = v.findViewById(R.id.river_rv);
        //初始化界面
        setWidth(ScreenUtils.getScreenWidth() * 2 / 3);
        setFocusable(true);
        //透明背景
        setBackgroundDrawable(new ColorDrawable(0x0));
        setOutsideTouchable(false);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        choosetime1_rl.setOnClickListener(this);
        choosetime2_rl.setOnClickListener(this);

        getAllRiver();
    }

    //获取渠道列表
    private void getAllRiver() {
        // The request carries the stored token and an empty parameter map.
        String url = ConfigManager.getInstance().getSzServer()+"/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");

        HashMap<String,String> params = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                // Expects a body with ret and msg, and a data object whose data field is read as
                // text and parsed by Gson into a list of RiverInfo.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1){
                        JSONObject data = jsonObject.getJSONObject("data");
                        String data1 = data.getString("data");
                        Gson gson = new Gson();
                        infos = gson.fromJson(data1,new TypeToken<List<RiverInfo>>(){}.getType());
                        // An empty list throws here, and the catch below only prints the error. In
                        // that case no channel list is shown and water_id keeps its earlier value.
                        water_id = infos.get(0).getId();
                        showRiver();
                    }else {
                        // Any ret other than 1 shows the server's msg as a toast.
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                ToastUtils.showToast(s);
            }
        },url,token,params);
    }

    //渲染渠道列表
    private void showRiver() {
        RiverAdapter adapter = new RiverAdapter(context);
        adapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                // A tap only changes the id that OK will pass to the listener.
                water_id = infos.get(position).getId();
            }
        });
        // The first item is marked checked to match the default water_id set just before this
        // call.
        infos.get(0).setChecked(true);
        adapter.setDatas(infos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
        river_rv.setLayoutManager(gridLayoutManager);
        river_rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.choosetime1_rl:
                //选择日期
                chooseTime1();
                break;
            case R.id.choosetime2_rl:
                //选择日期
                chooseTime2();
                break;
            case R.id.ok_tv:
                // Concatenating with an empty string turns the CharSequence into a String, so a
                // time that was never picked gives an empty string. The window stays open after
                // OK.
                start = ""+choosetime1.getText();
                end = ""+choosetime2.getText();
                if (null!=listener){
                    listener.ok(water_id,start,end);
                }
                break;
        }
    }

    //开始时间
    private void chooseTime1(){
        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns a time to the minute, and ":00" adds the seconds, so
                // yyyy-MM-dd HH:mm becomes yyyy-MM-dd HH:mm:00.
                choosetime1.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
        // An empty field opens the picker at the current time; otherwise it opens at the time
        // already shown.
        if("".contentEquals(choosetime1.getText())){
            customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        }
        else{
            customDatePicker.show(choosetime1.getText()+"");
        }
    }

    //结束时间
    private void chooseTime2(){
        CustomDatePicker customDatePicker2 = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Same format as the start time: ":00" adds the seconds to the picked minute.
                choosetime2.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(false);
        if("".contentEquals(choosetime2.getText())){
            customDatePicker2.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        }
        else{
            customDatePicker2.show(choosetime2.getText()+"");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public PatrolStatisticsPopupWindow setListener(OkClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(View dropView){
        Rect rect = new Rect();
        dropView.getGlobalVisibleRect(rect);
        int h = 0;
        // context must be an Activity here, or the cast throws. The nav-bar check chooses which
        // screen height is taken as the bottom edge.
        if(ScreenUtils.isShowNavBar((Activity) context)){
            h = ScreenUtils.getScreenHeight() - rect.bottom;
        }
        else{
            h = ScreenUtils.getRealHeight() - rect.bottom;
        }
        // Example: with the anchor's visible bottom at 300 px and a chosen screen height of 1920
        // px, the window is 1620 px tall.
        setHeight(h);
        showAsDropDown(dropView,0,0);
    }

    /**
     * Receives the chosen channel id and the start and end text, either of which may be empty.
     */
    interface OkClickListener{
        void ok(int water_id,String s,String e);
    }

}
