/*
 * A dialog for editing one user's account fields. setText fills the form from a UserDialogEntity
 * and needs the bound views, so it runs after initView. Confirm checks that the two password boxes
 * match, posts the form to /auth/user/postsave/ with the stored token, and reports the outcome
 * through the Handler. The Handler shows a toast, and on success it also broadcasts a
 * "Refresh_Data" intent so that receivers can reload. Cancel only recolours its button and
 * dismisses the dialog.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.systemsetting.entity.UserDialogEntity;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserDialog extends BaseDialog implements View.OnClickListener{
	private static  final String TAG = "EditUserDialog";
	@BindView(R.id.title_user_dialog)
	TextView title_user_dialog;
	@BindView(R.id.id_et)
	EditText id_et;
	@BindView(R.id.username_et)
	EditText username_et;
	@BindView(R.id.pwd_et)
	EditText pwd_et;
	@BindView(R.id.comform_pwd_et)
	EditText comform_pwd_et;
	@BindView(R.id.surname_et)
	EditText surname_et;
	@BindView(R.id.email_et)
	EditText email_et;
	@BindView(R.id.cancel_user_dialog)
	TextView cancel_user_dialog;
	@BindView(R.id.confirm_user_dialog)
	TextView confirm_user_dialog;
	@BindView(R.id.phone_et)
	EditText phone_et;
	/**
	 * What codes for the Handler below; they only need to differ from each other.
	 */
	private static final int SUCCESS = 123;
	private static final int FAIL = -123;
	private Intent intent;
	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the dialog, so the
	 * toasts and the broadcast run there whichever thread the HTTP callback uses.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case FAIL:
					// A null obj gives the generic failure text, a String obj is shown as it is,
					// and any other obj shows nothing; every FAIL sent in this class is an empty
					// message.
					if (msg.obj == null)
						ToastUtils.showToast("修改失败");
					else if (msg.obj instanceof String)
						ToastUtils.showToast((String) msg.obj);
					break;
				case SUCCESS:
					// intent is only built in initView, so a SUCCESS handled before initView would
					// broadcast null.
					getContext().sendBroadcast(intent);
					ToastUtils.showToast("修改成功");
					break;
			}
		}
	};
	/**
	 * The theme is fixed by the public constructor; callers cannot choose it.
	 */
	private EditUserDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public EditUserDialog(Context context) {
		this(context, R.style.loadingDialogStyle);
	}

	@Override
	protected int setLayoutResouece() {
		return R.layout.dialog_edit_user;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The action string must match what receivers register for, or the refresh broadcast goes
		// unheard.
		intent = new Intent("Refresh_Data");
		 cancel_user_dialog.setOnClickListener(this);
		 confirm_user_dialog.setOnClickListener(this);
	}

	/**
	 * Any null field shows as "null" because of the + "". The password fills both boxes, so an
	 * unchanged form passes the match check on confirm.
	 */
	public void setText(UserDialogEntity userDialogEntity) {
		id_et.setText(userDialogEntity.getId() + "");
		title_user_dialog.setText("修改用户"+userDialogEntity.getUsername());
		username_et.setText(userDialogEntity.getUsername() + "");
		pwd_et.setText(userDialogEntity.getPassword() + "");
		comform_pwd_et.setText(userDialogEntity.getPassword() + "");
		surname_et.setText(userDialogEntity.getContact_name() + "");
		email_et.setText(userDialogEntity.getEmail() + "");
		phone_et.setText(userDialogEntity.getPhone()+"");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.cancel_user_dialog:
				int color3 = this.getContext().getResources().getColor(R.color.lightskyblue);
				cancel_user_dialog.setTextColor(color3);
				dismiss();
				break;
			case R.id.confirm_user_dialog:
				int color = this.getContext().getResources().getColor(R.color.lightskyblue);
				confirm_user_dialog.setTextColor(color);
				// The token is read from shared preferences at each click and sent with the post.
				String oldToken = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
				// getText() returns an Editable; appending "" turns it into a String.
				String uId = id_et.getText() + "";
				String uName = username_et.getText() + "";
				String uPwd = pwd_et.getText() + "";
				String uMail = email_et.getText() + "";
				String uPhone = phone_et.getText() + "";
				String uSurname = surname_et.getText() + "";
				// break leaves the switch here, so on a mismatch no request is sent and the dialog
				// stays open.
				if (!uPwd.equals(comform_pwd_et.getText() + "")) {
					ToastUtils.showToast("两次输入的密码不一致");
					break;
				}
				// All six fields are sent as strings, changed or not. The confirm password box is
				// only compared with the password, not sent.
				Map<String, String> params = new HashMap();
				params.put("username", uName);
				params.put("password", uPwd);
				params.put("email", uMail);
				params.put("phone", uPhone);
				params.put("contact_name", uSurname);
				params.put("id", uId);
				// The URL is built from the configured server base at every click.
				String url = ConfigManager.getInstance().getDServer() + "/auth/user/postsave/";
				OkHttp.instance().post(new HttpCallback() {

					@Override
					public void success(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							int ret = jsonObject.getInt("ret");
							// Only ret == 1 counts as success and closes the dialog. Any other
							// ret leaves the dialog open with no toast; a body that is not JSON
							// shows the failure toast.
							if (ret == 1) {
								handler.sendEmptyMessage(SUCCESS);
								dismiss();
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
				break;
		}
	}
}
