package cn.galdano.water.aq.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.systemsetting.activity.PremissionAdapter;
import cn.galdano.water.systemsetting.entity.GroupEntity;
import cn.galdano.water.systemsetting.entity.UserManagementEneity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PremissionDialog extends BaseDialog {
    private static final String TAG = "PremissionDialog";
    TextView title_user_dialog;
    TextView confirm_user_dialog;
    RecyclerView premission_rv;

    private PremissionAdapter adapter;
    private String[] mAllPermissionsArr = null;
    private String[] mAllIdList = null;
    private List<String> mSelectLsit = new ArrayList<>();
    private List<String> mSelectIds = new ArrayList<>();
    private String mAddPremission = "1";
    private String mDeletePremission = "0";
    private String mDeleteGroupPremission = "2";
    private String userId = "";
    private boolean isGroup = false;
    private Intent intent;
    private final static int SUCCESS=123;
    private final static int FAIL=-123;

    public PremissionDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private PremissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        mAllPermissionsArr = new String[]{"用户管理", "首页", "面积测量", "图层功能", "全屏", "放大", "缩小", "切换底图", "监控设备统计", "统计",
                "基础设备统计", "属性查询", "查询", "点击选择", "拉框选择", "编辑", "高级分析功能", "缓冲区分析", "连通性分析", "纵剖面分析", "横剖面分析",
                "上下游分析", "流向分析", "设备列表", "监控设备", "最新数据", "历史记录", "设备查询", "设备添加", "预警监测", "防汛排涝", "应急保障", "应急处置",
                "排水户管理", "排水户管理", "排水许可管理", "违章管理", "污染源管理", "工单管理", "管网巡检", "工单保存", "专项管理", "统计报表", "三维",
                "水动力模型", "系统设置", "用户组管理", "基础数据管理", "原数据", "图层配置", "图层字段配置","POI查询","距离测量","标签"};
        mAllIdList = new String[]{"55", "7", "10", "11", "13", "14", "15", "16", "19", "17", "18", "21",
                "20", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "37", "32", "36", "35",
                "34", "33", "39", "38", "40", "41", "43", "42", "44", "45", "46", "48", "47", "49", "50", "51",
                "52", "53", "54", "56", "58", "57", "59", "60","8","9","12",};
        confirm_user_dialog.setOnClickListener(this);
        adapter = new PremissionAdapter();
        adapter.setData(getContext(), mAllPermissionsArr, mAllIdList, mSelectLsit);
        adapter.setSingleClickListener(new PremissionAdapter.SingleClickListener() {
            @Override
            public void SingleClickListener(TextView premiss_item_tv, int postion) {
                if (mSelectLsit.contains(mAllIdList[postion])) {
                    mSelectLsit.remove(mAllIdList[postion]);
                    mSelectIds.remove(mAllIdList[postion]);
                    premiss_item_tv.setTextColor(Color.BLACK);
                    postPremission(isGroup ? mDeleteGroupPremission : mDeletePremission, mAllIdList[postion]);
                } else {
                    mSelectLsit.add(mAllIdList[postion]);
                    mSelectIds.add(mAllIdList[postion]);
                    premiss_item_tv.setTextColor(Color.RED);
                }
            }
        });
        premission_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        premission_rv.setAdapter(adapter);
    }

    @Override
    protected void doNet() {

    }

    public void setSelectPremission(List<UserManagementEneity.DataBeanX.DataBean.PermissionsBean> data, String name, String id) {
        title_user_dialog.setText(name + "权限管理");
        userId = id;
        for (int i = 0; i < data.size(); i++) {
            mSelectLsit.add(data.get(i).getId() + "");
        }
    }

    public void setSelectGroupPremission(List<GroupEntity.DataBeanX.DataBean.PermissionsBean2> data, String name, String id, boolean ifIsGroup) {
        title_user_dialog.setText(name + "权限管理");
        isGroup = ifIsGroup;
        userId = id;
        for (int i = 0; i < data.size(); i++) {
            mSelectLsit.add(data.get(i).getId() + "");
            mSelectIds.add(data.get(i).getId() + "");
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_premission;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_user_dialog:
                int lightskyblue = getContext().getResources().getColor(R.color.lightskyblue);
                confirm_user_dialog.setTextColor(lightskyblue);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mSelectIds.size(); i++) {
                    sb.append(mSelectIds.get(i)).append(",");
                }
                if (sb.length() > 1) {
                    postPremission(mAddPremission, sb.substring(0, sb.length() - 1));
                }
                dismiss();
                break;
        }
    }

    private void postPremission(String action, String ids) {
        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        map.put("action",action);
        map.put("id",userId);
        map.put("ids",ids);
        String url;
        if (isGroup) {
            url = ConfigManager.getInstance().getAqServer() + "/auth/group/permission/";
        } else {
            url = ConfigManager.getInstance().getAqServer() + "/auth/user/permission/";
        }
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        handler.sendEmptyMessage(SUCCESS);
                    } else {
                        handler.sendEmptyMessage(FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                }
            }

            @Override
            public void failure(String msg) {
                handler.sendEmptyMessage(FAIL);
                LogUtils.debug(TAG, "msg=" + msg);
            }
        }, url, token, map);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    break;
                case FAIL:
                    Object message = msg.obj;
                    if (message == null) {
                        ToastUtils.showToast("修改失败");
                    } else if (message instanceof String) {
                        ToastUtils.showToast((String) message);
                    }
                    break;
            }
        }
    };
}
