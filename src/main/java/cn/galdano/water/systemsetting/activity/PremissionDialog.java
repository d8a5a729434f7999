/*
 * Lets the user toggle permissions for one user or one user group in a three-column grid and sends
 * the changes to the server. Labels and ids are parallel arrays, and the ids of chosen items live
 * in mSelectLsit, which PremissionAdapter reads to colour each item. Deselecting an item posts a
 * delete request for that one id at once, while selecting only records the id. The confirm button
 * then posts every id in mSelectIds in one add request and dismisses. Every server reply becomes a
 * handler message that shows a toast and, on success, broadcasts a Refresh_Data intent.
 */
package cn.galdano.water.systemsetting.activity;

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
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.systemsetting.entity.GroupEntity;
import cn.galdano.water.systemsetting.entity.UserManagementEneity;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PremissionDialog extends BaseDialog implements View.OnClickListener {


    private static final String TAG = "PremissionDialog";
    /**
     * These are only the what codes that this dialog's own handler switches on.
     */
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    TextView title_user_dialog;
    TextView confirm_user_dialog;
    RecyclerView premission_rv;
    PremissionAdapter adapter;
    private String[] mAllPermissionsArr = null;
    private String[] mAllIdList = null;
    /**
     * Ids of the chosen items, shared with the adapter by reference, so it drives the red/black
     * coloring of each item.
     */
    private List<String> mSelectLsit = new ArrayList<>();//全部选中项的集合(可以理解为设置的原权限的集合)
    /**
     * For a user this list starts empty, so confirm sends only newly chosen ids. For a group it is
     * filled with the group's current permissions, so confirm sends the whole set.
     */
    private List<String> mSelectIds = new ArrayList<>();//全部选中item的Id集合
    private String mAddPremission = "1";//添加选中项的标志
    private String mDeletePremission = "0";//删除选中项的标志
    private String mDeleteGroupPremission = "2";//删除用户组权限的标志
    private String userId = "";
    private Intent intent;
    private StringBuffer sb = null;


    //设置当前点击的是否是用户组（这样是为了点击权限管理用户组的数据可以跟用户数据区分开以便post请求判别）
    private boolean isGroup = false;

    /**
     * The private constructor accepts any theme, while the public one always passes
     * loadingDialogStyle.
     */
    private PremissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PremissionDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The handler's SUCCESS case reuses this intent, so initView has to run before any request
        // can finish.
        intent = new Intent("Refresh_Data");
        // Both arrays hold 54 entries and are matched by index, so the label at index 0, 用户管理, has
        // id "55". The ids are not in numeric order.
        mAllPermissionsArr = new String[]{"用户管理", "首页", "面积测量", "图层功能", "全屏", "放大", "缩小", "切换底图", "监控设备统计", "统计",
                "基础设备统计", "属性查询", "查询", "点击选择", "拉框选择", "编辑", "高级分析功能", "缓冲区分析", "连通性分析", "纵剖面分析", "横剖面分析",
                "上下游分析", "流向分析", "设备列表", "监控设备", "最新数据", "历史记录", "设备查询", "设备添加", "预警监测", "防汛排涝", "应急保障", "应急处置",
                "排水户管理", "排水户管理", "排水许可管理", "违章管理", "污染源管理", "工单管理", "管网巡检", "工单保存", "专项管理", "统计报表", "三维",
                "水动力模型", "系统设置", "用户组管理", "基础数据管理", "原数据", "图层配置", "图层字段配置","POI查询","距离测量","标签"};
        mAllIdList = new String[]{"55", "7", "10", "11", "13", "14", "15", "16", "19", "17", "18", "21",
                "20", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "37", "32", "36", "35",
                "34", "33", "39", "38", "40", "41", "43", "42", "44", "45", "46", "48", "47", "49", "50", "51",
                "52", "53", "54", "56", "58", "57", "59", "60","8","9","12",};

        sb = new StringBuffer();
        confirm_user_dialog.setOnClickListener(this);
        adapter = new PremissionAdapter();
        // mSelectLsit is passed by reference, so ids added later by the setters or the click
        // handler change the colours on the next bind.
        adapter.setData(getContext(), mAllPermissionsArr, mAllIdList, mSelectLsit);
        adapter.setSingleClickListener(new PremissionAdapter.SingleClickListener() {
            @Override
            public void SingleClickListener(TextView premiss_item_tv, int postion) {
                LogUtils.debug(TAG, "postion=" + postion + "   /userId:" + userId + "  /mAllIdList[postion]" + mAllIdList[postion]);
                if (mSelectLsit.contains(mAllIdList[postion])) {
                    //包含，给字体染成黑色
                    mSelectLsit.remove(mAllIdList[postion]);
                    // Both removals use List.remove(Object) because the argument is a String, and
                    // each drops the first equal id. For a user, mSelectIds may not hold that id,
                    // and then it is left unchanged.
                    mSelectIds.remove(mAllIdList[postion]);
                    // The clicked TextView is recoloured directly rather than through a rebind.
                    premiss_item_tv.setTextColor(Color.BLACK);
                    // The delete is sent at once with a single id, using action "0" for a user and
                    // "2" for a group. Additions wait for the confirm button.
                    if (!isGroup) {
                        doNet(mDeletePremission, userId, mAllIdList[postion], isGroup);
                    } else {
                        doNet(mDeleteGroupPremission, userId, mAllIdList[postion], isGroup);
                    }
                } else {
                    //不包含，给字体染成红色
                    mSelectLsit.add(mAllIdList[postion]);
                    mSelectIds.add(mAllIdList[postion]);
                    premiss_item_tv.setTextColor(Color.RED);
                }
            }
        });
        premission_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        premission_rv.setAdapter(adapter);
    }


    /**
     * Fills only the selected id list that the grid colours by, not mSelectIds, and leaves isGroup
     * as it was.
     */
    public void setSelectPremission(List<UserManagementEneity.DataBeanX.DataBean.PermissionsBean> data, String name, String id) {
        // title_user_dialog must already be bound when this runs, or setText throws. Ids are
        // converted to strings so they can match entries in mAllIdList.
        title_user_dialog.setText(name + "权限管理");
        userId = id;
        LogUtils.debug(TAG, "userId:" + id);
        // Ids are appended without clearing the list first, so calling this twice adds them again.
        for (int i = 0; i < data.size(); i++) {
            mSelectLsit.add(data.get(i).getId() + "");
        }
    }

    public void setSelectGroupPremission(List<GroupEntity.DataBeanX.DataBean.PermissionsBean2> data, String name, String id, boolean ifIsGroup) {
        title_user_dialog.setText(name + "权限管理");
        // The id becomes a user id or a group id depending on ifIsGroup, and doNet later sends it
        // as the id field.
        isGroup = ifIsGroup;
        userId = id;
        LogUtils.debug(TAG, "userId:" + id);
        for (int i = 0; i < data.size(); i++) {
            mSelectLsit.add(data.get(i).getId() + "");
            mSelectIds.add(data.get(i).getId() + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_user_dialog:
                int color_confirm = getContext().getResources().getColor(R.color.lightskyblue);
                confirm_user_dialog.setTextColor(color_confirm);
                // Joins the ids with commas and strips the trailing comma. ["7", "10"] builds
                // "7,10," and sends "7,10", while a single "7" builds "7," and sends "7". With no
                // ids, sb stays empty, no request goes out, and the dialog still closes.
                for (int i = 0; i < mSelectIds.size(); i++) {
                    sb.append(mSelectIds.get(i)).append(",");
                }
                if (sb.length() > 1) {
                    String substring = sb.substring(0, sb.length() - 1);
                    doNet(mAddPremission, userId, substring, isGroup);
                }
                dismiss();
                break;
        }
    }

    private void doNet(String action, String id, String ids, boolean ifIsGroup) {
        // The token is read through ConfigManager on every call. ids is a single id for deletes or
        // the comma-joined list for adds, and ifIsGroup picks the user or group endpoint.
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("id", id);
        map.put("ids", ids);
        String url = "";
        if (ifIsGroup == false) {
            url = ConfigManager.getInstance().getDServer() + "/auth/user/permission/";
        } else {
            url = ConfigManager.getInstance().getDServer() + "/auth/group/permission/";//用户组的权限设置接口
        }
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String msg) {
                // Replies go through the handler instead of touching the UI here, so the toast and
                // broadcast run on the handler's thread whichever thread calls success or fail.
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    LogUtils.debug(TAG, "ret=" + ret);
                    // Only ret == 1 counts as success. Other values and JSON that does not parse
                    // show the failure toast.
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
            public void fail(String msg) {
                handler.sendEmptyMessage(FAIL);
                LogUtils.debug(TAG, "msg=" + msg);
            }
        }, url, token, map);

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_premission;
    }

    /**
     * Created without a looper argument, this handler runs on the thread that constructed the
     * dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FAIL:
                    // sendEmptyMessage leaves obj null, so every failure doNet reports shows the
                    // fixed 修改失败 text. A String obj would be shown as it is, and any other type
                    // shows nothing.
                    Object obj = msg.obj;
                    if (obj == null) {
                        ToastUtils.showToast("修改失败");
                    } else if (obj instanceof String) {
                        String str = (String) obj;
                        ToastUtils.showToast(str);
                    }
                    break;
                case SUCCESS:
                    // Receivers registered for the Refresh_Data action get the intent built in
                    // initView, and then the success toast is shown.
                    getContext().sendBroadcast(intent);

                    ToastUtils.showToast("修改成功");
                    break;

            }
        }
    };
}
