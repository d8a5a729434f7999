/*
 * Builds a new patrol plan in a dialog. setData stores the plan source and its group and river
 * lists, and initView feeds those lists into grid adapters. Tapping a group or river opens a
 * picker dialog; the items it returns are appended to the chosen-patroller or chosen-device list
 * and shown in their own grids. Confirming turns both lists, plus the name and time fields, into
 * an UploadPatrolInfo and passes it to the UpListener. setData must come before initView runs,
 * because initView hands the two lists to the adapters and the click handlers use activity and
 * data.
 */
package cn.galdano.water.fz.function.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.function.adapter.ChoosedDeviceAdapter;
import cn.galdano.water.function.adapter.ChoosedUserAdapter;
import cn.galdano.water.function.adapter.GroupAdapter;
import cn.galdano.water.function.adapter.RiverAdapter;
import cn.galdano.water.function.dialog.ChooseDeviceDialog;
import cn.galdano.water.function.dialog.ChoosePatrolerDialog;
import cn.galdano.water.function.dialog.EditDialog;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.RiverInfo;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.function.entity.UsersPatrolEntity;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddPlanDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.conform)
    TextView conform;
    @BindView(R.id.name_plan_tv)
    TextView name_plan_tv;
    @BindView(R.id.time_patrol)
    TextView time_patrol;
    @BindView(R.id.choose_group_rv)
    RecyclerView choose_group_rv;
    @BindView(R.id.choosed_pratol_rv)
    RecyclerView choosed_pratol_rv;
    @BindView(R.id.group_ll)
    LinearLayout group_ll;
    @BindView(R.id.river_ll)
    LinearLayout river_ll;
    @BindView(R.id.choosed_river_rv)
    RecyclerView choosed_river_rv;
    @BindView(R.id.choosed_device_rv)
    RecyclerView choosed_device_rv;
    @BindView(R.id.device_ll)
    LinearLayout device_ll;
    /**
     * Filled only by setData from data.getData() and handed to the group and river adapters in
     * initView.
     */
    private List<PlanPatrolEntity.DataBeanX.DataGroupBean> dataGroupBeans;
    private List<PlanPatrolEntity.DataBeanX.RiverBean> dataRiverBeans;
    private GroupAdapter groupAdapter;
    private RiverAdapter riverAdapter;
    private Context context;
    private Activity activity;
    private PlanPatrolEntity data;
    /**
     * Selections accumulated across picker dialogs. Each returned list is appended without
     * removing entries already present, and onClick reads both lists when building the upload.
     */
    private List<UsersPatrolEntity> choosedPatrolerEntiryList = new ArrayList<>();
    private List<RiverInfo> choosedDeviceEntiryList = new ArrayList<>();

    private ChoosedUserAdapter choosePatrolAdapter;
    private ChoosedDeviceAdapter chooseDeviceAdapter;

    /**
     * Receives the built plan on confirm; when null, confirm only dismisses and skips the name
     * check.
     */
    private UpListener upListener;


    /**
     * Dereferences data.getData() immediately, so a null data, or one whose getData() is null,
     * throws here.
     */
    public void setData(Activity activity, PlanPatrolEntity data) {
        this.activity = activity;
        this.data = data;
        dataGroupBeans = data.getData().getDataGroup();
        dataRiverBeans = data.getData().getRiver();
    }

    /**
     * Always applies R.style.loadingDialogStyle through the private constructor, which keeps
     * context for the adapters' setDatas calls.
     */
    public AddPlanDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_plan;
    }

    private AddPlanDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These three route to onClick below by view id; time_patrol gets its own listener in
        // setDatePicker.
        cancel.setOnClickListener(this);
        conform.setOnClickListener(this);
        name_plan_tv.setOnClickListener(this);
        setDatePicker(time_patrol);
        groupAdapter = new GroupAdapter();
        groupAdapter.setOnClickListener(new GroupAdapter.OnClickListener() {
            @Override
            public void clickListener(int pos, TextView name_tv) {
                // A new picker is created on each tap; the only state shared between pickers is
                // the chosen list passed in setData.
                ChoosePatrolerDialog patrolerDialog = new ChoosePatrolerDialog(getContext());
                patrolerDialog.SetChosePatrolorListener(new ChoosePatrolerDialog.ChosePatrolorListener() {
                    @Override
                    public void choseListener(List<UsersPatrolEntity> list) {
                        //根据分组添加
                        choosedPatrolerEntiryList.addAll(list);
                        // The adapter is given the whole accumulated list and reattached on every
                        // pick; river_ll is made visible only here, after a patroller selection.
                        group_ll.setVisibility(View.VISIBLE);
                        choosePatrolAdapter.setDatas(getContext(),choosedPatrolerEntiryList);
                        choosed_pratol_rv.setAdapter(choosePatrolAdapter);
                        river_ll.setVisibility(View.VISIBLE);
                    }
                });
                // pos is the position the group adapter reported for the tap, passed along with
                // the current selections before show.
                patrolerDialog.setData(activity,data,pos,choosedPatrolerEntiryList);
                patrolerDialog.show();
                // Stretches the shown picker to the display width; see setDialogSize.
                setDialogSize(patrolerDialog);
            }
        });
        choose_group_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        groupAdapter.setDatas(context, dataGroupBeans);

        choose_group_rv.setAdapter(groupAdapter);
        // Created here but attached to choosed_pratol_rv only when the first patroller selection
        // arrives.
        choosePatrolAdapter = new ChoosedUserAdapter();

        choosed_pratol_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        riverAdapter = new RiverAdapter();
        riverAdapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void clickListener(int pos, TextView name_tv) {
                // Mirrors the group flow: the returned devices are appended to
                // choosedDeviceEntiryList and device_ll is revealed.
                ChooseDeviceDialog  deviceDialog = new ChooseDeviceDialog(getContext());
                deviceDialog.SetChoseDeviceListener(new ChooseDeviceDialog.ChoseDeviceListener() {
                    @Override
                    public void choseListener(List<RiverInfo> list) {
                        choosedDeviceEntiryList.addAll(list);
                        device_ll.setVisibility(View.VISIBLE);
                        chooseDeviceAdapter.setDatas(getContext(),choosedDeviceEntiryList);
                        choosed_device_rv.setAdapter(chooseDeviceAdapter);
                    }
                });
                deviceDialog.setData(activity,data,pos,choosedDeviceEntiryList);
               deviceDialog.show();
                setDialogSize(deviceDialog);
            }
        });
        choosed_river_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        riverAdapter.setDatas(context, dataRiverBeans);

        choosed_river_rv.setAdapter(riverAdapter);
        chooseDeviceAdapter = new ChoosedDeviceAdapter();

        // Chosen devices use two columns, while the group, patroller and river grids use three.
        choosed_device_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.conform:
                if (upListener != null) {
                    String name = name_plan_tv.getText() + "";
                    // An empty name shows a toast and returns before dismiss, so the dialog stays
                    // open for correction.
                    if (!TextUtils.isEmpty(name)){
                        List<UploadPatrolInfo.InfoBean> infoBeanList = new ArrayList<>();
                        // Each chosen device becomes one info item in selection order. The order
                        // copied from the device is overwritten by i+1, so three devices get
                        // orders 1, 2 and 3.
                        for (int i = 0; i < choosedDeviceEntiryList.size(); i++) {
                            UploadPatrolInfo.InfoBean infoBean = new UploadPatrolInfo.InfoBean();
                            infoBean.setId(0);
                            infoBean.setFacility_id(choosedDeviceEntiryList.get(i).getId());
                            infoBean.setRiver_id(choosedDeviceEntiryList.get(i).getRiver_id());
                            infoBean.setOrder(choosedDeviceEntiryList.get(i).getOrder());
                            infoBean.setType_id(choosedDeviceEntiryList.get(i).getType_id());
                            infoBean.setOrder(i+1);
                            infoBeanList.add(infoBean);
                        }
                        List<UploadPatrolInfo.UsersBean> usersBeanList = new ArrayList<>();
                        for (int i = 0; i < choosedPatrolerEntiryList.size(); i++) {
                            UploadPatrolInfo.UsersBean usersBean = new UploadPatrolInfo.UsersBean();
                            // Each chosen patroller contributes its user id and group id. Nothing
                            // requires any patroller or device, so either list may be empty when
                            // sent.
                            usersBean.setUser_id(choosedPatrolerEntiryList.get(i).getUser_id());
                            usersBean.setGroup_id(choosedPatrolerEntiryList.get(i).getGroup_id());
                            usersBeanList.add(usersBean);
                        }
                        UploadPatrolInfo uploadPatrolInfo = new UploadPatrolInfo();
                        uploadPatrolInfo.setPlan_name(name);
                        // Sent as displayed; setDatePicker fills it with the current time in
                        // yyyy-MM-dd HH:mm form when it starts empty.
                        uploadPatrolInfo.setCreate_time(time_patrol.getText() + "");
                        uploadPatrolInfo.setId(0);
                        uploadPatrolInfo.setInfo(infoBeanList);
                        uploadPatrolInfo.setUsers(usersBeanList);
                        upListener.upListener(uploadPatrolInfo);
                    } else {
                        ToastUtils.showToast("计划名称不为空");
                        return;
                    }
                }
                // Reached after the plan is handed to the listener, or when no listener is set.
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.name_plan_tv:
                // The edited name is written into name_plan_tv, which is the text the confirm
                // branch validates and sends.
                EditDialog editDialog = new EditDialog(getContext());
                editDialog.setData(activity);
                editDialog.SetEditListener(new EditDialog.EditListener() {
                    @Override
                    public void editListener(String name) {
                          name_plan_tv.setText(name);
                    }
                });
                editDialog.show();
                setDialogSize(editDialog);
                break;
        }
    }

    public void SetUpListener(UpListener upListener) {
        this.upListener = upListener;
    }

    /**
     * Single callback, invoked from the confirm branch with the assembled plan.
     */
    public interface UpListener {
        void upListener(UploadPatrolInfo uploadPatrolInfo);
    }

    /**
     * Clicking opens a picker that runs from a fixed lower-bound string to one year after the
     * click, starts at the current time, and writes its result back into textView.
     */
    private void setDatePicker(TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar end = Calendar.getInstance();
                // The upper bound is recomputed on every click, so it stays one year ahead of that
                // moment.
                end.add(Calendar.YEAR, 1);
                String endTime = TimeUtils.format(end.getTimeInMillis(), "yyyy-MM-dd HH:mm");
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", endTime);

                customDatePicker.showSpecificTime(true);
                customDatePicker.setIsLoop(false);
                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
        // Runs once at setup, giving time_patrol a value even if the picker is never opened; any
        // existing text is left alone.
        if (TextUtils.isEmpty(textView.getText().toString())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date date = new Date();
            String time = format.format(date);
            textView.setText(time);
        }
    }

    /**
     * Sets the given dialog's window width to the activity's display width. activity must already
     * be set by setData, or getWindowManager throws NullPointerException.
     */
    private void setDialogSize(Dialog dailog) {
        //设置dialog大小
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p1 = dailog.getWindow().getAttributes();
        p1.width = d.getWidth();
        dailog.getWindow().setAttributes(p1);
    }
}
