/*
 * Edits an existing user. setText fills the form and an id field from a UserDialogEntity, and
 * confirm posts all fields plus that id to auth/user/postsave with the stored token. Unlike
 * AddUserDialog, the id is read back from the id_et field rather than kept in a member, and the
 * login name is not checked for emptiness. The network callback posts SUCCESS or FAIL to a
 * Handler, which broadcasts Refresh_Data and shows a toast. The dialog dismisses itself when ret
 * is 1.
 */
package cn.galdano.water.aq.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.systemsetting.entity.UserDialogEntity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserDialog extends BaseDialog {
    private static final String TAG = "EditUserDialog";
    TextView title_user_dialog;
    EditText username_et;
    EditText pwd_et;
    EditText comform_pwd_et;
    EditText surname_et;
    EditText email_et;
    EditText phone_et;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    /**
     * Holds the user id between setText and confirm; its text is what gets sent as id.
     */
    EditText id_et;

    private Intent intent;
    private final static int SUCCESS=123;
    private final static int FAIL=-123;

    /**
     * Private themed constructor; callers go through the public one, which applies
     * loadingDialogStyle.
     */
    private EditUserDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public EditUserDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }

    /**
     * Must run after the views are bound. The stored password is written into both password
     * fields, so an unchanged form passes the match check; values become text by concatenation
     * with an empty string.
     */
    public void setText(UserDialogEntity entity) {
        id_et.setText(entity.getId()+"");
        title_user_dialog.setText("修改用户"+entity.getUsername());
        username_et.setText(entity.getUsername() + "");
        pwd_et.setText(entity.getPassword() + "");
        comform_pwd_et.setText(entity.getPassword() + "");
        surname_et.setText(entity.getContact_name() + "");
        email_et.setText(entity.getEmail() + "");
        phone_et.setText(entity.getPhone()+"");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                // Tints the pressed button before closing.
                int lightskyblue2 = getContext().getResources().getColor(R.color.lightskyblue);
                cancel_user_dialog.setTextColor(lightskyblue2);
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                int lightskyblue22 = getContext().getResources().getColor(R.color.lightskyblue);
                confirm_user_dialog.setTextColor(lightskyblue22);

                String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
                // The id is taken from the text field, so whatever setText wrote or the user typed
                // there is sent.
                String id = getEditTextContent(R.id.id_et);
                String userName = getEditTextContent(R.id.username_et);
                String password = getEditTextContent(R.id.pwd_et);
                String email = getEditTextContent(R.id.email_et);
                String phone = getEditTextContent(R.id.phone_et);
                String name = getEditTextContent(R.id.surname_et);
                // Uses String.equals on the read value, so getEditTextContent has to return
                // non-null here; unlike AddUserDialog, an empty login name is not rejected.
                if (!password.equals(getEditTextContent(R.id.comform_pwd_et))) {
                    ToastUtils.showToast("两次输入的密码不一致");
                    break;
                }

                Map<String,String> map=new HashMap<>();
                map.put("username",userName);
                map.put("password",password);
                map.put("email",email);
                map.put("phone",phone);
                map.put("contact_name",name);
                // The id key is what distinguishes this save from AddUserDialog's request to the
                // same path.
                map.put("id",id);


                String url = ConfigManager.getInstance().getAqServer() + "/auth/user/postsave/";
                OkHttp.instance().post(new HttpCallbackOnUiThread() {
                    @Override
                    public void success(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only ret 1 posts SUCCESS and dismisses; a parse error or transport
                            // failure posts FAIL, and other ret values post neither.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 1) {
                                // dismiss follows at once, and the broadcast and toast run later,
                                // when the handler processes the message.
                                handler.sendEmptyMessage(SUCCESS);
                                dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(FAIL);
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        handler.sendEmptyMessage(FAIL);
                        // The error text only reaches the log; the user sees the toast from the
                        // handler's null-payload branch.
                        LogUtils.debug(TAG, "msg=" + msg);
                    }
                }, url, token, map);
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_edit_user;
    }

    /**
     * Bound to the constructing thread's Looper; SUCCESS broadcasts and shows a toast without
     * touching the form.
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
                    // FAIL messages from this class carry no obj, so the generic toast is shown.
                    Object message = msg.obj;
                    if (message == null) {
                        ToastUtils.showToast("修改失败");
                        break;
                    } else if (message instanceof String) {
                        ToastUtils.showToast((String) message);
                        break;
                    }

            }
        }
    };
}
