/*
 * Collects a new user's login name, password, contact name, email and phone in a dialog and posts
 * them as a form to the server's user save endpoint, sending the stored token with the request.
 * The matching view binding class fills the view fields, initView then wires the two buttons, and
 * onClick runs all checks and the request. A reply with ret 1 broadcasts a "Refresh_Data" intent
 * and closes the dialog. Any other reply, an unparsable body or a failed request leaves the dialog
 * open and shows a failure toast.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog for adding a user.
 */
public class AddUserDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "AddUserDialog";

    /**
     * These fields are package-private so that AddUserDialog_ViewBinding, in the same package, can
     * assign each view.
     */
    TextView title_user_dialog;
    EditText username_ett;
    EditText pwd_ett;
    EditText comform_pwd_ett;
    EditText surname_ett;
    EditText email_ett;
    EditText phone_ett;

    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    /**
     * Built once in initView and reused for every successful save; only its action is set, so any
     * receiver registered for "Refresh_Data" gets it.
     */
    private Intent intent;

    public AddUserDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private AddUserDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        // initView dereferences the bound views, so binding has to be done before it runs.
        title_user_dialog.setText("添加用户");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
                // Appending "" turns each Editable into a String snapshot of the text at the
                // moment of the click.
                String username = username_ett.getText()+"";
                String password = pwd_ett.getText()+"";
                String email = email_ett.getText()+"";
                String phone = phone_ett.getText()+"";
                String contact_name = surname_ett.getText()+"";
                // Only the login name is required; an empty email, phone or contact name is sent
                // as an empty string.
                if (!TextUtils.isEmpty(username)){
                    // An empty password passes this check when the confirmation is empty too,
                    // because both compare as equal empty strings.
                    if (!TextUtils.equals(password, comform_pwd_ett.getText()+"")) {
                        ToastUtils.showToast("两次输入的密码不一致");
                        // This break leaves the whole switch, so no request is sent and the dialog
                        // stays open for correction.
                        break;
                    }
                    Map<String,String> map = new HashMap<>();
                    map.put("username",username);
                    map.put("password",password);
                    map.put("email",email);
                    map.put("phone",phone);
                    map.put("contact_name",contact_name);
                    String url = ConfigManager.getInstance().getDServer() +
                            "/auth/user/postsave/";
                    OkHttp.instance().post(new HttpCallback() {
                        @Override
                        public void success(String msg) {
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                int ret = jsonObject.getInt("ret");
                                // The dialog closes only on ret 1, so the typed values stay on
                                // screen whenever the server refuses the user.
                                if (ret == 1){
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
                        public void fail(String msg) {
                            LogUtils.debug(TAG,"msg="+msg);
                            ToastUtils.showToast("添加用户失败");
                        }
                    },url,token,map);
                }else ToastUtils.showToast("登录名不可为空");
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_user;
    }
}
