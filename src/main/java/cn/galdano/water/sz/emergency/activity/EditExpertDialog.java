/*
 * Edits an expert's User record in a dialog and saves it through the update_user endpoint along
 * with the stored token. initView fills the fields from the record passed to setInfo. The group
 * and valid-time fields are not typed into; they are set by a selector and a date picker that open
 * when tapped. Pressing ok copies every field back into the same User object, posts it and closes
 * the dialog at once. The server's ret value is seen only later: 1 goes to Callback.ok and
 * anything else to a failure toast.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.entity.User;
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

public class EditExpertDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = "EditExpertDialog";

    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.username_et)
    EditText username_et;
    @BindView(R.id.tel_et)
    EditText tel_et;
    @BindView(R.id.realname_et)
    EditText realname_et;
    @BindView(R.id.group_et)
    TextView group_et;
    @BindView(R.id.email_et)
    EditText email_et;
    /**
     * This is a TextView, not an EditText: chooseTime sets its text, and the saved value ends in a
     * seconds field.
     */
    @BindView(R.id.valid_time_et)
    TextView valid_time_et;


    private Callback callback;

    private User info;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public User getInfo() {
        return info;
    }

    public void setInfo(User info) {
        this.info = info;
    }

    public EditExpertDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        group_et.setOnClickListener(this);
        valid_time_et.setOnClickListener(this);

        // info must have been set with setInfo before this runs, since every field is read from
        // it.
        username_et.setText(info.getUsername());
        tel_et.setText(info.getPhone());
        realname_et.setText(info.getRealname());
        group_et.setText(info.getGroups());
        valid_time_et.setText(info.getValid_time());
        email_et.setText(info.getEmail());
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.edit_expert;
    }

    public interface Callback {
        void ok(User info);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                String username = "" + username_et.getText().toString();
                String phone = "" + tel_et.getText().toString();
                String realname = "" + realname_et.getText().toString();
                String groups = "" + group_et.getText().toString();
                String valid_time = "" + valid_time_et.getText().toString();
                String email = "" + email_et.getText().toString();
                // The username is the only required field. The break skips the dismiss below, so
                // an empty name leaves the dialog open with the other input kept.
                if(TextUtils.isEmpty(username)) {
                    ToastUtils.showToast("请输入专家用户名");
                    break;
                }else {
                    info.setUsername(username);
                    info.setPhone(phone);
                    info.setRealname(realname);
                    info.setGroups(groups);
                    info.setEmail(email);
                    info.setValid_time(valid_time);
                    editInfo(info);
                }
                // This is reached only after editInfo has started the request; the dialog does not
                // wait for the reply.
                dismiss();
                break;
            case R.id.group_et:
                chooseCondition();
                break;
            case R.id.valid_time_et:
                chooseTime();
                break;
            default:
                break;
        }
    }

    private void chooseCondition() {
        // The selector offers a single group path, with the field's current text passed as the
        // preselected entry.
        List<String> list = new ArrayList<>();
        list.add("suzhou122-->应急决策指挥组-->专家组");
        new SelectorDialog(getContext(), list, group_et.getText().toString()).setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String s) {
                LogUtils.debug(TAG, "text:" + s);
                group_et.setText(s);
            }
        }).show();
    }

    private void editInfo(final User info) {
        String url = ConfigManager.getInstance().getSzServer() + "/auth/update_user";
        // The token is read from the shared preferences under the key "token" and passed to post
        // alongside the form.
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        // id and groupid are not editable here and are sent as loaded from the record; prefixing
        // "" turns the values into strings.
        params.put("id", "" + info.getId());
        params.put("groupid", "" + info.getGroupid());
        params.put("username", info.getUsername());
        params.put("phone", info.getPhone());
        params.put("realname", info.getRealname());
        params.put("groups", info.getGroups());
        params.put("email", info.getEmail());
        params.put("valid_time", info.getValid_time());
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    // Only ret == 1 reaches the callback. Other values, a missing or non-numeric
                    // ret, and transport failures show a failure toast.
                    if(ret == 1) {
                        callback.ok(info);
                    } else {
                        ToastUtils.showToast("修改失败");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("修改失败");
                }

            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast("修改失败");
            }
        },url, token, params);
    }

    private void chooseTime() {

        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String s) {
                // The picker hands back a date and minute in yyyy-MM-dd HH:mm form, and ":00" is
                // appended so the stored value also carries seconds.
                valid_time_et.setText(String.format("%s:00", s));
            }
        }, "2010-01-01 00:00", TimeUtils.getBeforeTime(365, "yyyy-MM-dd HH:mm"));

        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动

        // The picker opens on the current time, formatted in the same pattern as the range bounds.
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

}
