/*
 * Builds a dialog for creating a maintenance work order, then dispatching it, through a chain of
 * choices in this order: district, repair group, group members, facility type, facility, and an
 * optional device model. Each tap reveals the next section and records the choice in the shared
 * createCardInfo, repairUsers and TYPEDEVICE state. Two GET requests started from initData fill
 * the group data and the facility and device lists. The Confirm button runs doNull, which checks
 * the choices in order and asks for confirmation. Once confirmed, createWorkCard posts the order
 * and, on success, paidan dispatches it using the new order's ID.
 */
package cn.galdano.water.deviceMaintain.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.adapter.DeviceAdapter;
import cn.galdano.water.deviceMaintain.adapter.GroupMaintainAdapter;
import cn.galdano.water.deviceMaintain.adapter.MaintainAdapter;
import cn.galdano.water.deviceMaintain.adapter.MemberAdapter;
import cn.galdano.water.deviceMaintain.entity.CreateCardInfo;
import cn.galdano.water.deviceMaintain.entity.DeviceInfo;
import cn.galdano.water.deviceMaintain.entity.GaldanoRepairInfo;
import cn.galdano.water.deviceMaintain.entity.RepairUsers;
import cn.galdano.water.deviceMaintain.entity.WorkInfo;
import cn.galdano.water.fileManager.entity.CreateSuccInfo;
import cn.galdano.water.function.dialog.DeletePlanDialog;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMaintainDialog extends BaseDialog {

    /**
     * View references used by initData and initView; cancel and conform must already point at
     * views when initView runs.
     */
    RecyclerView choose_address_rv,choose_type_device_rv,choose_group_rv,choosed_kinds_device_rv,choosed_name_device_rv,choosed_member_rv;
    LinearLayout bottom_ll,kinds_device_ll,name_device_ll,type_device_ll,group_ll,device_ll;
    TextView cancel,conform;

    /**
     * Fixed district names; the tapped position's text becomes District.
     */
    private List<String> areas;
    /**
     * Facility type labels; a position here also picks the TYPEDEVICE value, the Type value and
     * which facility list is shown.
     */
    private List<String> types;

    private MaintainAdapter maintainAdapter;
    private MaintainAdapter typeAdapter;
    private GroupMaintainAdapter groupMaintainAdapter;
    private DeviceAdapter deviceAdapter;
    private DeviceAdapter kindsAdapter;//所选设施下的设备型号
    private MemberAdapter memberAdapter;

    //获取维修人员返回的实体类
    private WorkInfo datas;
    //所选分组下的维修人员
    private List<WorkInfo.DataBeanX.DatausersBean> datausersBeans;

    //获取的维修设施名字
    private GaldanoRepairInfo galdanoRepairInfo;

    /**
     * Facility lists for the four types, filled in place by getGaldanoRepairinfoData; these same
     * list objects are handed to deviceAdapter.
     */
    private List<DeviceInfo> interceptInfos=new ArrayList<>();
    private List<DeviceInfo> storageInfos=new ArrayList<>();
    private List<DeviceInfo> pumpInfos=new ArrayList<>();
    private List<DeviceInfo> gateInfos=new ArrayList<>();
    /**
     * Every device from the server, with its belongID; belongsInfos is refilled from it with the
     * devices of the tapped facility.
     */
    private List<DeviceInfo> deviceInfos=new ArrayList<>();
    private List<DeviceInfo> belongsInfos=new ArrayList<>();

    //设备所属大类 默认值-1，截流井0，调蓄池1，一体化泵站2，一体化泵闸3
    private int TYPEDEVICE = -1;
    /**
     * Accumulates the order fields sent by createWorkCard; each selection handler writes into it.
     */
    private CreateCardInfo createCardInfo;
    /**
     * Group and member selection; the one-element list wrapping it is serialized into the
     * RepairUsers string.
     */
    private RepairUsers repairUsers;
    private List<Integer> idList;
    /**
     * Field with the same name as the RepairUsers class; in expressions such as the assignment in
     * doNull it refers to this JSON string.
     */
    private String RepairUsers;//关联对象多选的Bean转成的json

    private Gson gson = new Gson();

    private Activity activity;
    private Context context;

    /**
     * Public entry point, which always applies the loadingDialogStyle theme.
     */
    public AddMaintainDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private AddMaintainDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public void setData(Activity activity){
        this.activity = activity;
    }

    @Override
    protected void doNet() {
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_maintain_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        cancel.setOnClickListener(this);
        conform.setOnClickListener(this);
        initData();
    }

    private void initData(){
        // A Type of -1 and a GroupID of -1 mark "not chosen yet"; doNull tests the GroupID
        // sentinel to reject a missing group.
        createCardInfo = new CreateCardInfo();
        createCardInfo.setType(-1);
        repairUsers = new RepairUsers();
        repairUsers.setGroupID(-1);
        idList = new ArrayList<>();
        // Started before any adapter exists; the response arrives later and appends to the
        // facility lists. A type tapped before then shows whatever the lists hold at that moment.
        getGaldanoRepairinfoData();
        areas = new ArrayList<>();
        areas.add("鼓楼区");
        areas.add("晋安区");
        areas.add("台江区");
        areas.add("仓山区");
        types = new ArrayList<>();
        types.add("截流井");
        types.add("调蓄池");
        types.add("一体化泵站");
        types.add("一体化泵闸");
        maintainAdapter = new MaintainAdapter();
        maintainAdapter.setOnClickListener(new MaintainAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView textView) {
                // Marks the tapped district, opens the group section and stores the name; for
                // example, position 2 stores 台江区.
                maintainAdapter.setPosition(getContext(),position);
                group_ll.setVisibility(View.VISIBLE);
                createCardInfo.setDistrict(areas.get(position));
            }
        });
        maintainAdapter.setDatas(getContext(),areas);
        // Districts and types use 3-column grids; facilities and models use 2 columns.
        choose_address_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        choose_address_rv.setAdapter(maintainAdapter);

        // Shows the device models of the facility tapped last; its data is always belongsInfos.
        kindsAdapter = new DeviceAdapter();
        choosed_kinds_device_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        kindsAdapter.setOnClickListener(new DeviceAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView textView) {
                kindsAdapter.setPosition(getContext(),position);
                // The position indexes belongsInfos, the list most recently given to this adapter,
                // so model and facility stay consistent.
                createCardInfo.setDeviceName(belongsInfos.get(position).getName());
                createCardInfo.setDeviceID(belongsInfos.get(position).getId());
            }
        });


        // Shows the facility list for the current TYPEDEVICE; the type handler swaps in the
        // matching list.
        deviceAdapter = new DeviceAdapter();//截留井等的adapter
        deviceAdapter.setOnClickListener(new DeviceAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView textView) {
                deviceAdapter.setPosition(getContext(),position);
                kinds_device_ll.setVisibility(View.VISIBLE);
                // Tapping a facility resets the model name and ID to a fresh CreateCardInfo's
                // defaults, so a model chosen for a previous facility is not kept.
                CreateCardInfo blank = new CreateCardInfo();
                createCardInfo.setDeviceName(blank.getDeviceName());
                createCardInfo.setDeviceID(blank.getDeviceID());
                // TYPEDEVICE is set by the type handler before this list can be shown, so -1
                // matches no case here.
                switch (TYPEDEVICE) {
                    case 0://截流井
                        createCardInfo.setName(interceptInfos.get(position).getName());
                        createCardInfo.setBelongID(interceptInfos.get(position).getId());
                        // belongsInfos is cleared and refilled in place, then passed to
                        // kindsAdapter; for example, a well with id 7 collects every device whose
                        // belongID is 7.
                        belongsInfos.clear();
                        for(int i=0;i<deviceInfos.size();i++){
                            if(deviceInfos.get(i).getBelongID()==(interceptInfos.get(position).getId())){
                                belongsInfos.add(deviceInfos.get(i));
                            }
                        }
                        kindsAdapter.setDatas(getContext(),belongsInfos);
                        choosed_kinds_device_rv.setAdapter(kindsAdapter);
                        // belongsInfos is created at declaration and never reassigned, so only the
                        // size test can apply; only this branch shows the "暂无型号" toast.
                        if(belongsInfos==null||belongsInfos.size()==0){
                            ToastUtils.showToast("暂无型号");
                        }
                        break;
                    case 1://调蓄池
                        createCardInfo.setName(storageInfos.get(position).getName());
                        createCardInfo.setBelongID(storageInfos.get(position).getId());
                        belongsInfos.clear();
                        for(int i=0;i<deviceInfos.size();i++){
                            if(deviceInfos.get(i).getBelongID()==(storageInfos.get(position).getId())){
                                belongsInfos.add(deviceInfos.get(i));
                            }
                        }
                        kindsAdapter.setDatas(getContext(),belongsInfos);
                        choosed_kinds_device_rv.setAdapter(kindsAdapter);
                        break;
                    case 2://一体化泵站
                        createCardInfo.setName(pumpInfos.get(position).getName());
                        createCardInfo.setBelongID(pumpInfos.get(position).getId());
                        belongsInfos.clear();
                        for(int i=0;i<deviceInfos.size();i++){
                            if(deviceInfos.get(i).getBelongID()==(pumpInfos.get(position).getId())){
                                belongsInfos.add(deviceInfos.get(i));
                            }
                        }
                        kindsAdapter.setDatas(getContext(),belongsInfos);
                        choosed_kinds_device_rv.setAdapter(kindsAdapter);
                        break;
                    case 3://一体化泵闸
                        createCardInfo.setName(gateInfos.get(position).getName());
                        createCardInfo.setBelongID(gateInfos.get(position).getId());
                        belongsInfos.clear();
                        for(int i=0;i<deviceInfos.size();i++){
                            if(deviceInfos.get(i).getBelongID()==(gateInfos.get(position).getId())){
                                belongsInfos.add(deviceInfos.get(i));
                            }
                        }
                        kindsAdapter.setDatas(getContext(),belongsInfos);
                        choosed_kinds_device_rv.setAdapter(kindsAdapter);
                        break;
                }
            }
        });
        // Only the layout manager is set here; the type handler attaches deviceAdapter later.
        choosed_name_device_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));

        typeAdapter = new MaintainAdapter();
        typeAdapter.setOnClickListener(new MaintainAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView textView) {
                typeAdapter.setPosition(getContext(),position);
                name_device_ll.setVisibility(View.VISIBLE);
                // Position 0..3 follows the types list. The Type sent to the server is position+1,
                // while TYPEDEVICE equals position. For example, tapping 调蓄池 at position 1 gives
                // Type 2 and TYPEDEVICE 1.
                // Switching type clears the facility name and belongID stored in createCardInfo,
                // so a facility of the new type must be tapped again.
                CreateCardInfo blank = new CreateCardInfo();
                createCardInfo.setName(blank.getName());
                createCardInfo.setBelongID(blank.getBelongID());
                switch (position) {
                    case 0://截流井
                        createCardInfo.setType(1);
                        TYPEDEVICE = 0;
                        deviceAdapter.setDatas(getContext(),interceptInfos);
                        choosed_name_device_rv.setAdapter(deviceAdapter);
                        break;
                    case 1://调蓄池
                        createCardInfo.setType(2);
                        TYPEDEVICE = 1;
                        deviceAdapter.setDatas(getContext(),storageInfos);
                        choosed_name_device_rv.setAdapter(deviceAdapter);
                        break;
                    case 2://一体化泵站
                        createCardInfo.setType(3);
                        TYPEDEVICE = 2;
                        deviceAdapter.setDatas(getContext(),pumpInfos);
                        choosed_name_device_rv.setAdapter(deviceAdapter);
                        break;
                    case 3://一体化泵闸
                        createCardInfo.setType(4);
                        TYPEDEVICE = 3;

                        deviceAdapter.setDatas(getContext(),gateInfos);
                        choosed_name_device_rv.setAdapter(deviceAdapter);
                        break;
                }
            }
        });
        typeAdapter.setDatas(getContext(),types);
        choose_type_device_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        choose_type_device_rv.setAdapter(typeAdapter);

        // Lists the members of the chosen group; their check state is read in doNull through
        // isCheck, not through anything this listener stores.
        memberAdapter = new MemberAdapter();//设施类型下面的组员
        memberAdapter.setOnClickListener(new MemberAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView textView) {
                memberAdapter.setPosition(getContext(),position);
                // Any member tap opens the type section, whether the member is being checked or
                // unchecked.
                type_device_ll.setVisibility(View.VISIBLE);
            }
        });
        choosed_member_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        groupMaintainAdapter = new GroupMaintainAdapter();
        groupMaintainAdapter.setOnClickListener(new GroupMaintainAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView textView) {
                // datas is set before this list is bound, because groupMaintainAdapter only gets
                // an adapter after getMaintainData succeeds.
                repairUsers.setGroupID(datas.getData().getDataGroup().get(position).getId());
                groupMaintainAdapter.setPosition(getContext(),position);
                device_ll.setVisibility(View.VISIBLE);
                // Keeps the users whose id is in the group's user list, in datausers order; for
                // example, group users [3,5] over user ids 1 to 6 give members 3 and 5.
                List<Integer> userIds = datas.getData().getDataGroup().get(position).getUsers();
                // A new list is built on each group tap, so checks made in a previously shown
                // group are dropped.
                datausersBeans = new ArrayList<>();
                for(int i=0;i<datas.getData().getDatausers().size();i++){
                    if(userIds.contains(datas.getData().getDatausers().get(i).getId())){
                        datausersBeans.add(datas.getData().getDatausers().get(i));
                    }
                }
                memberAdapter.setDatas(getContext(),datausersBeans);
                choosed_member_rv.setAdapter(memberAdapter);
            }
        });
        choose_group_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Second request, started after all adapters exist; its response binds the group list.
        getMaintainData();
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses the dialog; Confirm runs validation, which may end in a
        // confirmation dialog.
        switch (view.getId()) {
            case R.id.cancel://取消
                dismiss();
                break;
            case R.id.conform://确定
                doNull();
                break;
        }
    }

    //获取维修分组及人员
    private void getMaintainData() {
        // Sends the logged-in user's ID, and the token from the same preferences, to fetch repair
        // groups and users.
        String user_id = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getFzServer() + "/device/UserWork/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("ID", user_id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String respond) {
                try {
                    JSONObject jsonObject = new JSONObject(respond);
                    // getInt throws JSONException when ret is missing; this is caught and printed,
                    // like a malformed body. A ret other than 1 is only logged.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        Gson gson = new Gson();
                        datas = gson.fromJson(respond, new TypeToken<WorkInfo>() {
                        }.getType());
                        // Showing the groups only after datas is parsed is what lets the group
                        // handler read datas without a null check.
                        groupMaintainAdapter.setDatas(getContext(),datas.getData().getDataGroup());
                        choose_group_rv.setAdapter(groupMaintainAdapter);
                    } else {
                        LogUtils.debug("XJL", "ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {

            }
        }, url, token, params);
    }

    //获取设施的名字
    private void getGaldanoRepairinfoData() {
        // Requests the facilities of all four types and the device list, with the token but no
        // user ID.
        String url = ConfigManager.getInstance().getFzServer() + "/device/GaldanoRepair/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String respond) {
                try {
                    JSONObject jsonObject = new JSONObject(respond);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        Gson gson = new Gson();
                        galdanoRepairInfo = gson.fromJson(respond, new TypeToken<GaldanoRepairInfo>() {
                        }.getType());
                        // Each server entry becomes a DeviceInfo holding only id and name, and
                        // only devices also carry belongID. The lists are appended to and never
                        // cleared, so each dialog instance makes this request once.
                        DeviceInfo deviceInfo;
                        //截流井
                        if(galdanoRepairInfo.getData().getResultInterceptWell()!=null&&galdanoRepairInfo.getData().getResultInterceptWell().size()>0) {
                            for (int i = 0; i < galdanoRepairInfo.getData().getResultInterceptWell().size(); i++) {
                                deviceInfo = new DeviceInfo();
                                deviceInfo.setId(galdanoRepairInfo.getData().getResultInterceptWell().get(i).getID());
                                deviceInfo.setName(galdanoRepairInfo.getData().getResultInterceptWell().get(i).getName());
                                interceptInfos.add(deviceInfo);
                            }
                        }
                        //调蓄池
                        if(galdanoRepairInfo.getData().getResultStorage()!=null&&galdanoRepairInfo.getData().getResultStorage().size()>0) {
                            for (int i = 0; i < galdanoRepairInfo.getData().getResultStorage().size(); i++) {
                                deviceInfo = new DeviceInfo();
                                deviceInfo.setId(galdanoRepairInfo.getData().getResultStorage().get(i).getID());
                                deviceInfo.setName(galdanoRepairInfo.getData().getResultStorage().get(i).getName());
                                storageInfos.add(deviceInfo);
                            }
                        }
                        //一体化泵站
                        if(galdanoRepairInfo.getData().getResultPumpStation()!=null&&galdanoRepairInfo.getData().getResultPumpStation().size()>0) {
                            for (int i = 0; i < galdanoRepairInfo.getData().getResultPumpStation().size(); i++) {
                                deviceInfo = new DeviceInfo();
                                deviceInfo.setId(galdanoRepairInfo.getData().getResultPumpStation().get(i).getID());
                                deviceInfo.setName(galdanoRepairInfo.getData().getResultPumpStation().get(i).getName());
                                pumpInfos.add(deviceInfo);
                            }
                        }
                        //一体化泵闸
                        if(galdanoRepairInfo.getData().getResultGate()!=null&&galdanoRepairInfo.getData().getResultGate().size()>0) {
                            for (int i = 0; i < galdanoRepairInfo.getData().getResultGate().size(); i++) {
                                deviceInfo = new DeviceInfo();
                                deviceInfo.setId(galdanoRepairInfo.getData().getResultGate().get(i).getID());
                                deviceInfo.setName(galdanoRepairInfo.getData().getResultGate().get(i).getName());
                                gateInfos.add(deviceInfo);
                            }
                        }
                        //设备
                        if(galdanoRepairInfo.getData().getDataDevice()!=null&&galdanoRepairInfo.getData().getDataDevice().size()>0) {
                            for (int i = 0; i < galdanoRepairInfo.getData().getDataDevice().size(); i++) {
                                deviceInfo = new DeviceInfo();
                                deviceInfo.setId(galdanoRepairInfo.getData().getDataDevice().get(i).getID());
                                deviceInfo.setName(galdanoRepairInfo.getData().getDataDevice().get(i).getName());
                                deviceInfo.setBelongID(galdanoRepairInfo.getData().getDataDevice().get(i).getBelongID());
                                deviceInfos.add(deviceInfo);
                            }
                        }
                    } else {
                        LogUtils.debug("XJL", "ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {

            }
        }, url, token);
    }

    //创建工单
    private void createWorkCard() {
        // Copies each non-empty field of createCardInfo into form parameters. Numeric values are
        // turned into text with "" + value, and the emptiness test only skips an empty string.
        String user_id = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(""+createCardInfo.getBelongID())) {//所属id
            params.put("BelongID", "" + createCardInfo.getBelongID());
        }
        if (!TextUtils.isEmpty(""+createCardInfo.getDeviceID())) {//设备bean的id
            params.put("DeviceID", "" + createCardInfo.getDeviceID());
        }

        if (!TextUtils.isEmpty(createCardInfo.getDeviceName())) {//型号的名字
            params.put("DeviceName", createCardInfo.getDeviceName());
        }
        if (!TextUtils.isEmpty(createCardInfo.getDistrict())) {
            params.put("District", createCardInfo.getDistrict());
        }
        if (!TextUtils.isEmpty(createCardInfo.getName())) {
            params.put("Name", createCardInfo.getName());
        }
        // The JSON array built in doNull, holding one group object and its checked user IDs.
        if (!TextUtils.isEmpty(RepairUsers)) {
            params.put("RepairUsers", RepairUsers);
        }
        if (!TextUtils.isEmpty(""+createCardInfo.getType())) {
            params.put("Type", ""+createCardInfo.getType());
        }
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user",user_id);
        }
        // Every order created here is tagged with work_source 1.
        params.put("work_source", 1+"");
        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair1/postsave/";

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String respond) {
                try {
                    JSONObject jsonObject = new JSONObject(respond);
                    int ret = jsonObject.getInt("ret");
                    // On ret 1 the dialog closes and the response is parsed for the new order's
                    // ID. That ID is passed straight to paidan, so creation and dispatch happen in
                    // one confirmation.
                    if (ret == 1) {
                        dismiss();
                        ToastUtils.showToast("创建成功");
                        CreateSuccInfo createSuccInfo = gson.fromJson(respond, new TypeToken<CreateSuccInfo>() {
                        }.getType());
                        int ID = createSuccInfo.getData().getID();
                        paidan(ID);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                // A transport failure only shows its message; a ret other than 1 in a readable
                // body shows nothing.
                ToastUtils.showToast(message);
            }
        }, url, token, params);
    }

    /**
     * Dispatches the order with the given ID through a GET request; a success toast appears only
     * when ret is 1.
     */
    private void paidan(int iD) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("ID", ""+iD);
        String url = ConfigManager.getInstance().getFzServer() + "/device/maintain123/paidan";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String respond) {
                try {
                    JSONObject jsonObject = new JSONObject(respond);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        //派单成功
                        ToastUtils.showToast("派单成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtils.showToast(message);
            }
        }, url, token, params);
    }

    /**
     * Checks choices in the order the sections appear and stops at the first missing one with a
     * toast. The device model is never required.
     */
    private void doNull() {
        if (TextUtils.isEmpty(createCardInfo.getDistrict())) {
            ToastUtils.showToast("请选择设施所在行政区");
            return;
        }
        // GroupID leaves -1 only in the group handler, which also creates datausersBeans, so the
        // block below runs whenever this check passes.
        if(repairUsers.getGroupID()==-1){
            ToastUtils.showToast("请选择分组");
            return;
        }
        if (datausersBeans != null) {
            // idList is reused between attempts, so it is cleared before collecting the IDs of
            // checked members.
            idList.clear();
            for(int i=0;i<datausersBeans.size();i++){
                if(datausersBeans.get(i).isCheck()){
                    idList.add(datausersBeans.get(i).getId());
                }
            }
            repairUsers.setUserID(idList);
            List<RepairUsers> list = new ArrayList<>();
            list.add(repairUsers);
            // The JSON is built before the member count is checked, so an attempt with no checked
            // members still overwrites the previous string.
            RepairUsers = gson.toJson(list);
            if(idList.size()==0){
                ToastUtils.showToast("请选择组员");
                return;
            }
            // TYPEDEVICE is -1 until a type is tapped.
            if (TYPEDEVICE == -1) {
                ToastUtils.showToast("请选择设施类型");
                return;
            }
            // Name is blanked on each type change, so this also catches a type that was switched
            // after a facility was tapped.
            if (TextUtils.isEmpty(createCardInfo.getName())) {
                ToastUtils.showToast("请选择设施名称");
                return;
            }
            // The order is only created if the user answers yes in the confirmation dialog;
            // declining leaves every selection in place.
            DeletePlanDialog deviceDialog = new DeletePlanDialog(getContext());
            deviceDialog.setData("您确定创建并派送工单吗？");
            deviceDialog.show();
            deviceDialog.setSureDeleteListener(new DeletePlanDialog.SureDeleteListener() {
                @Override
                public void sureDelete(boolean sureDelete) {
                    if (sureDelete) {
                        createWorkCard();
                    }
                }
            });
        }
    }
}
