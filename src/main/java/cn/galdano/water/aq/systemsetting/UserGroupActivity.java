/*
 * Shows the user groups fetched from the server in a list, and opens dialogs to rename, set
 * permissions for or delete a group when a button in its row is tapped, or to add a group from the
 * add button. queryAllGroup sends one request and parses the "data" object with Gson into
 * mAllGroup. When the result is not empty, it sends message 2222 so the handler hands that same
 * list to the adapter and attaches it. Row clicks index mAllGroup by adapter position, so the list
 * given to the adapter and mAllGroup must stay the same list.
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
import cn.galdano.water.systemsetting.activity.UserGroupAdapter;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.systemsetting.entity.GroupEntity;
import cn.galdano.water.aq.view.EnableDialog;
import cn.galdano.water.aq.view.GroupNameDialog;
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

public class UserGroupActivity extends BaseSimapleActivity {

    private static final String TAG = "UserGroupActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.user_group_rv)
    RecyclerView user_group_rv;
    @BindView(R.id.query_user_group)
    TextView query_user_group;
    @BindView(R.id.add_user_group)
    TextView add_user_group;


    private UserGroupAdapter adapter;
    /**
     * Starts empty rather than null and is replaced wholesale by each successful query, so row
     * positions index into the list last passed through the handler.
     */
    private List<GroupEntity.DataBeanX.DataBean> mAllGroup = new ArrayList<>();
    private List<GroupEntity.DataBeanX.DataBean.PermissionsBean2> mHadPremissionList;
    /**
     * Never reassigned in this class, so every permission dialog opened here receives true.
     */
    private boolean isGroup = true;//用于判断是否为权限设置  true是权限设置  false是用户权限

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_user_group;
    }

    @Override
    protected void initData() {

    }

    /**
     * Built when the activity is constructed, with no Looper given, so handleMessage runs on that
     * thread's looper; it acts only on 2222, which only queryAllGroup sends, and ignores any other
     * value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2222) {
                // Each refresh passes the current mAllGroup and sets the adapter again, which
                // makes the RecyclerView rebind every row from the new list.
                adapter.setData(UserGroupActivity.this, mAllGroup);
                user_group_rv.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setOnClickListener(this);
        // The adapter exists before any data arrives; it gets its list and is attached only when
        // the handler receives 2222.
        adapter = new UserGroupAdapter();
        add_user_group.setOnClickListener(this);

        adapter.setSingleClickListener(new UserGroupAdapter.SingleClickListener() {
            @Override
            public void SingleClickListener(View v, int position) {
                // v is the view tapped inside the row and position is that row's index, used
                // directly against mAllGroup.
                switch (v.getId()) {
                    case R.id.name_group:
                        GroupNameDialog groupNameDialog = new GroupNameDialog(UserGroupActivity.this);
                        groupNameDialog.show();
                        setDialogSize(groupNameDialog);
                        GroupEntity.DataBeanX.DataBean bean = mAllGroup.get(position);
                        // The numeric id is made a String by concatenation with "", so id 7 is
                        // passed as "7".
                        groupNameDialog.setName("" + bean.getId(), bean.getName());
                        break;
                    case R.id.jurisdiction_group:
                        PremissionDialog premissionDialog = new PremissionDialog(UserGroupActivity.this);
                        premissionDialog.show();
                        setDialogSize(premissionDialog);
                        final GroupEntity.DataBeanX.DataBean groupsBean = mAllGroup.get(position);
                        mHadPremissionList = groupsBean.getPermissions();
                        premissionDialog.setSelectGroupPremission(mHadPremissionList, groupsBean.getName(), "" + groupsBean.getId(), isGroup);
                        break;
                    case R.id.delete_group:
                        EnableDialog enableDialog = new EnableDialog(UserGroupActivity.this);
                        enableDialog.show();
                        setDialogSize(enableDialog);
                        final GroupEntity.DataBeanX.DataBean bean1 = mAllGroup.get(position);
                        // Uses the three-argument form with the literal "FLAG" first and the id
                        // passed unconverted, unlike the two-argument call on the user screen.
                        enableDialog.setContent("FLAG", bean1.getName(), bean1.getId());
                        break;
                }
            }
        });

        user_group_rv.setLayoutManager(new LinearLayoutManager(this));
        user_group_rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initNet() {
        queryAllGroup();
    }

    @Override
    protected void initTitle() {
        title.setText("用户组管理");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_user_group:
                GroupNameDialog groupNameDialog = new GroupNameDialog(UserGroupActivity.this);
                groupNameDialog.show();
                setDialogSize(groupNameDialog);
                // Same dialog as the rename action, but given only a title and no id or name.
                groupNameDialog.setTitle("新增用户组");
                break;
        }
    }

    /**
     * Requests page 1 with a limit of 1000, so at most 1000 groups are listed; the token from
     * shared preferences is passed along with the URL.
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
                    mAllGroup = dataBeanX.getData();
                    // The refresh is sent only if at least one group came back; an empty result
                    // replaces mAllGroup but leaves the RecyclerView as it was.
                    if (mAllGroup.size() > 0) {
                        Message message = new Message();
                        message.what=2222;
                        handler.sendMessage(message);

                        LogUtils.debug(TAG, "size:" + mAllGroup.size() + "    /name:" + mAllGroup.get(0).getName());
                    }

                } catch (JSONException e) {
                    // A malformed body or a missing "data" lands here before mAllGroup is
                    // assigned, so the list stays as it was.
                    e.printStackTrace();
                    LogUtils.debug("UserGroupActivity", "loadLayerConfig:JSONException");
                }
            }

            @Override
            public void failure(String errorMessage) {
                // A failed request is only logged; the list is neither cleared nor retried.
                LogUtils.debug("UserGroupActivity", "loadLayerConfig:" + errorMessage);
            }
        }, url, token);
    }
}
