/*
 * Shows a form for a new user's login name, password with confirmation, contact name, email and
 * phone, and posts it to the auth/user/postsave endpoint with the stored token. Validation is
 * local: an empty login name or two different passwords stop the request with a toast. When the
 * response has ret equal to 1, it broadcasts Refresh_Data and dismisses. Any other outcome shows
 * the same failure toast and keeps the dialog open.
 */
package cn.galdano.water.aq.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUserDialog extends BaseDialog {
    private static final String TAG = "AddUserDialog";
    TextView title_user_dialog;
    EditText username_ett;
    EditText pwd_ett;
    EditText comform_pwd_ett;
    EditText surname_ett;
    EditText email_ett;
    EditText phone_ett;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private Intent intent;

    /**
     * The public entry point applies the loadingDialogStyle theme; the themed constructor is
     * private.
     */
    public AddUserDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private AddUserDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Action used for the broadcast sent after a successful save.
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("添加用户");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // Values are read through BaseDialog by view id each time confirm is pressed.
                String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
                String userName = getEditTextContent(R.id.username_ett);
                String password = getEditTextContent(R.id.pwd_ett);
                String confirmPassword = getEditTextContent(R.id.comform_pwd_ett);
                String email = getEditTextContent(R.id.email_ett);
                String phone = getEditTextContent(R.id.phone_ett);
                String surname = getEditTextContent(R.id.surname_ett);
                // Only the login name is required; password, email, phone and contact name may be
                // empty and are sent as read.
                if (!TextUtils.isEmpty(userName)) {
                    // TextUtils.equals treats two nulls as equal and otherwise compares contents,
                    // so for example "abc" against "abd" stops here.
                    if (!TextUtils.equals(password, confirmPassword)) {
                        ToastUtils.showToast("两次输入的密码不一致");
                        break;
                    }
                    Map<String,String> map=new HashMap<>();
                    map.put("username",userName);
                    map.put("password",password);
                    map.put("email",email);
                    map.put("phone",phone);
                    // The contact name field maps to the contact_name key.
                    map.put("contact_name",surname);
                    // No id parameter is sent, unlike EditUserDialog, which posts to the same path
                    // with an id.
                    String url = ConfigManager.getInstance().getAqServer() + "/auth/user/postsave/";
                    OkHttp.instance().post(new HttpCallbackOnUiThread() {
                        @Override
                        public void success(String response) {
                            try {
                                JSONObject mainObject=new JSONObject(response);
                                // A missing or non-numeric ret throws JSONException and lands in
                                // the catch, which shows the same failure toast.
                                int ret = mainObject.getInt("ret");
                                if (ret==1){
                                    getContext().sendBroadcast(intent);
                                    dismiss();
                                } else {
                                    ToastUtils.showToast("添加用户失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showToast("添加用户失败");
                            }
                        }

                        @Override
                        public void failure(String msg) {
                            // The error text is only logged; the user sees the generic toast.
                            LogUtils.debug(TAG,"msg="+msg);
                            ToastUtils.showToast("添加用户失败");
                        }
                    },url,token,map);
                }else {
                    ToastUtils.showToast("登录名不可为空");
                }
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_user;
    }
}
