/*
 * Drop-down picker that loads facilities of one type from the server, shows them two per row, and
 * reports the chosen facility's name, code, id and type as a string to an OkClickListener.
 * Construction inflates the layout and at once requests type 2. The radio buttons request type 1
 * or 2 again, and each successful response replaces the list, resets the selection to the first
 * entry and builds a new adapter. currentFacilityInfo is the selection shared by the network
 * callback, the adapter click and the OK button. initComplete is sent once, on the first
 * successful non-empty response that finds a listener set; ok is sent on each OK tap.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.onlinemonitor.entity.OutfallAndStationInfo;
import cn.galdano.water.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTargetPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private RecyclerView facility_rv;//设施类型
    private List<OutfallAndStationInfo> datas;
    private OkClickListener listener;

    /**
     * Passed back as a string with every callback; onClick changes it only after starting the
     * request for the new type.
     */
    private int currentTypeID = 2;//排口2，站点1
    private OutfallAndStationInfo currentFacilityInfo;

    /**
     * Ensures initComplete is sent at most once; it is cleared only when the callback actually
     * fires, so a listener set after an earlier response can still receive it later.
     */
    private boolean first = true;

    OnlineTargetPopupWindow(Context context){
        this.context = context;
        init();
    }

    //加载视图
    private void init(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_online_popupwindow,null);
        setContentView(contentView);
        RadioButton select1_rb = contentView.findViewById(R.id.select1_rb);
        RadioButton select2_rb = contentView.findViewById(R.id.select2_rb);
        facility_rv = contentView.findViewById(R.id.facility_rv);
        TextView ok_tv = contentView.findViewById(R.id.ok_tv);
        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);

        // Two thirds of the screen width, e.g. 1080 px gives 720.
        setWidth((ScreenUtils.getScreenWidth() * 2) / 3);

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);

        // Pre-checks the radio button that matches the default currentTypeID of 2.
        select2_rb.setChecked(true);

        select1_rb.setOnClickListener(this);
        select2_rb.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);

        // The first load starts during construction, before a chained setListener call has run.
        getAllFacility(currentTypeID);
    }

    private void getAllFacility(int typeId){
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_facility_by_type";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("facility_type_id",typeId + "");
        // The response is handled only when its ret field is 1; any other ret or a failure leaves
        // the list and the selection as they were, and malformed JSON is printed and ignored.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1) {
                        String da = jsonObject.getString("data");
                        Gson gson = new Gson();
                        datas = gson.fromJson(da,new TypeToken<List<OutfallAndStationInfo>>(){}.getType());
                        // The selection resets to the first entry on every load, or to null for an
                        // empty list, in which case OK does nothing.
                        currentFacilityInfo = datas.isEmpty() ? null : datas.get(0);
                        showData();
                        if(first){
                            if(listener != null && currentFacilityInfo != null){
                                listener.initComplete(currentFacilityInfo.getName(),currentFacilityInfo.getCode(),currentFacilityInfo.getId(),currentTypeID + "");
                                first = false;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMessage) {

            }
        },url,token,params);
    }

    private void showData(){
        // A fresh adapter is built for each load instead of updating the old one.
        FacilityAdapter adapter = new FacilityAdapter(context);
        adapter.setOnClickListener(new FacilityAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                // Tapping a facility only moves the selection; nothing is reported until OK is
                // pressed.
                currentFacilityInfo = datas.get(position);
            }
        });
        if(datas.size() != 0){
            // Marks the first entry checked so the list matches the selection reset in
            // getAllFacility.
            datas.get(0).setChecked(true);//默认第一个选中
        }
        adapter.setDatas(datas);
        facility_rv.setLayoutManager(new GridLayoutManager(context,2));
        facility_rv.setAdapter(adapter);
    }

    //按钮选择的监听
    public OnlineTargetPopupWindow setListener(OkClickListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onClick(View v) {
        // Switching type fetches again; the OK button does not close the window, only cancel does.
        switch (v.getId()){
            case R.id.select1_rb:
                getAllFacility(1);
                currentTypeID = 1;
                break;
            case R.id.select2_rb:
                getAllFacility(2);
                currentTypeID = 2;
                break;
            case R.id.ok_tv:
                if(listener != null && currentFacilityInfo != null)
                    listener.ok(currentFacilityInfo.getName(),currentFacilityInfo.getCode(),currentFacilityInfo.getId(),currentTypeID + "");
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    /**
     * Both callbacks receive the same four values: facility name, code, id and type id as a
     * string.
     */
    interface OkClickListener{
        void ok(String name,String code,int id,String typeId);
        void initComplete(String name,String code,int id,String typeId);
    }

    public void show(View clickView){
        Rect outRect = new Rect();
        clickView.getGlobalVisibleRect(outRect);
        int height = 0;
        // The height runs from the anchor's bottom edge to the bottom of the screen, choosing the
        // screen height or the real height depending on the navigation bar; e.g. 1920 minus a
        // bottom of 300 gives 1620. The context must be an Activity for this cast.
        if (ScreenUtils.isShowNavBar((Activity) context)) {
            height = ScreenUtils.getScreenHeight() - outRect.bottom;
        } else {
            height = ScreenUtils.getRealHeight() - outRect.bottom;
        }
        setHeight(height);
        //设置位置
        showAsDropDown(clickView, 0, 0);
    }
}
