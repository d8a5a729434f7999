/*
 * Offers a dropdown popup for a step-by-step choice: river, then facility type, then facility,
 * then workflow stage. Building the window inflates the layout, wires listeners and starts one
 * HTTP GET. Its JSON becomes a FileUploadInfo, and a Handler message fills the river grid. Each
 * click narrows the choice and clears everything chosen below it. "Confirm" packs the current
 * state into a ResultChooseInfo for the SetData callback registered through set(). show() sizes
 * the popup from the anchor's bottom edge down to the bottom of the screen.
 */
package cn.galdano.water.fileManager.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fileManager.adapter.DeviceAdapter;
import cn.galdano.water.fileManager.adapter.RiverAdapter;
import cn.galdano.water.fileManager.entity.DeviceEntity;
import cn.galdano.water.fileManager.entity.FileUploadInfo;
import cn.galdano.water.fileManager.entity.ResultChooseInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectPupWindow extends PopupWindow implements View.OnClickListener {
    Context context;
    RecyclerView river_rv;//河道
    TextView intercept_tv,//截流井
            storage_tv,//调蓄池
            pump_tv,//泵站
            gate_tv;//泵闸
    RecyclerView device_rv;//设施
    TextView install_tv,//安装
            fix_tv,//维护
            finish_tv,//竣工
            cancel,//取消
            conform;//确定
    LinearLayout type_ll,
            device_ll,
            flow_ll;
    /**
     * Rebuilt on each type click, and the list the device adapter shows, so a device click's
     * position indexes into this list.
     */
    private List<DeviceEntity> deviceList;
    /**
     * TYPE is 1–4 for the four facility buttons and flow is 1–3 for the three stage buttons. -1
     * means nothing is chosen; the confirm button checks flow for it.
     */
    private int TYPE = -1, flow = -1;
    /**
     * Empty strings mark "not chosen". The stage buttons test deviceId for emptiness before
     * accepting a click.
     */
    private String deviceId = "",
            riverId = "",
            RiverName = "",
            BelongName = "",
            flowName = "";
    private DeviceAdapter deviceAdapter;
    private RiverAdapter riverAdapter;
    private Drawable blueBg, glayBg;
    /**
     * The river entry picked in the river grid. Type clicks are refused while it is null, so no
     * facility type can be chosen before a river.
     */
    private FileUploadInfo.DataBeanX.DataBean dataSelectBean;
    private String TypeName = "";
    private SetData setData;

    /**
     * The message code that tells handler the response has been parsed into info.
     */
    private final int InitRiver = 1111;
    /**
     * Stays null until the request succeeds. River clicks and the pump and gate branches read it,
     * and these are reachable only after the river grid has been filled from it.
     */
    private FileUploadInfo info;

    /**
     * The no-argument Handler runs on the Looper of the thread that builds this window, so the
     * adapter is attached to river_rv on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == InitRiver) {
                riverAdapter.setDatas(context, info);
                river_rv.setAdapter(riverAdapter);
            }
        }
    };

    /**
     * Building the window also fires the network request through init(), so the data begins
     * loading before show() is called.
     */
    public DeviceSelectPupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Views are found by id here rather than through a binding class. Every field below is set
     * before any listener that reads it can fire.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_select, null);
        setContentView(view);
        river_rv = (RecyclerView) view.findViewById(R.id.river_rv);
        intercept_tv = (TextView) view.findViewById(R.id.intercept_tv);
        storage_tv = (TextView) view.findViewById(R.id.storage_tv);
        pump_tv = (TextView) view.findViewById(R.id.pump_tv);
        gate_tv = (TextView) view.findViewById(R.id.gate_tv);
        device_rv = (RecyclerView) view.findViewById(R.id.device_rv);
        install_tv = (TextView) view.findViewById(R.id.install_tv);
        fix_tv = (TextView) view.findViewById(R.id.fix_tv);
        finish_tv = (TextView) view.findViewById(R.id.finish_tv);
        type_ll = (LinearLayout) view.findViewById(R.id.type_ll);
        device_ll = (LinearLayout) view.findViewById(R.id.device_ll);
        flow_ll = (LinearLayout) view.findViewById(R.id.flow_ll);
        cancel = (TextView) view.findViewById(R.id.cancel);
        conform = (TextView) view.findViewById(R.id.conform);

        // blueBg marks the selected button and glayBg the unselected ones; setColor applies them.
        blueBg = context.getResources().getDrawable(R.drawable.shape_rect_line);
        glayBg = context.getResources().getDrawable(R.drawable.shape_rect_solid);

        intercept_tv.setOnClickListener(this);
        pump_tv.setOnClickListener(this);
        gate_tv.setOnClickListener(this);
        storage_tv.setOnClickListener(this);
        install_tv.setOnClickListener(this);
        fix_tv.setOnClickListener(this);
        finish_tv.setOnClickListener(this);
        cancel.setOnClickListener(this);
        conform.setOnClickListener(this);

        riverAdapter = new RiverAdapter();
        // Picking a river resets the whole chain below it. The type row is shown and the device
        // row hidden, TYPE is cleared, and resetDevice() clears the device and stage.
        riverAdapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView id) {
                type_ll.setVisibility(View.VISIBLE);
                device_ll.setVisibility(View.GONE);
                TYPE = -1;
                TypeName = "";
                resetDevice();
                riverAdapter.setPosition(context, position);
                // position comes from the river adapter, which was filled from this same info
                // list, so it indexes the same entries. The "" turns the numeric ID into a String.
                riverId = info.getData().getData().get(position).getID() + "";
                RiverName = info.getData().getData().get(position).getName();
                dataSelectBean = info.getData().getData().get(position);
            }
        });
        // Both grids lay out three cells per row.
        river_rv.setLayoutManager(new GridLayoutManager(context, 3));

        deviceAdapter = new DeviceAdapter();
        // Choosing a device reveals the stage row. It leaves any stage already picked in place, so
        // switching devices keeps flow.
        deviceAdapter.setOnClickListener(new DeviceAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                flow_ll.setVisibility(View.VISIBLE);
                deviceAdapter.setPosition(context, position);
                deviceId = deviceList.get(position).getId() + "";
                BelongName = deviceList.get(position).getName() + "";
            }
        });
        device_rv.setLayoutManager(new GridLayoutManager(context, 3));

        // Issued last, after both adapters and their listeners exist, because the response handler
        // uses riverAdapter.
        QueryMsg();
    }

    @Override
    public void onClick(View v) {
        // Click ids map to actions here; each facility and stage button has its own case.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.conform:
                // flow can become non-negative only through a stage button, and those need a
                // device, which needs a type, which needs a river. Checking flow therefore
                // confirms the whole chain is complete.
                if (flow == -1) {
                    ToastUtils.showToast("请选择流程");
                    return;
                }

                ResultChooseInfo resultChooseInfo = new ResultChooseInfo();
                resultChooseInfo.setRiverId(riverId);
                resultChooseInfo.setDeviceId(deviceId);
                resultChooseInfo.setFlow(flow);
                resultChooseInfo.setTYPE(TYPE);
                resultChooseInfo.setRiverName(RiverName);
                resultChooseInfo.setTypeName(TypeName);
                resultChooseInfo.setBelongName(BelongName);
                resultChooseInfo.setFlowName(flowName);
                // The result is dropped when no SetData has been registered, but the window is
                // still dismissed.
                if (setData != null)
                    setData.setData(resultChooseInfo);

                dismiss();
                break;
            case R.id.intercept_tv:
                if (dataSelectBean == null) {
                    ToastUtils.showToast("请选择河道");
                } else {
                    // setColor takes the selected button first and the three others after, so
                    // exactly one type button is highlighted.
                    setColor(intercept_tv, storage_tv, pump_tv, gate_tv);
                    TYPE = 1;
                    TypeName = "截流井";
                    // Changing type clears any device and stage picked under the old type before
                    // the device list is rebuilt.
                    resetDevice();
                    deviceList = new ArrayList<>();
                    // A null or empty well list keeps device_ll hidden, leaves deviceList empty
                    // and shows a toast instead.
                    if (dataSelectBean.getIntercept_well() != null && dataSelectBean.getIntercept_well().size() > 0) {
                        device_ll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < dataSelectBean.getIntercept_well().size(); i++) {
                            DeviceEntity deviceEntity = new DeviceEntity();
                            deviceEntity.setId(dataSelectBean.getIntercept_well().get(i).getID() + "");
                            deviceEntity.setName(dataSelectBean.getIntercept_well().get(i).getName());
                            deviceList.add(deviceEntity);
                        }
                    } else {
                        ToastUtils.showToast("暂无设备");
                    }
                }
                // This runs even when no river is selected, in which case deviceList is passed on
                // as it was.
                deviceAdapter.setDatas(context, deviceList);
                device_rv.setAdapter(deviceAdapter);
                break;
            case R.id.storage_tv:
                if (dataSelectBean == null) {
                    ToastUtils.showToast("请选择河道");
                } else {
                    setColor(storage_tv, intercept_tv, pump_tv, gate_tv);
                    TYPE = 2;
                    TypeName = "调蓄池";
                    resetDevice();
                    deviceList = new ArrayList<>();
                    if (dataSelectBean.getStorage_list() != null && dataSelectBean.getStorage_list().size() > 0) {
                        device_ll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < dataSelectBean.getStorage_list().size(); i++) {
                            DeviceEntity deviceEntity = new DeviceEntity();
                            deviceEntity.setId(dataSelectBean.getStorage_list().get(i).getID() + "");
                            deviceEntity.setName(dataSelectBean.getStorage_list().get(i).getName());
                            deviceList.add(deviceEntity);
                        }
                    } else {
                        ToastUtils.showToast("暂无设备");
                    }
                }
                deviceAdapter.setDatas(context, deviceList);
                device_rv.setAdapter(deviceAdapter);
                break;
            case R.id.pump_tv:
                if (dataSelectBean == null) {
                    ToastUtils.showToast("请选择河道");
                } else {
                    setColor(pump_tv, storage_tv, intercept_tv, gate_tv);
                    TYPE = 3;
                    TypeName = "泵站";
                    resetDevice();
                    deviceList = new ArrayList<>();
                    // Unlike the two types above, pump stations come from the top level of the
                    // response, not from the selected river entry, so every river shows the same
                    // list.
                    if (info.getData().getDataPumpStation() != null && info.getData().getDataPumpStation().size() > 0) {
                        device_ll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < info.getData().getDataPumpStation().size(); i++) {
                            DeviceEntity deviceEntity = new DeviceEntity();
                            deviceEntity.setId(info.getData().getDataPumpStation().get(i).getID() + "");
                            deviceEntity.setName(info.getData().getDataPumpStation().get(i).getName());
                            deviceList.add(deviceEntity);
                        }
                    } else {
                        ToastUtils.showToast("暂无设备");
                    }
                }
                deviceAdapter.setDatas(context, deviceList);
                device_rv.setAdapter(deviceAdapter);
                break;
            case R.id.gate_tv:
                if (dataSelectBean == null) {
                    ToastUtils.showToast("请选择河道");
                } else {
                    setColor(gate_tv, pump_tv, storage_tv, intercept_tv);
                    TYPE = 4;
                    TypeName = "泵闸";
                    resetDevice();
                    deviceList = new ArrayList<>();
                    // Gates, like pump stations, come from the top level of the response rather
                    // than from dataSelectBean.
                    if (info.getData().getDataGate() != null && info.getData().getDataGate().size() > 0) {
                        device_ll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < info.getData().getDataGate().size(); i++) {
                            DeviceEntity deviceEntity = new DeviceEntity();
                            deviceEntity.setId(info.getData().getDataGate().get(i).getID() + "");
                            deviceEntity.setName(info.getData().getDataGate().get(i).getName());
                            deviceList.add(deviceEntity);
                        }
                    } else {
                        ToastUtils.showToast("暂无设备");
                    }
                }
                deviceAdapter.setDatas(context, deviceList);
                device_rv.setAdapter(deviceAdapter);
                break;
            case R.id.install_tv:
                // resetDevice() sets deviceId to "", so this rejects stage clicks until a device
                // in the current type has been tapped.
                if (TextUtils.isEmpty(deviceId + "")) {
                    ToastUtils.showToast("请选择设备");
                    break;
                }
                flow = 1;
                // The fourth argument is null because there are only three stage buttons; setColor
                // skips null arguments.
                setColor(install_tv, fix_tv, finish_tv, null);
                flowName = "安装";
                break;
            case R.id.fix_tv:
                if (TextUtils.isEmpty(deviceId + "")) {
                    ToastUtils.showToast("请选择设备");
                    break;
                }
                setColor(fix_tv, install_tv, finish_tv, null);
                flow = 2;
                flowName = "维护";
                break;
            case R.id.finish_tv:
                if (TextUtils.isEmpty(deviceId + "")) {
                    ToastUtils.showToast("请选择设备");
                    break;
                }
                setColor(finish_tv, fix_tv, install_tv, null);
                flow = 3;
                flowName = "竣工";
                break;
        }
    }

    /**
     * Fetches the river and facility tree from the configured server. A failure only shows a
     * toast, so the river grid stays empty and no later step can be reached.
     */
    private void QueryMsg() {
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/manager_river/andriod";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, and the null check below catches that case,
                // so no message is sent.
                info = gson.fromJson(result, new TypeToken<FileUploadInfo>() {
                }.getType());
                if (info != null) {
                    handler.sendEmptyMessage(InitRiver);
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        }, url);
    }


    /**
     * Register the callback before the user can press confirm, otherwise the choice is discarded.
     */
    public void set(SetData data) {
        setData = data;
    }

    /**
     * Clears the device choice and everything after it: no device highlighted (position -1), the
     * stage row hidden and all three stage buttons grey.
     */
    private void resetDevice() {
        deviceId = "";
        BelongName = "";
        flow = -1;
        flowName = "";
        deviceAdapter.setPosition(context, -1);
        flow_ll.setVisibility(View.GONE);
        setColor(null, install_tv, fix_tv, finish_tv);
    }

    /**
     * tv1 is drawn as selected and tv2–tv4 as unselected; null arguments are skipped. For example,
     * resetDevice passes null first, which greys all three stage buttons and highlights none.
     */
    private void setColor(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        if (tv1 != null) {
            tv1.setBackground(blueBg);
            tv1.setTextColor(context.getResources().getColor(R.color.color55));
        }
        if (tv2 != null) {
            tv2.setBackground(glayBg);
            tv2.setTextColor(context.getResources().getColor(R.color.color56));
        }
        if (tv3 != null) {
            tv3.setBackground(glayBg);
            tv3.setTextColor(context.getResources().getColor(R.color.color56));
        }
        if (tv4 != null) {
            tv4.setBackground(glayBg);
            tv4.setTextColor(context.getResources().getColor(R.color.color56));
        }
    }


    /**
     * The height runs from the anchor's bottom edge to the bottom of the screen. For example, with
     * a screen height of 1920 and rect.bottom at 300, h is 1620 and the popup drops directly below
     * the anchor.
     */
    public void show(View parent) {
        Rect rect = new Rect();
        parent.getGlobalVisibleRect(rect);
        int h = 0;
        // context must be an Activity here, or the cast throws. The nav-bar check picks which
        // screen height the bottom edge is subtracted from.
        if (ScreenUtils.isShowNavBar((Activity) context)) {
            h = ScreenUtils.getScreenHeight() - rect.bottom;

        } else {
            h = ScreenUtils.getRealHeight() - rect.bottom;
        }

        this.setHeight(h);
        this.showAsDropDown(parent, 0, 0);
    }

    /**
     * Receives the finished selection once the user confirms.
     */
    public interface SetData {
        void setData(ResultChooseInfo info);
    }
}
