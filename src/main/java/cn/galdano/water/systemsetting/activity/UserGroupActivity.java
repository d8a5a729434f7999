/*
 * Shows every user group fetched from the server in a list and opens a dialog for each row action:
 * renaming, permissions or deletion. onCreate sets the layout, initView wires the clicks and the
 * adapter listener, and initNet sends the group request. On success the parsed list replaces
 * mAllGroup; if it is not empty, a message to handler attaches the adapter on the main thread. Row
 * taps index mAllGroup by position, because the adapter was given that same list object. The add
 * button opens a name dialog titled for a new group.
 */
package cn.galdano.water.systemsetting.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.systemsetting.entity.GroupEntity;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.view.EnableDialog;
import cn.galdano.water.view.GroupNameDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGroupActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * Starts empty and is replaced by the list parsed from the server; positions reported by the
     * adapter index straight into it.
     */
    private List<GroupEntity.DataBeanX.DataBean> mAllGroup = new ArrayList<>();
    private List<GroupEntity.DataBeanX.DataBean.PermissionsBean2> mHadPremissionList;
    /**
     * Nothing in this class changes it, so the permission dialog always receives true from this
     * screen.
     */
    private boolean isGroup = true;
    private UserGroupAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_group);
        // initView runs first so the adapter and its listener exist before a response can reach
        // handler, which uses the adapter.
        initView();
        initNet();
    }

    protected void initView() {
        initTitle();
        back.setOnClickListener(UserGroupActivity.this);
        adapter = new UserGroupAdapter();
        add_user_group.setOnClickListener(UserGroupActivity.this);
        adapter.setSingleClickListener(new UserGroupAdapter.SingleClickListener() {
            @Override
            public void SingleClickListener(View view, int position) {
                // The id of the tapped icon picks the action; each case shows a dialog, sizes it,
                // then hands it the tapped group's data.
                switch (view.getId()) {
                    case R.id.name_group:
                        GroupNameDialog nameDialog = new GroupNameDialog(UserGroupActivity.this);
                        // Dialog.show() runs the dialog's onCreate the first time, so its content
                        // is set up before the size change and setName below.
                        nameDialog.show();
                        setDialogSize(nameDialog);
                        GroupEntity.DataBeanX.DataBean mine = mAllGroup.get(position);
                        // The numeric id is passed as text, e.g. id 7 becomes "7".
                        nameDialog.setName("" + mine.getId(), mine.getName());
                        break;
                    case R.id.jurisdiction_group:
                        PremissionDialog dialog = new PremissionDialog(UserGroupActivity.this);
                        dialog.show();
                        setDialogSize(dialog);
                        GroupEntity.DataBeanX.DataBean mDataBean = mAllGroup.get(position);
                        // Keeps the tapped group's permissions; the dialog gets them with the
                        // group name, the id as text and isGroup.
                        mHadPremissionList = mDataBean.getPermissions();
                        dialog.setSelectGroupPremission(mHadPremissionList, mDataBean.getName(), mDataBean.getId() + "", isGroup);
                        break;
                    case R.id.delete_group:
                        EnableDialog enableDialog = new EnableDialog(UserGroupActivity.this);
                        enableDialog.show();
                        setDialogSize(enableDialog);
                        GroupEntity.DataBeanX.DataBean data = mAllGroup.get(position);
                        // Groups use the three-argument setContent with a leading "FLAG" string,
                        // while the user screen calls the two-argument form.
                        enableDialog.setContent("FLAG", data.getName(), data.getId());
                        break;
                }
            }
        });
        user_group_rv.setLayoutManager(new LinearLayoutManager(this));
        user_group_rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Changes only the width of an already shown dialog; the height is left as the dialog's
     * attributes had it. Callers call it after show().
     */
    public void setDialogSize(Dialog dialog) {
        //为获取屏幕宽、高
        Display d = UserGroupActivity.this.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参值
        // The cast truncates: a 1080 px wide screen gives 864, and a 1366 px screen gives 1092.8,
        // stored as 1092.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper
     * and handleMessage runs there, whatever thread the HTTP callback uses.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 2222 is the only code handled and is sent only by queryAllGroup; the adapter is
            // attached here and nowhere else.
            if (msg.what == 2222) {
                adapter.setData(UserGroupActivity.this, mAllGroup);
                user_group_rv.setAdapter(adapter);
            }
        }
    };

    protected void initNet() {
        queryAllGroup();
    }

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
                GroupNameDialog groupDialog = new GroupNameDialog(UserGroupActivity.this);
                groupDialog.show();
                setDialogSize(groupDialog);
                groupDialog.setTitle("新增用户组");
                break;
        }
    }

    private void queryAllGroup() {
        // Asks for page 1 with a limit of 1000, so at most 1000 groups are fetched in one request.
        String url = ConfigManager.getInstance().getDServer() + "/auth/group/list/?page=1&limit=1000";
        // The access token stored under the key "token" is sent with the request.
        String accessToken = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        HttpCallback callback = new HttpCallback() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Gson gson = new Gson();
                    // getString("data") returns the nested object as JSON text, which Gson then
                    // parses into DataBeanX; its getData gives the group list.
                    GroupEntity.DataBeanX mDataBeanX = gson.fromJson(jsonObject.getString("data"), new TypeToken<GroupEntity.DataBeanX>() {
                    }.getType());
                    mAllGroup = mDataBeanX.getData();
                    // When the server returns no groups, no message is sent, the adapter is never
                    // attached and the list stays blank.
                    if (mAllGroup.size() > 0) {
                        Message message = new Message();
                        message.what = 2222;
                        handler.sendMessage(message);
                    }
                    // Logs the count and the first group's name, or an empty name when there are
                    // none.
                    LogUtils.debug(TAG, "size:" + mAllGroup.size() + "    /name:" + (mAllGroup.size() > 0 ? mAllGroup.get(0).getName() : ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.debug(TAG, "loadLayerConfig:JSONException");
                }
            }

            @Override
            public void fail(String error) {
                LogUtils.debug(TAG, "loadLayerConfig:" + error);
            }
        };
        // The response reaches the screen only through the callback above and then handler.
        OkHttp.instance().get(callback, url, accessToken);
    }
}
