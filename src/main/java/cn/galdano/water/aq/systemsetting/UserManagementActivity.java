/*
 * Lists the accounts fetched from the server and opens dialogs from buttons in each row to change
 * a user's groups, permissions, profile or enabled state, plus a dialog to add a user. Two
 * independent requests fill shared state. queryAllGroup, started from initData, stores every group
 * in mAllGroup. queryMessage, started from initNet, stores the users in mDatas and sends message
 * 1111 so the handler hands mDatas to the adapter. Row clicks read mDatas by adapter position, and
 * the group dialog also needs mAllGroup.
 */
package cn.galdano.water.aq.systemsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.systemsetting.activity.UserManagementAdapter;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.systemsetting.entity.GroupEntity;
import cn.galdano.water.systemsetting.entity.UserDialogEntity;
import cn.galdano.water.systemsetting.entity.UserManagementEneity;
import cn.galdano.water.aq.view.AddUserDialog;
import cn.galdano.water.aq.view.EditUserDialog;
import cn.galdano.water.aq.view.EnableDialog;
import cn.galdano.water.aq.view.GroupDialog;
import cn.galdano.water.aq.view.PremissionDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManagementActivity extends BaseSimapleActivity {
    private static final String TAG = "UserManagementActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.user_management_rv)
    RecyclerView user_management_rv;
    @BindView(R.id.type_add)
    TextView type_add;
    @BindView(R.id.add_user)
    TextView add_user;

    private UserManagementAdapter adapter;
    /**
     * Null until queryMessage succeeds; the adapter receives it only through the handler, so row
     * positions index into the list last passed there.
     */
    private List<UserManagementEneity.DataBeanX.DataBean> mDatas = null;
    private List<UserManagementEneity.DataBeanX.DataBean.PermissionsBean> mHadPremissionList = null;
    private List<UserManagementEneity.DataBeanX.DataBean.GroupsBean> mHadGroup = null;
    /**
     * Written only by queryAllGroup and read only in the group-dialog branch, where null is
     * replaced by an empty list.
     */
    private List<GroupEntity.DataBeanX.DataBean> mAllGroup = null;

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_user_managerment;
    }

    @Override
    protected void initData() {
        queryAllGroup();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setOnClickListener(this);
        type_add.setText("用户名");
        add_user.setOnClickListener(this);

        adapter = new UserManagementAdapter();

        adapter.setSingleClickListener(new UserManagementAdapter.SingleClickListener() {
            @Override
            public void SingleClickListener(View v, int position) {
                // v is the view tapped inside the row and position is that row's index into
                // mDatas.
                switch (v.getId()) {
                    case R.id.group_user:
                        GroupDialog groupDialog = new GroupDialog(UserManagementActivity.this);
                        groupDialog.show();
                        setDialogSize(groupDialog);
                        UserManagementEneity.DataBeanX.DataBean bean = mDatas.get(position);
                        mHadGroup = new ArrayList<>();
                        mHadGroup.clear();
                        mHadGroup = bean.getGroups();
                        // The dialog gets both the user's current groups and the full group list,
                        // so it can show which of all groups the user already has; the full list
                        // is empty while queryAllGroup has not yet succeeded.
                        groupDialog.setSelectGroup(mHadGroup, mAllGroup == null ? new ArrayList<GroupEntity.DataBeanX.DataBean>() : mAllGroup, bean.getUsername(), "" + bean.getId());
                        // Logs mAllGroup as 0 while queryAllGroup has not yet succeeded.
                        LogUtils.debug(TAG, "mHadGroup:" + mHadGroup.size() + "   mAllGroup:" + (mAllGroup == null ? 0 : mAllGroup.size()) + "  getUsername:" + bean.getUsername());
                        break;
                    case R.id.jurisdiction_user:
                        PremissionDialog premissionDialog = new PremissionDialog(UserManagementActivity.this);
                        premissionDialog.show();
                        setDialogSize(premissionDialog);
                        final UserManagementEneity.DataBeanX.DataBean groupsBean = mDatas.get(position);
                        mHadPremissionList = new ArrayList<>();
                        mHadPremissionList.clear();
                        mHadPremissionList = groupsBean.getPermissions();
                        // Unlike the group screen's setSelectGroupPremission call, this form takes
                        // no group flag.
                        premissionDialog.setSelectPremission(mHadPremissionList, groupsBean.getUsername(), "" + groupsBean.getId());
                        break;
                    case R.id.edit_user:
                        // Copies the row into a UserDialogEntity for the edit dialog. The password
                        // is left empty, and the other fields are made Strings by concatenation
                        // with "", so a null email or phone becomes the text "null" and id 12
                        // becomes "12".
                        final UserManagementEneity.DataBeanX.DataBean bean2 = mDatas.get(position);
                        UserDialogEntity userDialogEntity = new UserDialogEntity();
                        userDialogEntity.setUsername(bean2.getUsername());
                        userDialogEntity.setPassword("");
                        userDialogEntity.setEmail("" + bean2.getEmail());
                        userDialogEntity.setPhone("" + bean2.getPhone());
                        // The contact name comes from the user's company object, not from the user
                        // itself.
                        userDialogEntity.setContact_name("" + bean2.getCompany().getContact_name());
                        userDialogEntity.setId("" + bean2.getId());

                        EditUserDialog editUserDialog = new EditUserDialog(UserManagementActivity.this);
                        editUserDialog.show();
                        setDialogSize(editUserDialog);
                        // The dialog is filled only after it is shown and sized, the same order
                        // every branch here uses.
                        editUserDialog.setText(userDialogEntity);
                        break;
                    case R.id.enable_user:
                        EnableDialog enableDialog = new EnableDialog(UserManagementActivity.this);
                        enableDialog.show();
                        setDialogSize(enableDialog);
                        final UserManagementEneity.DataBeanX.DataBean bean1 = mDatas.get(position);
                        // Two-argument form with just the username and id, with no leading "FLAG"
                        // as on the group screen.
                        enableDialog.setContent(bean1.getUsername(), bean1.getId());
                        break;

                }
            }
        });

        user_management_rv.setLayoutManager(new LinearLayoutManager(this));
        user_management_rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Built when the activity is constructed, so handleMessage runs on that thread's looper; it
     * acts only on 1111, which only queryMessage sends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1111) {
                // Each refresh passes the current mDatas and sets the adapter again, so the
                // RecyclerView rebinds every row.
                adapter.setData(UserManagementActivity.this, mDatas);
                user_management_rv.setAdapter(adapter);
            }
        }
    };

    /**
     * Same request as on the group screen: one page of up to 1000 groups with the stored token.
     * Nothing refreshes on success, since mAllGroup is read only when a group dialog opens.
     */
    private void queryAllGroup() {
        String aqServer = ConfigManager.getInstance().getAqServer();
        String url = aqServer + "/auth/group/list/?page=1&limit=1000";

        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Gson gson = new Gson();
                    GroupEntity.DataBeanX dataBeanX = gson.fromJson(jsonObject.getString("data"), new TypeToken<GroupEntity.DataBeanX>() {
                    }.getType());
                    mAllGroup = new ArrayList<>();
                    mAllGroup.clear();
                    // A group dialog opened before this assignment gets an empty list instead of
                    // these groups.
                    mAllGroup = dataBeanX.getData();
                    if (mAllGroup.size() > 0) {
                        LogUtils.debug(TAG, "size:" + mAllGroup.size() + "    /name:" + mAllGroup.get(0).getName());
                    }

                } catch (JSONException e) {
                    // Bad JSON or a missing "data" leaves mAllGroup as it was, which is null if no
                    // group request has succeeded.
                    e.printStackTrace();
                    LogUtils.debug(TAG, "loadLayerConfig:JSONException");
                }
            }

            @Override
            public void failure(String errorMessage) {
                // A failure is only logged, so group dialogs keep receiving an empty or older
                // group list.
                LogUtils.debug(TAG, "loadLayerConfig:" + errorMessage);
            }
        }, url, token);

    }

    /**
     * Fetches page 1 of the user list, at most 1000 users, with the same stored token.
     */
    private void queryMessage() {
        String aqServer = ConfigManager.getInstance().getAqServer();
        String url = aqServer + "/auth/user/list/?page=1&limit=1000";

        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "ret" throws JSONException here, before mDatas is touched.
                    int ret = jsonObject.getInt("ret");
                    Gson gson = new Gson();
                    UserManagementEneity.DataBeanX dataBeanX = gson.fromJson(jsonObject.getString("data"), new TypeToken<UserManagementEneity.DataBeanX>() {
                    }.getType());
                    mDatas = new ArrayList<>();
                    mDatas.clear();
                    // mDatas is replaced whatever ret is, but only ret == 1 sends 1111, so with
                    // ret 0 the list on screen is not refreshed.
                    mDatas = dataBeanX.getData();

                    if (ret == 1) {
                        Message message = new Message();
                        message.what = 1111;
                        handler.sendMessage(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.debug(TAG, "loadLayerConfig:JSONException");
                }
            }

            @Override
            public void failure(String errorMessage) {
                LogUtils.debug(TAG, "loadLayerConfig:" + errorMessage);
            }
        }, url, token);

    }

    @Override
    protected void initNet() {
        // The user list loads here while the group list loads from initData; the two requests are
        // independent and may finish in either order.
        queryMessage();
    }

    @Override
    protected void initTitle() {
        title.setText("用户管理");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_user:
                // The add dialog opens with no user data passed to it.
                AddUserDialog addUserDialog = new AddUserDialog(UserManagementActivity.this);
                addUserDialog.show();
                setDialogSize(addUserDialog);
                break;
        }
    }
}
