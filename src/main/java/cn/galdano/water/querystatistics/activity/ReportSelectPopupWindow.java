/*
 * Shows a drop-down popup where the user picks one river from a two-column grid and a start and
 * end time, then reports the choice through OkClickListener. The constructor inflates the layout
 * and at once requests the river list from the server. On success that list is stored in infos,
 * the first river's id becomes the default choice, and the grid is built. Tapping a grid cell only
 * updates the shared id field, and each time row opens a CustomDatePicker that writes into its
 * TextView. The confirm button reads id and both TextViews at that moment and passes them to the
 * listener set through setListener.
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
import cn.galdano.water.querystatistics.entity.AreaInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择河道及起止时间弹窗
 */
public class ReportSelectPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Must be an Activity, because show casts it to one when measuring the screen.
     */
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView river_rv;
    private TextView choosetime1,choosetime2;
    private List<AreaInfo> datas;
    private List<RiverInfo> infos;
    /**
     * Currently selected river id: 0 until the river list loads, then the first river's id, then
     * whatever grid cell was tapped last.
     */
    private int id = 0;
    /**
     * Receives the confirm result; while it is null the confirm button does nothing.
     */
    private OkClickListener listener;

    ReportSelectPopupWindow(Context context) {
        this.context = context;
        infos = new ArrayList<>();
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // init sends the network request, so river loading starts as soon as the window is
        // constructed, before it is ever shown.
        init();
    }

    private void init(){
        View view = inflater.inflate(R.layout.activity_select_report,null);
        setContentView(view);

        river_rv = view.findViewById(R.id.river_rv);
        RelativeLayout rl1 = view.findViewById(R.id.choosetime1_rl);
        RelativeLayout rl2 = view.findViewById(R.id.choosetime2_rl);
        choosetime1 = view.findViewById(R.id.choosetime1_tv);
        choosetime2 = view.findViewById(R.id.choosetime2_tv);

        TextView ok_tv = view.findViewById(R.id.ok_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        //设置宽度为屏幕的三分之二
        setWidth(ScreenUtils.getScreenWidth()*2/3);
        // 这里如果不设为true，控件就无法获取焦点，所以就无法响应点击事件了
        setFocusable(true);
        // 设置透明背景
        setBackgroundDrawable(new ColorDrawable(0));
        // 设为false点击PopupWindow外部时，窗口不消失
        setOutsideTouchable(false);
        // All four clickable views share this window's onClick, which dispatches on the view id.
        ok_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        getAllRiver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok_tv:
                // getText() returns a CharSequence, and appending "" turns it into a String; if no
                // time was picked the empty string is passed on as is.
                String start_time = choosetime1.getText()+"";
                String end_time = choosetime2.getText()+"";
                // Confirm does not dismiss the window; closing it is left to the listener.
                if (null != listener) {
                    listener.ok(id,start_time,end_time);
                }
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.choosetime1_rl:
                chooseTime1();
                break;
            case R.id.choosetime2_rl:
                chooseTime2();
                break;
        }
    }

    private void chooseTime1(){
        CustomDatePicker mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Appending ":00" adds a seconds field, so a picked value ending in 08:30 is
                // shown, and later sent, as ending in 08:30:00.
                choosetime1.setText(String.format("%s:00",time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mTimerPicker.showSpecificTime(true); // 显示时和分
        mTimerPicker.setIsLoop(false); // 不允许循环滚动
        // contentEquals compares with the TextView's CharSequence directly: with no earlier pick
        // the picker opens at the current time, otherwise at the text already shown.
        if ("".contentEquals(choosetime1.getText())) {
            // 日期格式为yyyy-MM-dd HH:mm
            mTimerPicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        } else {
            mTimerPicker.show(choosetime1.getText() + "");
        }
    }

    /**
     * Same steps as chooseTime1, but the result goes into the end-time TextView.
     */
    private void chooseTime2(){
        CustomDatePicker mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                choosetime2.setText(String.format("%s:00",time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mTimerPicker.showSpecificTime(true); // 显示时和分
        mTimerPicker.setIsLoop(false); // 不允许循环滚动
        if ("".contentEquals(choosetime2.getText())) {
            // 日期格式为yyyy-MM-dd HH:mm
            mTimerPicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        } else {
            mTimerPicker.show(choosetime2.getText() + "");
        }
    }

    private void getAllRiver(){
        /* 构建URL */
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        // The token read from shared preferences is sent with the request; params stays empty.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        HashMap<String, String> params = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ret 1 marks success: the river array sits as a JSON string under data.data
                    // and is parsed with Gson into RiverInfo objects, replacing infos.
                    if (jsonObject.getInt("ret") == 1) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String data = jsonObject1.getString("data");
                        Gson gson = new Gson();
                        infos = gson.fromJson(data,new TypeToken<List<RiverInfo>>(){}.getType());
                        // An empty array makes get(0) throw, and the catch below absorbs it, so id
                        // keeps its earlier value and no grid is built.
                        id = infos.get(0).getId();
                        showRiver();
                    }else{

                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // Network failures are shown to the user as a toast of the error text.
                ToastUtils.showToast(error);
            }
        }, url, token, params);
    }

    /**
     * Builds a fresh adapter on each call and binds it to the grid.
     */
    private void showRiver(){
        RiverAdapter adapter = new RiverAdapter(context);
        adapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                // Only id changes here; the confirm button reads it later.
                id = infos.get(position).getId();
            }
        });
        // Marks the first river checked so the grid matches the default id set just before this
        // call.
        infos.get(0).setChecked(true);
        adapter.setDatas(infos);
        river_rv.setLayoutManager(new GridLayoutManager(context,2));
        river_rv.setAdapter(adapter);
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the window.
     */
    public ReportSelectPopupWindow setListener(OkClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sizes the window to run from the bottom of parent to the bottom of the screen, then anchors
     * it directly under parent.
     */
    public void show(View parent){
        Rect rect = new Rect();
        parent.getGlobalVisibleRect(rect);
        // Whether the navigation bar is shown decides which height parent's bottom is subtracted
        // from. For example, a height of 1920 and a parent bottom at 200 give a window 1720 tall.
        int h = ScreenUtils.isShowNavBar((Activity) context) ? ScreenUtils.getScreenHeight() - rect.bottom : ScreenUtils.getRealHeight() - rect.bottom;
        setHeight(h);
        // 显示PopupWindow
        showAsDropDown(parent,0, 0);
    }

    /**
     * 选中点击回调
     */
    interface OkClickListener{
        /**
         * Receives the selected river id and the start and end strings, each empty if never
         * picked.
         */
        void ok(int id,String start_time,String end_time);
    }

}
