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
import cn.galdano.water.systemsetting.activity.GroupAdapter;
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

public class GroupDialog extends BaseDialog {
    private static final String TAG = "GroupDialog";
    TextView title_user_dialog;
    TextView confirm_user_dialog;
    RecyclerView premission_rv;

    private GroupAdapter adapter;
    private List<String> mAllList = new ArrayList<>();
    private List<String> mAllIds = new ArrayList<>();
    private List<String> mSelectLsit = new ArrayList<>();
    private List<String> mSelectIds = new ArrayList<>();
    private String mAddGroup = "1";
    private String mDeleteGroup = "2";
    private String userId = "";
    private Intent intent;
    private final static int SUCCESS=123;
    private final static int FAIL=-123;

    public GroupDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private GroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        confirm_user_dialog.setOnClickListener(this);
        adapter = new GroupAdapter();
        adapter.setSingleClickListener(new GroupAdapter.SingleClickListener() {
            @Override
            public void SingleClickListener(TextView text, int position) {
                if (mSelectIds.contains(mAllIds.get(position))) {
                    text.setTextColor(Color.BLACK);
                    mSelectLsit.remove(mAllList.get(position));
                    mSelectIds.remove(mAllIds.get(position));
                    postGroup(mDeleteGroup, mAllIds.get(position));
                } else {
                    text.setTextColor(Color.RED);
                    mSelectLsit.add(mAllList.get(position));
                    mSelectIds.add(mAllIds.get(position));
                }
            }
        });
    }

    @Override
    protected void doNet() {

    }

    public void setSelectGroup(List<UserManagementEneity.DataBeanX.DataBean.GroupsBean> datas, List<GroupEntity.DataBeanX.DataBean> data, String username, String userId) {
        title_user_dialog.setText(username + "用户组编辑");
        this.userId = userId;
        for (int i = 0; i < datas.size(); i++) {
            mSelectLsit.add(datas.get(i).getName());
            mSelectIds.add(datas.get(i).getId() + "");
        }
        for (int i = 0; i < data.size(); i++) {
            mAllList.add(data.get(i).getName());
            mAllIds.add(data.get(i).getId() + "");
        }
        adapter.setData(getContext(), mAllList, mSelectLsit);
        premission_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        premission_rv.setAdapter(adapter);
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
                if (sb.length() > 0) {
                    postGroup(mAddGroup, sb.substring(0, sb.length() - 1));
                }
                dismiss();
                break;
        }
    }

    private void postGroup(String action, String ids) {
        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        map.put("id",userId);
        map.put("action",action);
        map.put("ids",ids);
        String url = ConfigManager.getInstance().getAqServer() + "/auth/user/group/";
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
