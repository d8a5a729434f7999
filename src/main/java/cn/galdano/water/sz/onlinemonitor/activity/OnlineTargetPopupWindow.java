package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.onlinemonitor.entity.OutfallAndStationInfo;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup of the online monitoring screen: the outfalls (type 2, shown first) or the stations (type
 * 1) in a two-column grid. The first load reports its first point through initComplete, OK the
 * chosen one through ok, both as (name, code, id, type).
 */
public class OnlineTargetPopupWindow extends PopupWindow implements View.OnClickListener {
    private final Context context;
    private final RecyclerView facility_rv;
    private final FacilityAdapter adapter;
    private List<OutfallAndStationInfo> datas;
    private OutfallAndStationInfo current;
    private int currentTypeID = 2;
    private boolean first = true;
    private OkClickListener listener;

    OnlineTargetPopupWindow(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.activity_online_popupwindow, null);
        setContentView(view);
        setWidth(ScreenUtils.getScreenWidth() * 2 / 3);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        RadioButton select2_rb = view.findViewById(R.id.select2_rb);
        select2_rb.setChecked(true);
        view.findViewById(R.id.select1_rb).setOnClickListener(this);
        select2_rb.setOnClickListener(this);
        view.findViewById(R.id.ok_tv).setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        facility_rv = view.findViewById(R.id.facility_rv);
        facility_rv.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new FacilityAdapter(context);
        adapter.setOnClickListener(new FacilityAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                current = datas.get(position);
            }
        });
        facility_rv.setAdapter(adapter);
        getFacilities(currentTypeID);
    }

    private void getFacilities(final int typeId) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("facility_type_id", typeId + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("ret") != 1) {
                        ToastUtils.showToast(object.getString("msg"));
                        return;
                    }
                    datas = new Gson().fromJson(object.getString("data"), new TypeToken<List<OutfallAndStationInfo>>() {
                    }.getType());
                    currentTypeID = typeId;
                    current = datas.isEmpty() ? null : datas.get(0);
                    if (current != null) {
                        current.setChecked(true);
                    }
                    adapter.setDatas(datas);
                    if (first && current != null && listener != null) {
                        first = false;
                        listener.initComplete(current.getName(), current.getCode(), current.getId(), typeId + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        }, ConfigManager.getInstance().getSzServer() + "/patorl/get_facility_by_type", token, params);
    }

    public OnlineTargetPopupWindow setListener(OkClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select1_rb:
                getFacilities(1);
                break;
            case R.id.select2_rb:
                getFacilities(2);
                break;
            case R.id.ok_tv:
                if (listener != null && current != null) {
                    listener.ok(current.getName(), current.getCode(), current.getId(), currentTypeID + "");
                }
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    /**
     * Shows the popup below anchor, down to the bottom of the screen.
     */
    public void show(View anchor) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        setHeight(ScreenUtils.getScreenHeight() - rect.bottom);
        showAsDropDown(anchor, 0, 0);
    }

    interface OkClickListener {
        void ok(String name, String code, int id, String typeId);

        void initComplete(String name, String code, int id, String typeId);
    }
}
