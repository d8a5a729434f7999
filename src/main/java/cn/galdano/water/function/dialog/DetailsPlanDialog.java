/*
 * Shows one planned patrol, with its name, creation time, optional remark, assigned users and
 * facilities, and on submit turns it into a new work order posted to the server. setData must run
 * before initView, which reads the activity, the plan and the river list without null checks. The
 * submit path starts the request, then closes this dialog at once. The HTTP callbacks dismiss the
 * loading dialog and show a toast with the result.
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
import cn.galdano.water.function.adapter.PlanDeviceAdapter;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsPlanDialog extends BaseDialog {
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.frameLayout) FrameLayout frameLayout;
    @BindView(R.id.name_plan_tv) TextView name_plan_tv;
    @BindView(R.id.time_tv) TextView time_tv;
    @BindView(R.id.mark_tv) TextView mark_tv;
    @BindView(R.id.group_tv) TextView group_tv;
    @BindView(R.id.name_tv) TextView name_tv;
    @BindView(R.id.device_rv) RecyclerView device_rv;
    @BindView(R.id.submit_tv) TextView submit_tv;
    @BindView(R.id.l1) LinearLayout l1;

    private Context context;
    private PlanDeviceAdapter adapter;
    private Activity activity;
    /**
     * Plan being displayed and submitted; its users and facilities are read both for display and
     * to build the request.
     */
    private PlanPatrolEntity.DataBeanX.DataBean dataBean;
    private List<PlanPatrolEntity.DataBeanX.RiverBean> riverBean;
    /**
     * Loading indicator created in initView; CreatPatrol shows it and each callback dismisses it.
     */
    private LoadingDialog dialog;

    public DetailsPlanDialog(@NonNull Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private DetailsPlanDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_details_plan_fz;
    }

    /**
     * Stores the references only; no copy or validation is made.
     */
    public void setData(Activity activity, PlanPatrolEntity.DataBeanX.DataBean dataBean,List<PlanPatrolEntity.DataBeanX.RiverBean> riverBean) {
        this.activity =activity;
        this.dataBean =dataBean;
        this.riverBean=riverBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //沉浸式标题栏
        StatusBarUtil.setTransparentForImageView(activity, null);
        back.setOnClickListener(this);
        submit_tv.setOnClickListener(this);

        StringBuffer groupNameStringBuffer = new StringBuffer();
        StringBuffer nameStringBuffer = new StringBuffer();
        name_plan_tv.setText("工单名称: "+dataBean.getPlan_name());
        time_tv.setText("创建时间: "+dataBean.getCreate_time());
        // The remark line is written only for a non-empty remark; otherwise the layout's text
        // stays.
        if (!TextUtils.isEmpty(dataBean.getRemark())){
            mark_tv.setText("备注: "+dataBean.getRemark());
        }
        // Each plan user adds its group and its name, each followed by two spaces, e.g. groups G1
        // and G2 give "G1  G2  ".
        for (int i = 0; i < dataBean.getPlanPatrolUser().size(); i++) {
            groupNameStringBuffer.append(dataBean.getPlanPatrolUser().get(i).getGroup_name() + "  ");
            nameStringBuffer.append(dataBean.getPlanPatrolUser().get(i).getName() + "  ");
        }
        group_tv.setText("人员分组: " + groupNameStringBuffer.toString());
        name_tv.setText("人员名字: " + nameStringBuffer.toString());

        adapter=new PlanDeviceAdapter();
        // The plan's facilities and the river list go to the adapter as given.
        adapter.setDatas(getContext(), dataBean.getPlanPatrolFacility(), riverBean);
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
            case R.id.submit_tv:
                // The request is sent and the loading dialog shown before this dialog is
                // dismissed; the callbacks still run afterwards.
                CreatPatrol();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 生成巡检工单
     */
    private void CreatPatrol() {
        dialog.show();
        // One UsersBean per plan user, copying only the user and group ids.
        List<UploadPatrolInfo.UsersBean> users =new ArrayList<UploadPatrolInfo.UsersBean>();
        for (int i=0;i<dataBean.getPlanPatrolUser().size();i++){
            UploadPatrolInfo.UsersBean usersBean=new UploadPatrolInfo.UsersBean();
            usersBean.setUser_id(dataBean.getPlanPatrolUser().get(i).getUser_id());
            usersBean.setGroup_id(dataBean.getPlanPatrolUser().get(i).getGroup_id());
            users.add(usersBean);
        }
        List<UploadPatrolInfo.InfoBean> infoBeans=new ArrayList<UploadPatrolInfo.InfoBean>();
        // One InfoBean per planned facility. The id is fixed at 0, and the order comes from
        // patrol_order; the type, river and facility ids are copied as they are.
        for (int i=0;i<dataBean.getPlanPatrolFacility().size();i++){
            UploadPatrolInfo.InfoBean infoBean=new UploadPatrolInfo.InfoBean();
            infoBean.setId(0);
            infoBean.setOrder(dataBean.getPlanPatrolFacility().get(i).getPatrol_order());
            infoBean.setType_id(dataBean.getPlanPatrolFacility().get(i).getType_id());
            infoBean.setRiver_id(dataBean.getPlanPatrolFacility().get(i).getRiver_id());
            infoBean.setFacility_id(dataBean.getPlanPatrolFacility().get(i).getFacility_id());
            infoBeans.add(infoBean);
        }

        // The base address comes from getFzServer(), unlike the fixed-port URL in
        // DetailsAdminPatrolDialog.
        String url = ConfigManager.getInstance().getFzServer() + "/device/patrol/work/add/";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Gson gson=new Gson();
        // The text ":00" is appended to the plan's create_time string, so "08:15" would be sent as
        // "08:15:00".
        String number=dataBean.getCreate_time()+":00";

        // Both lists are serialised to JSON strings and sent as ordinary form parameters, not as a
        // JSON body.
        String userJson = gson.toJson(users);
        String infoJson = gson.toJson(infoBeans);
        final Map<String, String> params = new HashMap<>();
        // The plan's own id is sent as the id field, and the plan name becomes the work order's
        // name.
        params.put("id",dataBean.getId()+"");
        params.put("create_time", number);
        params.put("work_name",dataBean.getPlan_name());
        params.put("users",userJson);
        params.put("info",infoJson);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                dialog.dismiss();
                try {
                    JSONObject object=new JSONObject(result);
                    int ret=object.getInt("ret");
                    // Only ret equal to 1 counts as success and shows the success toast; any other
                    // value shows a failure toast.
                    if (ret == 1) {
                        ToastUtils.showToast("生成巡检工单成功");
                    } else {
                        ToastUtils.showToast("生成巡检工单失败");
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or that lacks ret is reported with the same failure
                    // toast.
                    e.printStackTrace();
                    ToastUtils.showToast("生成巡检工单失败");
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
     * Nothing is fetched when the dialog opens; the only request is the one CreatPatrol makes.
     */
    @Override
    protected void doNet() {

    }
}
