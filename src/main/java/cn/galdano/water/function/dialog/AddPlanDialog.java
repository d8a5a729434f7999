/*
 * Builds a new patrol plan in a dialog. The name comes from an EditDialog and the time from a date
 * picker. Patrol users are picked per group through ChoosePatrolerDialog, and facilities per river
 * through ChooseDeviceDialog. setData supplies the PlanPatrolEntity whose groups and rivers fill
 * the two grids, and AddPlanDialog_ViewBinding fills the view fields. Each pick appends to one of
 * two lists that last as long as the dialog. On confirm with a non-empty name, both lists become
 * an UploadPatrolInfo that is handed to the UpListener.
 */
package cn.galdano.water.function.dialog;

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

import cn.galdano.water.R;
import cn.galdano.water.function.adapter.ChoosedDeviceAdapter;
import cn.galdano.water.function.adapter.ChoosedUserAdapter;
import cn.galdano.water.function.adapter.GroupAdapter;
import cn.galdano.water.function.adapter.RiverAdapter;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.RiverInfo;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.function.entity.UsersPatrolEntity;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddPlanDialog extends BaseDialog {
    /**
     * The view fields without a modifier are set by AddPlanDialog_ViewBinding, which looks each
     * one up by its id.
     */
    TextView cancel;
    TextView conform;
    TextView name_plan_tv;
    TextView time_patrol;
    RecyclerView choose_group_rv;
    RecyclerView choosed_pratol_rv;
    LinearLayout group_ll;
    /**
     * Kept so that every picker dialog receives it together with the clicked position.
     */
    private PlanPatrolEntity data;
    private List<PlanPatrolEntity.DataBeanX.DataGroupBean> dataGroupBeans;
    private List<PlanPatrolEntity.DataBeanX.RiverBean> dataRiverBeans;
    private GroupAdapter groupAdapter;
    private Context context;
    private ChoosedUserAdapter choosePatrolAdapter;
    /**
     * Every patroller picked so far, across all groups. Picks are appended, and the list is also
     * handed to each new picker.
     */
    private List<UsersPatrolEntity> choosedPatrolerEntiryList = new ArrayList<>();
    LinearLayout river_ll;
    RecyclerView choosed_river_rv;
    RecyclerView choosed_device_rv;
    LinearLayout device_ll;
    private RiverAdapter riverAdapter;
    /**
     * Every facility picked so far, across all rivers, in pick order. On confirm, that order
     * becomes each entry's order value.
     */
    private List<RiverInfo> choosedDeviceEntiryList = new ArrayList<>();
    private ChoosedDeviceAdapter chooseDeviceAdapter;
    /**
     * Receives the built plan on confirm. While it is unset, confirm only closes the dialog.
     */
    private UpListener upListener;

    /**
     * The context is stored for the adapters' setDatas calls in initView.
     */
    private AddPlanDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    public AddPlanDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private Activity activity;

    /**
     * Must run before initView and before any click, because initView reads both lists and the
     * pickers and setDialogSize use the activity. A null data or a null getData() throws here.
     */
    public void setData(Activity activity, PlanPatrolEntity data) {
        this.activity = activity;
        this.data = data;
        dataGroupBeans = data.getData().getDataGroup();
        dataRiverBeans = data.getData().getRiver();
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_plan;
    }


    /**
     * Nothing is fetched; all data arrives through setData.
     */
    @Override
    protected void doNet() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Cancel, confirm and the name field are routed to onClick; the time field gets its own
        // listener in setDatePicker.
        cancel.setOnClickListener(this);
        conform.setOnClickListener(this);
        name_plan_tv.setOnClickListener(this);
        setDatePicker(time_patrol);
        groupAdapter = new GroupAdapter();
        // A group click opens the patroller picker for that group's position. The patroller and
        // river sections become visible only after its first result.
        groupAdapter.setOnClickListener(new GroupAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView tv) {
                ChoosePatrolerDialog choosePatroler = new ChoosePatrolerDialog(getContext());
                choosePatroler.SetChosePatrolorListener(new ChoosePatrolerDialog.ChosePatrolorListener() {
                    @Override
                    public void choseListener(List<UsersPatrolEntity> listPatrol) {
                        choosedPatrolerEntiryList.addAll(listPatrol);
                        group_ll.setVisibility(View.VISIBLE);
                        // The whole accumulated list is set again so the grid shows both earlier
                        // and new picks.
                        choosePatrolAdapter.setDatas(getContext(), choosedPatrolerEntiryList);
                        choosed_pratol_rv.setAdapter(choosePatrolAdapter);
                        river_ll.setVisibility(View.VISIBLE);
                    }
                });
                choosePatroler.setData(activity, data, position, choosedPatrolerEntiryList);
                choosePatroler.show();
                // The picker is widened to screen width after show.
                setDialogSize(choosePatroler);
            }
        });
        choose_group_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        groupAdapter.setDatas(context, dataGroupBeans);
        choose_group_rv.setAdapter(groupAdapter);
        // The adapter is created here but attached to its grid only inside the pick callback.
        choosePatrolAdapter = new ChoosedUserAdapter();
        choosed_pratol_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        riverAdapter = new RiverAdapter();
        // Rivers follow the same flow: a click opens ChooseDeviceDialog, its facilities are
        // appended to the shared list, and the device section is shown.
        riverAdapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView tv) {
                ChooseDeviceDialog chooseDeviceDialog = new ChooseDeviceDialog(getContext());
                chooseDeviceDialog.SetChoseDeviceListener(new ChooseDeviceDialog.ChoseDeviceListener() {
                    @Override
                    public void choseListener(List<RiverInfo> listPatrol) {
                        choosedDeviceEntiryList.addAll(listPatrol);
                        device_ll.setVisibility(View.VISIBLE);
                        chooseDeviceAdapter.setDatas(getContext(), choosedDeviceEntiryList);
                        choosed_device_rv.setAdapter(chooseDeviceAdapter);
                    }
                });
                chooseDeviceDialog.setData(activity, data, position, choosedDeviceEntiryList);
                chooseDeviceDialog.show();
                setDialogSize(chooseDeviceDialog);

            }
        });
        choosed_river_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        riverAdapter.setDatas(context, dataRiverBeans);
        choosed_river_rv.setAdapter(riverAdapter);

        chooseDeviceAdapter = new ChoosedDeviceAdapter();
        // The device grid uses two columns, while the group, patroller and river grids use three.
        choosed_device_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.conform:
                if (upListener != null) {
                    // Only the name is checked, so empty patroller or facility lists still produce
                    // a plan.
                    if (!TextUtils.isEmpty("" + name_plan_tv.getText())) {
                        List<UploadPatrolInfo.InfoBean> listInfo = new ArrayList<>();
                        // Builds one InfoBean per picked facility, in pick order, each with id 0.
                        for (int i = 0; i < choosedDeviceEntiryList.size(); i++) {
                            UploadPatrolInfo.InfoBean ui = new UploadPatrolInfo.InfoBean();
                            ui.setId(0);
                            ui.setFacility_id(choosedDeviceEntiryList.get(i).getId());
                            ui.setRiver_id(choosedDeviceEntiryList.get(i).getRiver_id());
                            ui.setOrder(choosedDeviceEntiryList.get(i).getOrder());
                            ui.setType_id(choosedDeviceEntiryList.get(i).getType_id());
                            // This call replaces the order copied two lines above. The order sent
                            // is the list position plus one; for example, picks A, B and C get
                            // orders 1, 2 and 3.
                            ui.setOrder(i + 1);
                            listInfo.add(ui);
                        }
                        // Builds one UsersBean per picked patroller, keeping only its user and
                        // group ids.
                        List<UploadPatrolInfo.UsersBean> listUser = new ArrayList<>();
                        for (int i = 0; i < choosedPatrolerEntiryList.size(); i++) {
                            UploadPatrolInfo.UsersBean ub = new UploadPatrolInfo.UsersBean();
                            ub.setUser_id(choosedPatrolerEntiryList.get(i).getUser_id());
                            ub.setGroup_id(choosedPatrolerEntiryList.get(i).getGroup_id());
                            listUser.add(ub);
                        }
                        UploadPatrolInfo uploadPatrolInfo = new UploadPatrolInfo();
                        uploadPatrolInfo.setPlan_name("" + name_plan_tv.getText());
                        // This is the time field's text: either the current time filled in by
                        // setDatePicker or the last value the picker wrote.
                        uploadPatrolInfo.setCreate_time("" + time_patrol.getText());
                        uploadPatrolInfo.setId(0);
                        uploadPatrolInfo.setInfo(listInfo);
                        uploadPatrolInfo.setUsers(listUser);
                        upListener.upListener(uploadPatrolInfo);
                    } else {
                        ToastUtils.showToast("计划名称不为空");
                        break;
                    }
                }
                // This runs on confirm unless the name is empty, in which case the toast shows and
                // the dialog stays open.
                dismiss();
                break;
            case R.id.name_plan_tv:
                // The name returned by EditDialog replaces the field text, which confirm then
                // checks.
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

    /**
     * A later call replaces the earlier listener.
     */
    public void SetUpListener(UpListener upListener) {
        this.upListener = upListener;

    }

    public interface UpListener {
        void upListener(UploadPatrolInfo info);
    }

    /**
     * Opens a CustomDatePicker that starts at the current time, runs from its fixed start to the
     * bound returned by TimeUtils.getBeforeTime, and does not loop. The chosen time is written
     * back into the field.
     */
    private void setDatePicker(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", TimeUtils.getBeforeTime(365, "yyyy-MM-dd HH:mm"));
                customDatePicker.showSpecificTime(true);
                customDatePicker.setIsLoop(false); // 不允许循环滚动
                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });

        // Runs once at setup, so a plan confirmed without opening the picker still carries a time.
        if (TextUtils.isEmpty(textView.getText().toString())) {
            // Uses the same yyyy-MM-dd HH:mm pattern as the picker's start value.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date date = new Date();
            textView.setText(format.format(date));
        }
    }

    /**
     * Sets a child dialog's width to the activity display's width and leaves its height as it was.
     * The activity comes from setData.
     */
    private void setDialogSize(Dialog dialog) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth();    //宽度设置为屏幕
        dialog.getWindow().setAttributes(p);     //设置生效
    }


}
