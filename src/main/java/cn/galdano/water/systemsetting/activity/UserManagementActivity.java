/*
 * Lists users fetched from the server and opens per-row dialogs for group membership, permissions,
 * editing and enabling, plus a dialog for adding a user. onCreate starts the all-groups request,
 * wires the views and the adapter listener, then requests the user list. The user response fills
 * mDatas; when ret is 1, handler attaches the adapter on the main thread. The group dialog
 * combines the tapped user's groups with mAllGroup from the first request, and row taps index
 * mDatas by position because the adapter holds that same list.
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
import cn.galdano.water.systemsetting.entity.UserDialogEntity;
import cn.galdano.water.systemsetting.entity.UserManagementEneity;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.view.EnableDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManagementActivity extends BaseActivity implements View.OnClickListener {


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
  /**
   * Null until the user list response is parsed; the adapter shows no rows, and so no row can be
   * tapped, before then.
   */
  private List<UserManagementEneity.DataBeanX.DataBean> mDatas = null;
  private UserManagementAdapter adapter;
  private List<UserManagementEneity.DataBeanX.DataBean.PermissionsBean> mHadPremissionList=null;
  private List<UserManagementEneity.DataBeanX.DataBean.GroupsBean> mHadGroup=null;
  /**
   * Filled by queryAllGroup and read only when the group dialog opens.
   */
  private List<GroupEntity.DataBeanX.DataBean> mAllGroup=null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_managerment);
    // The group list is requested first, because the group dialog needs mAllGroup. mAllGroup stays
    // null until that request succeeds or the group dialog opens.
    initData();
    // initView runs before initNet, so the adapter exists before the user list response can reach
    // handler.
    initView();
    initNet();
  }

  protected void initData() {
    queryAllGroup();
  }

  protected void initView() {
    initTitle();
    back.setOnClickListener(UserManagementActivity.this);
    type_add.setText("用户名");
    add_user.setOnClickListener(UserManagementActivity.this);
    adapter = new UserManagementAdapter();
    adapter.setSingleClickListener(new UserManagementAdapter.SingleClickListener() {
      @Override
      public void SingleClickListener(View view, int position) {
        // The id of the tapped icon picks the action; each dialog is shown, sized, then given the
        // tapped user's data.
        switch (view.getId()) {
          case R.id.group_user:
            GroupDialog dialog = new GroupDialog(UserManagementActivity.this);
            dialog.show();
            setDialogSize(dialog);
            // position indexes mDatas directly, because the adapter was given this same list in
            // setData.
            UserManagementEneity.DataBeanX.DataBean mine = mDatas.get(position);
            mHadGroup=new ArrayList<>();
            mHadGroup.clear();
            mHadGroup=mine.getGroups();
            // Passes the user's current groups, all groups (none while the group request has not
            // succeeded), the username, and the id as a string.
            if (mAllGroup==null) mAllGroup=new ArrayList<>();
            dialog.setSelectGroup(mHadGroup,mAllGroup,mine.getUsername(),""+mine.getId());
            LogUtils.debug(TAG,"mHadGroup:"+mHadGroup.size()+"   "+"mAllGroup:"+mAllGroup.size()+"  "+"getUsername:"+mine.getUsername());
            break;
          case R.id.jurisdiction_user:
            PremissionDialog jurisdictionDialog = new PremissionDialog(UserManagementActivity.this);
            jurisdictionDialog.show();
            setDialogSize(jurisdictionDialog);
            UserManagementEneity.DataBeanX.DataBean jurisdiction=mDatas.get(position);
            mHadPremissionList=new ArrayList<>();
            mHadPremissionList.clear();
            // Uses setSelectPremission with the username and id as text, unlike the group screen's
            // setSelectGroupPremission.
            mHadPremissionList=jurisdiction.getPermissions();
            jurisdictionDialog.setSelectPremission(mHadPremissionList,jurisdiction.getUsername(),""+jurisdiction.getId());
            break;
          case R.id.edit_user:
            UserManagementEneity.DataBeanX.DataBean editData=mDatas.get(position);
            UserDialogEntity mEntity=new UserDialogEntity();
            mEntity.setUsername(editData.getUsername());
            // The password starts blank in the edit dialog. For the fields below, concatenating
            // with "" turns a null value into the text "null", and id 12 becomes "12".
            mEntity.setPassword("");
            mEntity.setEmail(""+editData.getEmail());
            mEntity.setPhone(""+editData.getPhone());
            // The contact name is taken from the user's company object.
            mEntity.setContact_name(""+editData.getCompany().getContact_name());
            mEntity.setId(""+editData.getId());
            EditUserDialog editUserDialog=new EditUserDialog(UserManagementActivity.this);
            editUserDialog.show();
            setDialogSize(editUserDialog);
            editUserDialog.setText(mEntity);
            break;
          case R.id.enable_user:
            EnableDialog enableDialog=new EnableDialog(UserManagementActivity.this);
            enableDialog.show();
            setDialogSize(enableDialog);
            UserManagementEneity.DataBeanX.DataBean enableData=mDatas.get(position);
            // Users use the two-argument setContent with username and id.
            enableDialog.setContent(enableData.getUsername(),enableData.getId());
            break;
        }
      }
    });

    user_management_rv.setLayoutManager(new LinearLayoutManager(this));
    user_management_rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
  }

  /**
   * Sets the shown dialog's width to 80% of the screen, truncated to an int: a 720 px screen gives
   * 576. The height is left unchanged.
   */
  public void setDialogSize(Dialog dialog) {
    //为获取屏幕宽、高
    Display d = UserManagementActivity.this.getWindowManager().getDefaultDisplay();
    android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参值
    p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
    dialog.getWindow().setAttributes(p);     //设置生效
  }




  private void queryAllGroup() {
    // Same endpoint as the group screen: one page of at most 1000 groups.
    String url = ConfigManager.getInstance().getDServer() + "/auth/group/list/?page=1&limit=1000";
    String accessToken = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
    HttpCallback callback = new HttpCallback() {
      @Override
      public void success(String data) {
        try {
          JSONObject jsonObject = new JSONObject(data);
          Gson gson = new Gson();
          GroupEntity.DataBeanX mDataBeanX=gson.fromJson(jsonObject.getString("data"), new TypeToken<GroupEntity.DataBeanX>() {
          }.getType());
          mAllGroup=new ArrayList<>();
          mAllGroup.clear();
          // Replaces mAllGroup on each successful response. No message is sent, so only group
          // dialogs opened afterwards see the new list.
          mAllGroup=mDataBeanX.getData();
          LogUtils.debug(TAG,"size:"+mAllGroup.size()+"    /name:"+(mAllGroup.size()>0?mAllGroup.get(0).getName():""));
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
    OkHttp.instance().get(callback, url, accessToken);
  }

  private void queryMessage() {
    // One page of at most 1000 users.
    String url = ConfigManager.getInstance().getDServer() + "/auth/user/list/?page=1&limit=1000";
    String accessToken = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
    HttpCallback callback = new HttpCallback() {
      @Override
      public void success(String data) {
        try {
          JSONObject jsonObject = new JSONObject(data);
          // getInt throws JSONException if "ret" is missing, which the catch below logs.
          int ret = jsonObject.getInt("ret");
          Gson gson = new Gson();
          UserManagementEneity.DataBeanX dataBeanX = gson.fromJson(jsonObject.getString("data"), new TypeToken<UserManagementEneity.DataBeanX>() {
          }.getType());
          mDatas = new ArrayList<>();
          mDatas.clear();
          // mDatas is replaced before ret is checked, but the list is shown only when ret equals
          // 1.
          mDatas = dataBeanX.getData();
          if (ret == 1) {
            Message message = new Message();
            message.what = 1111;
            // Hands the redraw to handler, which attaches the adapter on the main thread.
            handler.sendMessage(message);
          }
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
    OkHttp.instance().get(callback, url, accessToken);
  }

  protected void initNet() {
    queryMessage();
  }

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
        // The add dialog receives no data; it is only shown and sized.
        AddUserDialog dialog = new AddUserDialog(UserManagementActivity.this);
        dialog.show();
        setDialogSize(dialog);
        break;
    }
  }

  /**
   * Bound to the main looper when the activity is constructed, so the adapter is attached on the
   * main thread; 1111 is the only code handled.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1111) {
        // setData gives the adapter the mDatas list object, and setAdapter attaches it each time
        // the message arrives.
        adapter.setData(UserManagementActivity.this, mDatas);
        user_management_rv.setAdapter(adapter);
      }
    }
  };
}
