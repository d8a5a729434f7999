/*
 * Displays one admin patrol work order and lets the user dispatch it. setData must supply the
 * activity, the order and its river list before initView runs, because initView reads them without
 * null checks. initView fills the labels, feeds the order's facilities and the river list to an
 * AdminPatrolDeviceAdapter, and creates the loading dialog. Pressing send on an order whose status
 * is at most 1 opens a DeletePlanDialog confirmation and closes this dialog. Confirming there
 * calls sendPatrol, which sends a GET request and reports the outcome in toasts.
 */
package cn.galdano.water.function.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.function.adapter.AdminPatrolDeviceAdapter;
import cn.galdano.water.function.entity.AdminPatrolInfo;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsAdminPatrolDialog extends BaseDialog {
    private Context context;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.send_tv) TextView send_tv;
    @BindView(R.id.frameLayout) FrameLayout frameLayout;
    @BindView(R.id.name_plan_tv) TextView name_plan_tv;
    @BindView(R.id.time_tv) TextView time_tv;
    @BindView(R.id.status_tv) TextView status_tv;
    @BindView(R.id.rate_tv) TextView rate_tv;
    @BindView(R.id.mils_tv) TextView mils_tv;
    @BindView(R.id.group_tv) TextView group_tv;
    @BindView(R.id.name_tv) TextView name_tv;
    @BindView(R.id.device_rv) RecyclerView device_rv;
    @BindView(R.id.l1) LinearLayout l1;
    @BindView(R.id.time_check_tv) TextView time_check_tv;
    @BindView(R.id.suggest_check_tv) TextView suggest_check_tv;


    private AdminPatrolDeviceAdapter adapter;
    private Activity activity;
    /**
     * Order being shown and dispatched; it comes from setData and is read by initView, onClick and
     * the send callback.
     */
    private AdminPatrolInfo.DataBeanX.DataBean dataBean;
    /**
     * Passed unchanged to the device adapter alongside the order's facilities.
     */
    private List<AdminPatrolInfo.DataBeanX.RiverBean> riverBean;
    /**
     * Loading indicator created in initView; sendPatrol shows it and each HTTP callback dismisses
     * it, so sendPatrol depends on initView having run.
     */
    private LoadingDialog dialog;

    public DetailsAdminPatrolDialog(@NonNull Context context) {
        this(context, R.style.loadingDialogStyle);
    }
    private DetailsAdminPatrolDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_details_admin_patrol_fz;
    }

    /**
     * Only stores references; nothing is copied or checked here.
     */
    public void setData(Activity activity, AdminPatrolInfo.DataBeanX.DataBean dataBean,List<AdminPatrolInfo.DataBeanX.RiverBean> riverBean) {
        this.activity =activity;
        this.dataBean =dataBean;
        this.riverBean=riverBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //沉浸式标题栏
        StatusBarUtil.setTransparentForImageView(activity, null);
        back.setOnClickListener(this);
        send_tv.setOnClickListener(this);
        StringBuffer groupNameStringBuffer = new StringBuffer();
        StringBuffer nameStringBuffer = new StringBuffer();
        name_plan_tv.setText("工单名称: "+dataBean.getWork_name());
        time_tv.setText("创建时间: "+dataBean.getCreate_time());
        // Each approval appends its result text and a space, so results "A" and "B" give "A B ".
        // Any entry leaves at least a space, so the label is skipped only when the approval list
        // is empty.
        StringBuffer na=new StringBuffer();
        if (dataBean.getApproval()!=null){
            for (int j=0;j<dataBean.getApproval().size();j++){
                na.append(dataBean.getApproval().get(j).getApproval_result()+" ");
            }
            if (!TextUtils.isEmpty(na.toString())){
                suggest_check_tv.setText("审批意见: "+na.toString());
            }
        }
        // Statuses 1 to 5 map to fixed labels; any other value leaves status_tv as the layout set
        // it.
        switch (dataBean.getStatus()) {
            case 1:
                status_tv.setText("工单状态: 未派发");
                break;
            case 2:
                status_tv.setText("工单状态: 已派发");
                break;
            case 3:
                status_tv.setText("工单状态: 已接单");
                break;
            case 4:
                status_tv.setText("工单状态: 已提交");
                break;
            case 5:
                status_tv.setText("工单状态: 已审批");
                break;
        }
        // Rate and mileage are shown only when non-null; a mileage of 12.5 displays as "里程:
        // 12.5Km".
        if(dataBean.getNum()!=null)
            rate_tv.setText("完成率: "+dataBean.getNum());
        if(dataBean.getMileage()!=null)
            mils_tv.setText("里程: "+dataBean.getMileage()+"Km");

        // Each patrol user adds its group and its name, each followed by two spaces;
        // getPatrolUser() must not be null.
        for (int i = 0; i < dataBean.getPatrolUser().size(); i++) {
            groupNameStringBuffer.append(dataBean.getPatrolUser().get(i).getGroup_name() + "  ");
            nameStringBuffer.append(dataBean.getPatrolUser().get(i).getName() + "  ");
        }
        group_tv.setText("人员分组: " + groupNameStringBuffer.toString());
        name_tv.setText("人员名字: " + nameStringBuffer.toString());

        adapter =new AdminPatrolDeviceAdapter();
        adapter.setDatas(getContext(), dataBean.getPatrolFacility(), riverBean);
        device_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        device_rv.setAdapter(adapter);
        dialog =new LoadingDialog(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.send_tv:
                // Status 1 is the only "not dispatched" label in the mapping above, so only status
                // 1 or lower may be dispatched.
                if (dataBean.getStatus()>1){
                    ToastUtils.showToast("工单不可重复派发");
                }else {
                    // This local confirmation dialog shadows the loading-dialog field of the same
                    // name.
                    final DeletePlanDialog dialog = new DeletePlanDialog(getContext());
                    dialog.setData("确定派发巡检工单吗？");
                    dialog.show();
                    dialog.setSureDeleteListener(new DeletePlanDialog.SureDeleteListener() {
                        @Override
                        public void sureDelete(boolean data) {
                            if (data) {
                                sendPatrol(dataBean.getId()+"");
                            }
                        }
                    });
                    // This dialog closes at once; the confirmation and the later sendPatrol call
                    // outlive it and still use dataBean and the loading dialog.
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 派发巡检工单
     */
    private void sendPatrol(String id) {
        // The loading dialog is closed when the request ends; the success toast is shown only when
        // the response has ret equal to 1.
        dialog.show();
        // Host comes from configuration with port 10012 fixed in the string; DetailsPlanDialog
        // builds its URL from getFzServer() instead.
        String url = "http://" + ConfigManager.getInstance().getFzIp() + ":10012/device/patrol/work/";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String order_user_id=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
        String order_user_name=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("username");
        // The order id and the stored user id and name go in the parameter map; the token is
        // passed to OkHttp.get as a separate argument.
        final Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("order_user_id",order_user_id);
        params.put("order_user_name",order_user_name);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                dialog.dismiss();
                try {
                    // A body that is not JSON or that lacks ret throws JSONException, which the
                    // catch below reports as a dispatch failure.
                    JSONObject object=new JSONObject(result);
                    int ret=object.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("派单成功");
                    } else {
                        ToastUtils.showToast("派单失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("派单失败");
                }
            }
            @Override
            public void failure(String e) {
                dialog.dismiss();
                // The message text handed over by the HTTP layer is shown as it is.
                ToastUtils.showToast(e);
            }
        }, url,token, params);
    }

    /**
     * Nothing is loaded when the dialog opens; the only request is the one sendPatrol makes.
     */
    @Override
    protected void doNet() {

    }
}
