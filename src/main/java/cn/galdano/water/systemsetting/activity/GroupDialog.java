/*
 * A dialog that edits which groups a user belongs to. setSelectGroup loads the user's current
 * groups and all groups into parallel name and id lists, then shows every group in a three-column
 * grid through GroupAdapter, with current groups in red. Tapping a red group unmarks it and at
 * once posts a delete (action "2") for that id. Tapping a black group only marks it. Confirm posts
 * an add (action "1") with all marked ids joined by commas, then dismisses. Each response passes
 * through the Handler, which shows a toast and also broadcasts "Refresh_Data" on success.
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

import butterknife.BindView;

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

public class GroupDialog extends BaseDialog implements View.OnClickListener{
	private static final String TAG="GroupDialog";
	@BindView(R.id.title_user_dialog)
	TextView title_user_dialog;
	@BindView(R.id.premission_rv)
	RecyclerView premission_rv;
	GroupAdapter adapter;
	/**
	 * mAllList and mAllIds are parallel, so the same index names and identifies one group, and
	 * adapter positions index both. mSelectLsit and mSelectIds form the same kind of pair for the
	 * marked groups.
	 */
	private List<String> mAllList=new ArrayList<>();
	private List<String> mAllIds=new ArrayList<>();
	private List<String> mSelectLsit=new ArrayList<>();
	private List<String> mSelectIds=new ArrayList<>();
	private static final int SUCCESS = 123;
	private static final int FAIL = -123;
	/**
	 * The values sent in the "action" parameter: "1" adds groups and "2" removes them.
	 */
	private String mAddPremission="1";
	private String mDeletePremission="2";
	private String userId="";
	/**
	 * Collects the comma-joined id list sent on confirm; it is created in initView.
	 */
	StringBuffer sb=null;
	@BindView(R.id.confirm_user_dialog)
	TextView confirm_user_dialog;
	private Intent intent;
	/**
	 * SUCCESS broadcasts intent, which initView builds, and FAIL messages in this class are always
	 * empty, so the generic failure text is shown.
	 */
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
					if (msg.obj == null)
						ToastUtils.showToast("修改失败");
					else if (msg.obj instanceof String)
						ToastUtils.showToast((String) msg.obj);
					break;
			}
		}
	};
	private GroupDialog(Context context,int themeResId) {
		super(context,themeResId);
	}

	public GroupDialog(Context context) {
		this(context,R.style.loadingDialogStyle);
	}
	@Override
	protected int setLayoutResouece() {
		return R.layout.dialog_premission;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		confirm_user_dialog.setOnClickListener(this);
		sb=new StringBuffer();
		intent=new Intent("Refresh_Data");
		// The adapter only exists after initView, so setSelectGroup must be called after it.
		adapter = new GroupAdapter();
		adapter.setSingleClickListener(new GroupAdapter.SingleClickListener() {
			@Override
			public void SingleClickListener(TextView text, int position) {
				// The check compares ids, not names; the name list is kept in step so the adapter
				// colours correctly on rebind.
				if (mSelectIds.contains(mAllIds.get(position))) {
					text.setTextColor(Color.BLACK);
					// remove(Object) drops only the first equal entry.
					mSelectLsit.remove(mAllList.get(position));
					mSelectIds.remove((mAllIds.get(position)));
					// A removal reaches the server at once, while an addition waits for confirm.
					doNet(mDeletePremission,userId,mAllIds.get(position));
				} else {
					text.setTextColor(Color.RED);
					mSelectLsit.add((mAllList.get(position)));
					mSelectIds.add((mAllIds.get(position)));

				}


			}
		});
	}


	/**
	 * Both loops append to the lists rather than replace them. Ids become strings through + "" so
	 * that they compare with the same form used in mAllIds.
	 */
	public void setSelectGroup(List<UserManagementEneity.DataBeanX.DataBean.GroupsBean> datas, List<GroupEntity.DataBeanX.DataBean> data, String username, String userId) {
		title_user_dialog.setText( username+"用户组编辑");
		this.userId=userId;
		for (int i=0;i<datas.size();i++) {
			mSelectLsit.add(datas.get(i).getName());
			mSelectIds.add(datas.get(i).getId()+"");
		}
		for (int i=0;i<data.size();i++) {
			mAllList.add(data.get(i).getName());
			mAllIds.add(data.get(i).getId()+"");
		}
		// The adapter receives these same list objects, so the marks changed later in the click
		// handler are seen at later binds.
		adapter.setData(getContext(), mAllList, mSelectLsit);
		premission_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
		premission_rv.setAdapter(adapter);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.confirm_user_dialog:
				int color = getContext().getResources().getColor(R.color.lightskyblue);
				confirm_user_dialog.setTextColor(color);
				// For example, ids "3" and "7" give "3,7,", and the substring below drops the last
				// comma to send "3,7". Ids already held before the dialog opened are sent again
				// along with the new ones.
				for (int i=0;i<mSelectIds.size();i++) {
					sb.append(mSelectIds.get(i)).append(",");
				}
				// With nothing marked, no add request is sent, but the dialog still dismisses.
				if (0<sb.length()){
					doNet(mAddPremission,userId,sb.substring(0,sb.length()-1));
				}
				dismiss();
				break;
		}
	}

	/**
	 * Posts to /auth/user/group/ with the user id, the action code and the comma-separated group
	 * ids, using the token stored in shared preferences.
	 */
	private void doNet(String action,String uId, String gIds) {
		String oldToken = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
		Map<String, String> params = new HashMap();
		params.put("id", uId);
		params.put("action", action);
		params.put("ids", gIds);
		String url = ConfigManager.getInstance().getDServer() + "/auth/user/group/";
		OkHttp.instance().post(new HttpCallback() {

			@Override
			public void success(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int ret = jsonObject.getInt("ret");
					LogUtils.debug(TAG,"ret="+ret);
					// A ret other than 1, or a non-JSON body, gives the failure toast.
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
				LogUtils.debug(TAG,"msg="+msg);
			}
		}, url, oldToken, params);
	}
}
