/*
 * Shows a full-screen form for adding a user to an expert group and posts it to the server with
 * the saved token. Taps go through onClick: the group field opens a selector that sets groupid,
 * the valid-time field opens a date picker, and the add button checks the inputs in a fixed order
 * before asking for confirmation. Only the confirm dialog's OK button calls addUser. The request
 * carries username, both passwords, contact fields, the chosen group id and the valid time; a
 * reply with ret equal to 1 calls the listener and closes the form.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddExpertDialog extends BaseFullscreenDialog implements View.OnClickListener {
    AddExpertDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The group and valid-time fields are TextViews that react to taps, so their values come
        // only from the selector and picker.
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        groups_et.setOnClickListener(this);
        validtime_et.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.validtime_et:
                chooseTime();
                break;
            case R.id.groups_et:
                chooseCondition();
                break;
            case R.id.add:
                // Checks run in this order, each stopping with its own toast: username empty,
                // either password empty, passwords differ, no group chosen, no valid time.
                String username = username_et.getText() + "";
                String password = password_et.getText() + "";
                String password2 = password2_et.getText() + "";
                String validtime = validtime_et.getText() + "";
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showToast("用户名不能为空");
                    return;
                }
                // Both password fields must be filled before anything else is checked; if either
                // is empty the else branch shows the empty-password toast.
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(password2)) {
                    if (!password.equals(password2)) {
                        ToastUtils.showToast("两次密码输入不一致");
                        return;
                    }
                    // groupid is only set by chooseCondition, so this fails until a group has been
                    // chosen in the selector.
                    if (TextUtils.isEmpty(groupid)) {
                        ToastUtils.showToast("所属用户组不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(validtime)) {
                        ToastUtils.showToast("有效时间不能为空");
                        return;
                    }
                    // Nothing is sent until the user confirms, so cancelling leaves the form and
                    // server unchanged.
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext()).setTitle("确定添加数据吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    addUser();
                                }
                            });
                    confirmDialog.show();
                } else {
                    ToastUtils.showToast("密码不能为空");
                }
                break;
            default:
                break;
        }
    }

    private OnAddSuccessLinstener listener;

    public void setListener(OnAddSuccessLinstener listener) {
        this.listener = listener;
    }

    public interface OnAddSuccessLinstener {
        void addSuccess();
    }

    private void addUser() {
        String url = ConfigManager.getInstance().getSzServer() + "/auth/add_user";
        // The token comes from the SZ shared preferences and goes with the request; if none was
        // saved the post still goes out with whatever the store returns.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("username", username_et.getText() + "");
        params.put("password", password_et.getText() + "");
        params.put("confirmPassword", password2_et.getText() + "");
        params.put("phone", tel_et.getText() + "");
        params.put("realname", realname_et.getText() + "");
        params.put("email", email_et.getText() + "");
        // groupid is the value mapped from the chosen group name, and company_id is always sent as
        // "1".
        params.put("groupid", groupid);
        params.put("company_id", "1");
        params.put("valid_time", validtime_et.getText() + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    // A ret of 1 is success; a reply without ret or msg throws JSONException and
                    // shows the parse toast instead.
                    if (ret == 1) {
                        ToastUtils.showToast(msg);
                        // The form closes only when a listener is set; otherwise the success
                        // message shows and the form stays open.
                        if (listener != null) {
                            listener.addSuccess();
                            dismiss();
                        }
                    } else {
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("parse json exception");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        }, url, token, params);
    }

    private void chooseTime() {
        // Valid time can only be picked between 2010 and a year from now, and the picker opens at
        // the current minute.
        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker gives minutes only, so ":00" is appended for a full seconds value.
                validtime_et.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getBeforeTime(365, "yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    private void chooseCondition() {
        // The selector offers a single group, which maps to group id 19.
        List<String> types = new ArrayList<>();
        types.add("suzhou122-->应急决策指挥组-->专家组");
        String text = groups_et.getText().toString();
        // map the shown group name to its server-side group id
        switch (text) {
            case "suzhou122-->应急决策指挥组-->专家组":
                groupid = "19";
                break;
        }
        // The current field text is passed so the selector can start at the value already shown.
        SelectorDialog dialog = new SelectorDialog(getContext(), types, groups_et.getText().toString());
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String text) {
                // The picked text is written to the field and then read back, so groupid always
                // follows what the field shows; unknown text leaves groupid unchanged.
                LogUtils.debug(TAG, "text:" + text);
                groups_et.setText(text);
                String text1 = groups_et.getText().toString();
                switch (text1) {
                    case "suzhou122-->应急决策指挥组-->专家组":
                        groupid = "19";
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_expert;
    }

    /**
     * Starts empty, so add fails with the missing-group toast until chooseCondition maps a group.
     */
    private String groupid = "";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.username_et)
    EditText username_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.password2_et)
    EditText password2_et;
    @BindView(R.id.tel_et)
    EditText tel_et;
    @BindView(R.id.realname_et)
    EditText realname_et;
    @BindView(R.id.email_et)
    EditText email_et;
    @BindView(R.id.groups_et)
    TextView groups_et;
    @BindView(R.id.validtime_et)
    TextView validtime_et;
    @BindView(R.id.add)
    TextView add;
    /**
     * Used as the tag for the debug log in the group selector callback.
     */
    public static final String TAG = "AddExpertDialog";
}
