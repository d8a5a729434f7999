/*
 * Full-screen dialog for creating a user account. It collects user name, password and its repeat,
 * phone, real name, email, a user group and a valid-until time, then posts them with the stored
 * token to a user-add path on the configured server. The group and time views take taps, not
 * typing: chooseCondition opens a SelectorDialog and chooseTime a CustomDatePicker, and each
 * writes its pick back into the view. The group pick also sets the groupid field. Pressing add
 * checks the inputs in a fixed order, then a ConfirmDialog's OK calls addUser, and the JSON reply
 * is handled on the UI thread.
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

public class AddOrganizationDialog extends BaseFullscreenDialog implements View.OnClickListener{
    /**
     * Log tag for the debug lines in chooseCondition.
     */
    public static final String TAG = "AddOrganizationDialog";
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
    private OnAddSuccessLinstener listener;
    /**
     * Starts empty, so the add check rejects the form until a group label has been mapped to an
     * id; only chooseCondition and its item callback assign it.
     */
    private String groupid = "";
    AddOrganizationDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        // groups_et and validtime_et are TextViews filled by pickers, so clicks on them are the
        // only way to set their values.
        groups_et.setOnClickListener(this);
        validtime_et.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_organization;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_user_dialog:
            case R.id.back:
                dismiss();
                break;
            case R.id.add:
                // All values are read as strings first; each check below shows its toast and
                // leaves through break at the first failure, so nothing is sent.
                String userName = username_et.getText() + "";
                String password = password_et.getText() + "";
                String password2 = password2_et.getText() + "";
                String valid_time = validtime_et.getText() + "";
                // TextUtils.isEmpty tests only for null or zero length, so a user name made of
                // spaces passes.
                if (TextUtils.isEmpty(userName)){
                    ToastUtils.showToast("用户名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password2)){
                    ToastUtils.showToast("密码不能为空");
                    break;
                }
                // Runs only after both passwords are non-empty; equals is exact and
                // case-sensitive, so "abc" and "abc " count as different.
                if (!password.equals(password2)){
                    ToastUtils.showToast("两次密码输入不一致");
                    break;
                }
                // Checks groupid, not the shown text, so this passes only after a label has been
                // mapped to an id.
                if (TextUtils.isEmpty(groupid)){
                    ToastUtils.showToast("所属用户组不能为空");
                    break;
                }
                if (TextUtils.isEmpty(valid_time)){
                    ToastUtils.showToast("有效时间不能为空");
                    break;
                }
                // Reached only when all five checks pass; the request still waits for OK in the
                // confirm dialog.
                new ConfirmDialog(getContext())
                        .setTitle("确定添加数据吗?")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                addUser();
                            }
                        })
                        .show();
                break;
            case R.id.groups_et:
                chooseCondition();
                break;
            case R.id.validtime_et:
                chooseTime();
                break;
        }
    }

    public void setListener(OnAddSuccessLinstener listener) {
        this.listener = listener;
    }

    public interface OnAddSuccessLinstener{
        void addSuccess();
    }

    private void addUser() {
        String url = ConfigManager.getInstance().getSzServer() + "/auth/add_user";
        // The token from the stored settings goes to the post overload that takes it as its own
        // argument; the other add dialogs here pass no token.
        String ticket = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String,String> param = new HashMap<>();
        param.put("username",username_et.getText() + "");
        param.put("password",password_et.getText() + "");
        // Both password fields are posted, the repeat as confirmPassword, even though they were
        // already checked to be equal.
        param.put("confirmPassword",password2_et.getText() + "");
        param.put("phone",tel_et.getText() + "");
        param.put("realname",realname_et.getText() + "");
        param.put("email",email_et.getText() + "");
        param.put("groupid",groupid);
        // company_id is always sent as the fixed string "1".
        param.put("company_id","1");
        // Sent as shown, including the ":00" that chooseTime appends to the picked time.
        param.put("valid_time",validtime_et.getText() + "");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    if (ret == 1){
                        ToastUtils.showToast(msg);
                        // As in the other add dialogs, dismiss runs only when a listener is set.
                        if (listener != null){
                            listener.addSuccess();
                            dismiss();
                        }
                    } else{
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("parse json exception");
                }
            }

            @Override
            public void failure(String response) {
                ToastUtils.showToast(response);
            }
        },url,ticket,param);
    }

    /**
     * Shows a date-and-time picker whose result becomes the valid-until text.
     */
    private void chooseTime() {
        CustomDatePicker customDatePicker1 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                // The picker yields hours and minutes; appending ":00" adds a seconds part before
                // the value is shown and later posted.
                validtime_et.setText(String.format("%s:00",time));
            }
        }, "2010-01-01 00:00", TimeUtils.getBeforeTime(365, "yyyy-MM-dd HH:mm"));
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
        // Opens positioned at the current time, formatted with the same pattern as the bounds.
        customDatePicker1.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    /**
     * Offers five fixed group labels; each label maps to one group id string in the switches
     * below.
     */
    private void chooseCondition() {
        List<String> lists = new ArrayList<>();
        lists.add("suzhou122-->应急指挥决策组");
        lists.add("suzhou122-->应急决策指挥组");
        lists.add("suzhou122-->应急决策指挥组-->村委会1");
        lists.add("suzhou122-->应急决策指挥组-->村委会2");
        lists.add("suzhou122-->应急决策指挥组-->专家组");
        CharSequence text = groups_et.getText();
        // Maps whatever label is already shown to groupid before the picker opens; text that
        // matches no case, such as an empty view, leaves groupid unchanged.
        switch (groups_et.getText().toString()){
            case "suzhou122-->应急指挥决策组":
                groupid = "5";
                break;
            case "suzhou122-->应急决策指挥组":
                groupid = "16";
                break;
            case "suzhou122-->应急决策指挥组-->村委会1":
                groupid = "17";
                break;
            case "suzhou122-->应急决策指挥组-->村委会2":
                groupid = "18";
                break;
            case "suzhou122-->应急决策指挥组-->专家组":
                groupid = "19";
                break;
        }
        LogUtils.debug(TAG,"text:" + text);
        // The current text is passed as the selection to start from; on a pick the label is
        // written to groups_et first and then mapped again, so groupid follows the visible label.
        new SelectorDialog(getContext(),lists,groups_et.getText().toString())
                .setOnclickListener(new SelectorDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(String text) {
                        LogUtils.debug(TAG,"text:" + text);
                        groups_et.setText(text);
                        // The first two labels are close in wording, so matching must stay exact;
                        // for example, picking the second label sets groupid to "16", not "5".
                        switch (groups_et.getText().toString()){
                            case "suzhou122-->应急指挥决策组":
                                groupid = "5";
                                break;
                            case "suzhou122-->应急决策指挥组":
                                groupid = "16";
                                break;
                            case "suzhou122-->应急决策指挥组-->村委会1":
                                groupid = "17";
                                break;
                            case "suzhou122-->应急决策指挥组-->村委会2":
                                groupid = "18";
                                break;
                            case "suzhou122-->应急决策指挥组-->专家组":
                                groupid = "19";
                                break;
                        }
                    }
                })
                .show();
    }
}
