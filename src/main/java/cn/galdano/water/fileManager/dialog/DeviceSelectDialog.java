/*
 * Walks the user through four choices in order: river, device type, device and flow. The result
 * goes to a SetData callback. initView wires the buttons and adapters, then calls QueryMsg.
 * QueryMsg fetches the river data, parses it with Gson into info, and posts InitRiver to the
 * handler, which fills the river grid. Each choice resets the later ones: picking a river clears
 * the type, device and flow, and picking a type rebuilds deviceList and clears the device and
 * flow. The confirm button requires a flow, then packs the ids and display names into a
 * ResultChooseInfo.
 */
package cn.galdano.water.fileManager.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fileManager.adapter.DeviceAdapter;
import cn.galdano.water.fileManager.adapter.RiverAdapter;
import cn.galdano.water.fileManager.entity.DeviceEntity;
import cn.galdano.water.fileManager.entity.FileUploadInfo;
import cn.galdano.water.fileManager.entity.ResultChooseInfo;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectDialog extends BaseDialog {
    /**
     * These are the choice buttons; setColor gives the chosen one blueBg and greys the others.
     */
    TextView pump_tv;
    TextView storage_tv;
    TextView gate_tv;
    TextView intercept_tv;
    TextView install_tv;
    TextView cancel;
    TextView conform;
    TextView fix_tv;
    TextView finish_tv;
    /**
     * These rows are revealed step by step: type_ll after a river is picked, device_ll when a type
     * has devices, and flow_ll after a device is picked.
     */
    LinearLayout device_ll;
    LinearLayout flow_ll;
    LinearLayout type_ll;
    RecyclerView river_rv;
    RecyclerView device_rv;
    private Context context;
    /**
     * The only message code the handler reacts to; other what values are ignored.
     */
    private final int InitRiver=1111;
    /**
     * Holds the parsed server response and stays null until QueryMsg succeeds. Rivers come from
     * info.getData().getData(), while pump stations and gates come from lists directly under
     * info.getData().
     */
    private FileUploadInfo info;
    private Handler handler;
    private SetData setData;
    private RiverAdapter riverAdapter;
    private DeviceAdapter deviceAdapter;
    /**
     * blueBg marks the selected button and glayBg the unselected ones; both are loaded in
     * initView, so setColor only styles correctly after that.
     */
    private Drawable blueBg;
    private Drawable glayBg;
    /**
     * The river picked in the grid; the four type buttons refuse to act until it is set.
     */
    private FileUploadInfo.DataBeanX.DataBean dataSelectBean;
    /**
     * Device clicks index into this list, so each time it is replaced the adapter gets the new
     * list too, keeping positions aligned.
     */
    private List<DeviceEntity> deviceList;
    /*TYPE
    -1:未设置
    1：截流井
    2：调蓄池
    3：泵站
    4：泵闸
    flow:
        安装：1
        维护:2
        竣工:3
     */
    private int TYPE=-1;
    /**
     * An empty string means no device is chosen; clearDevice resets it to this.
     */
    private String deviceId="";
    /**
     * -1 means no flow is chosen, and conform rejects it.
     */
    private int flow=-1;
    private String riverId="";
    private String RiverName="";
    private String TypeName="";
    private String BelongName="";
    private String flowName="";
    public DeviceSelectDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private DeviceSelectDialog(Context context,int flag) {
        super(context, flag);
        this.context=context;
        // Handler() binds to the constructing thread's looper, so the river adapter update from
        // InitRiver runs on that thread.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case InitRiver:
                        riverAdapter.setDatas(getContext(),info);
                        river_rv.setAdapter(riverAdapter);
                        break;
                }
            }
        };
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_device_select;
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        blueBg=context.getResources().getDrawable(R.drawable.shape_rect_line);
        glayBg=context.getResources().getDrawable(R.drawable.shape_rect_solid);
        intercept_tv.setOnClickListener(this);
        pump_tv.setOnClickListener(this);
        gate_tv.setOnClickListener(this);
        storage_tv.setOnClickListener(this);
        install_tv.setOnClickListener(this);
        fix_tv.setOnClickListener(this);
        finish_tv.setOnClickListener(this);
        cancel.setOnClickListener(this);
        conform.setOnClickListener(this);
        riverAdapter=new RiverAdapter();
        riverAdapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView textView) {
                type_ll.setVisibility(View.VISIBLE);
                riverAdapter.setPosition(getContext(),position);
                // position indexes the same info river list the adapter was given, so the id, name
                // and selected bean always match. Choosing another river clears the earlier type,
                // device and flow choices.
                TYPE=-1;
                TypeName="";
                clearDevice();
                // The adapter gets a fresh empty list, so the devices of the previous river
                // disappear.
                deviceList=new ArrayList<>();
                deviceAdapter.setDatas(getContext(),deviceList);
                riverId=info.getData().getData().get(position).getID()+"";
                RiverName=info.getData().getData().get(position).getName();
                dataSelectBean=info.getData().getData().get(position);
            }
        });
        // Both grids lay out items in three columns.
        river_rv.setLayoutManager(new GridLayoutManager(getContext(),3));
        deviceAdapter=new DeviceAdapter();
        deviceAdapter.setOnClickListener(new DeviceAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                flow_ll.setVisibility(View.VISIBLE);
                deviceAdapter.setPosition(getContext(),position);
                // The id and name become strings through concatenation, so a null name becomes the
                // text "null".
                deviceId=deviceList.get(position).getId()+"";
                BelongName=deviceList.get(position).getName()+"";
            }
        });
        device_rv.setLayoutManager(new GridLayoutManager(getContext(),3));
        // Started last because the InitRiver handler uses riverAdapter, which must exist by then.
        QueryMsg();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //截流井
            case R.id.intercept_tv:
                // Without a river only the toast shows, but the lines after this if/else still
                // reset the grid with the current deviceList.
                if(dataSelectBean==null){
                    ToastUtils.showToast("请选择河道");
                } else {
                    setColor(intercept_tv,storage_tv,pump_tv,gate_tv);
                    TYPE=1;
                    TypeName="截流井";
                    clearDevice();
                    deviceList=new ArrayList<>();
                    // Intercept wells come from the chosen river's own list. A null or empty list
                    // shows the no-device toast and leaves device_ll as it was.
                    if (dataSelectBean.getIntercept_well() != null && dataSelectBean.getIntercept_well().size() > 0) {
                        device_ll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < dataSelectBean.getIntercept_well().size(); i++) {
                            DeviceEntity entity=new DeviceEntity();
                            entity.setId(dataSelectBean.getIntercept_well().get(i).getID()+"");
                            entity.setName(dataSelectBean.getIntercept_well().get(i).getName());
                            deviceList.add(entity);
                        }
                    } else {
                        ToastUtils.showToast("暂无设备");
                    }
                }
                // Runs on both branches, so the grid shows the new list, or the previous one when
                // no river is chosen.
                deviceAdapter.setDatas(getContext(),deviceList);
                device_rv.setAdapter(deviceAdapter);
                break;
            //调蓄池
            case R.id.storage_tv:
                if(dataSelectBean==null){
                    ToastUtils.showToast("请选择河道");
                } else {
                    setColor(storage_tv,intercept_tv,pump_tv,gate_tv);
                    TYPE=2;
                    TypeName="调蓄池";
                    clearDevice();
                    deviceList=new ArrayList<>();
                    // Storage pools also come from the chosen river's own list.
                    if (dataSelectBean.getStorage_list() != null && dataSelectBean.getStorage_list().size() > 0) {
                        device_ll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < dataSelectBean.getStorage_list().size(); i++) {
                            DeviceEntity entity=new DeviceEntity();
                            entity.setId(dataSelectBean.getStorage_list().get(i).getID()+"");
                            entity.setName(dataSelectBean.getStorage_list().get(i).getName());
                            deviceList.add(entity);
                        }
                    } else {
                        ToastUtils.showToast("暂无设备");
                    }
                }
                deviceAdapter.setDatas(getContext(),deviceList);
                device_rv.setAdapter(deviceAdapter);
                break;
            //泵站
            case R.id.pump_tv:
                if(dataSelectBean==null){
                    ToastUtils.showToast("请选择河道");
                } else {
                    setColor(pump_tv,storage_tv,intercept_tv,gate_tv);
                    TYPE=3;
                    TypeName="泵站";
                    clearDevice();
                    deviceList=new ArrayList<>();
                    // Pump stations come from info's top-level list, so every river offers the
                    // same set; the river check above still gates the button.
                    if (info.getData().getDataPumpStation() != null && info.getData().getDataPumpStation().size() > 0) {
                        device_ll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < info.getData().getDataPumpStation().size(); i++) {
                            DeviceEntity entity=new DeviceEntity();
                            entity.setId(info.getData().getDataPumpStation().get(i).getID()+"");
                            entity.setName(info.getData().getDataPumpStation().get(i).getName());
                            deviceList.add(entity);
                        }
                    } else {
                        ToastUtils.showToast("暂无设备");
                    }
                }
                deviceAdapter.setDatas(getContext(),deviceList);
                device_rv.setAdapter(deviceAdapter);
                break;
            //泵闸
            case R.id.gate_tv:
                if(dataSelectBean==null){
                    ToastUtils.showToast("请选择河道");
                } else {
                    setColor(gate_tv,pump_tv,storage_tv,intercept_tv);
                    TYPE=4;
                    TypeName="泵闸";
                    clearDevice();
                    deviceList=new ArrayList<>();
                    // Gates also come from info's top-level list rather than from the chosen
                    // river.
                    if (info.getData().getDataGate() != null && info.getData().getDataGate().size() > 0) {
                        device_ll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < info.getData().getDataGate().size(); i++) {
                            DeviceEntity entity=new DeviceEntity();
                            entity.setId(info.getData().getDataGate().get(i).getID()+"");
                            entity.setName(info.getData().getDataGate().get(i).getName());
                            deviceList.add(entity);
                        }
                    } else {
                        ToastUtils.showToast("暂无设备");
                    }
                }
                deviceAdapter.setDatas(getContext(),deviceList);
                device_rv.setAdapter(deviceAdapter);
                break;
            case R.id.install_tv:
                // deviceId+"" is never null, so this check only catches the empty string that
                // clearDevice sets.
                if (TextUtils.isEmpty(deviceId+"")){
                    ToastUtils.showToast("请选择设备");
                    return;
                }
                flow=1;
                // There are only three flow buttons, so the fourth argument is null and is
                // skipped.
                setColor(install_tv,fix_tv,finish_tv,null);
                flowName="安装";
                break;
            case R.id.fix_tv:
                if (TextUtils.isEmpty(deviceId+"")){
                    ToastUtils.showToast("请选择设备");
                    return;
                }
                setColor(fix_tv,install_tv,finish_tv,null);
                flow=2;
                flowName="维护";
                break;
            case R.id.finish_tv:
                if (TextUtils.isEmpty(deviceId+"")){
                    ToastUtils.showToast("请选择设备");
                    return;
                }
                setColor(finish_tv,fix_tv,install_tv,null);
                flow=3;
                flowName="竣工";
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.conform:
                // Only flow is checked: flow can be set only when deviceId is non-empty, and a new
                // river or type resets flow through clearDevice. So any flow other than -1 means a
                // device and a type are chosen.
                if(flow==-1){
                    ToastUtils.showToast("请选择流程");
                    return;
                }
                // This local info shadows the field of the same name.
                ResultChooseInfo info=new ResultChooseInfo();
                info.setRiverId(riverId);
                info.setDeviceId(deviceId);
                info.setFlow(flow);
                info.setTYPE(TYPE);
                info.setRiverName(RiverName);
                info.setTypeName(TypeName);
                info.setBelongName(BelongName);
                info.setFlowName(flowName);
                if(setData!=null) {
                    setData.setData(info);
                }
                dismiss();
                break;
        }
    }

    /**
     * Sends a GET to the river endpoint and parses the response into info. A null parse result
     * posts nothing and leaves the river grid empty, while a failed request only shows a toast.
     */
    private void QueryMsg() {
        String url=ConfigManager.getInstance().getFzServer()+"/device/FM/manager_river/andriod";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                Gson gson=new Gson();
                info=gson.fromJson(response,new TypeToken<FileUploadInfo>(){}.getType());
                if(info!=null){
                    handler.sendEmptyMessage(InitRiver);
                }
            }
            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        },url);
    }

    /**
     * Receives the finished choice once, on conform; cancel dismisses without calling it.
     */
    public  interface SetData{
        void setData(ResultChooseInfo resultInfo);
    }

    /**
     * Must be set before conform, or the result is built and then dropped.
     */
    public void set(SetData setData){
        this.setData=setData;
    }

    /**
     * Resets the device and flow choices and their UI. It deselects any device by giving the
     * adapter position -1, hides flow_ll and greys all three flow buttons.
     */
    private void clearDevice(){
        deviceId="";
        BelongName="";
        flow=-1;
        flowName="";
        deviceAdapter.setPosition(getContext(),-1);
        flow_ll.setVisibility(View.GONE);
        setColor(null,install_tv,fix_tv,finish_tv);
    }

    /**
     * The first argument gets the selected style (blueBg with color55), and the other three get
     * the unselected style (glayBg with color56); null arguments are skipped. Example:
     * setColor(null, install_tv, fix_tv, finish_tv) greys all three flow buttons and selects none.
     */
    private void setColor(TextView text1,TextView text2,TextView text3,TextView text4){
        if(text1!=null) {
            text1.setBackground(blueBg);
            text1.setTextColor(context.getResources().getColor(R.color.color55));
        }

        if(text2!=null) {
            text2.setBackground(glayBg);
            text2.setTextColor(context.getResources().getColor(R.color.color56));
        }

        if(text3!=null) {
            text3.setBackground(glayBg);
            text3.setTextColor(context.getResources().getColor(R.color.color56));
        }

        if(text4!=null) {
            text4.setBackground(glayBg);
            text4.setTextColor(context.getResources().getColor(R.color.color56));
        }
    }

}
