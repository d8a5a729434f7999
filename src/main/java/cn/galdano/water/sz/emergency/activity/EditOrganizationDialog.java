/*
 * Edits a member's User record, including the group it belongs to, and saves it through the
 * update_user endpoint with the stored token. initView fills the fields from the record and seeds
 * groupid from the record's own group id. Tapping the group field runs chooseCondition, which
 * turns the current group text into an id and lets the user pick another group path, each with a
 * fixed id. Pressing ok copies the text fields into the record, sends them with groupid and closes
 * the dialog before the server replies; ret 1 goes to Callback.ok and anything else to a toast.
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
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditOrganizationDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = "EditOrganizationDialog";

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

    private Callback callback;

    private User info;

    public EditOrganizationDialog(Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public User getInfo() {
        return info;
    }

    public void setInfo(User info) {
        this.info = info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        group_et.setOnClickListener(this);

        username_et.setText(info.getUsername());
        tel_et.setText(info.getPhone());
        realname_et.setText(info.getRealname());
        group_et.setText(info.getGroups());
        // Seeding groupid here means a save made without touching the group field still sends the
        // record's own group id.
        groupid = "" + info.getGroupid();
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.edit_organization;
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
                // An empty username shows a toast and breaks before dismiss, leaving the dialog
                // open.
                if(TextUtils.isEmpty(username)) {
                    ToastUtils.showToast("请输入用户名");
                    break;
                }else {
                    info.setUsername(username);
                    info.setPhone(phone);
                    info.setRealname(realname);
                    // The group text is stored in info, but editInfo does not send it; for the
                    // group, the server receives only groupid.
                    info.setGroups(groups);
                    // dismiss runs right after this without waiting for the response.
                    editInfo(info);
                }
                dismiss();
                break;
            case R.id.group_et:
                chooseCondition();
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the group text shown at the moment the selector opens to groupid, then opens the
     * selector with that text preselected; the group picked there sets groupid in turn.
     */
    private void chooseCondition() {
        List<String> list = new ArrayList<>();
        // List order matters: itemClick uses the picked entry's index to choose its id, so indexes
        // 0 to 4 give 5, 16, 17, 18 and 19.
        list.add("suzhou122-->应急指挥决策组");
        list.add("suzhou122-->应急决策指挥组");
        list.add("suzhou122-->应急决策指挥组-->村委会1");
        list.add("suzhou122-->应急决策指挥组-->村委会2");
        list.add("suzhou122-->应急决策指挥组-->专家组");
        String groups = group_et.getText().toString();
        int groupCode = -1;
        // Text that matches none of the five paths leaves groupCode at -1, so the next switch
        // changes nothing and groupid keeps its earlier value.
        switch (groups) {
            case "suzhou122-->应急指挥决策组":
                groupCode = 0;
                break;
            case "suzhou122-->应急决策指挥组":
                groupCode = 1;
                break;
            case "suzhou122-->应急决策指挥组-->村委会1":
                groupCode = 2;
                break;
            case "suzhou122-->应急决策指挥组-->村委会2":
                groupCode = 3;
                break;
            case "suzhou122-->应急决策指挥组-->专家组":
                groupCode = 4;
                break;
            default:
                break;
        }
        // Map the current group text to its server-side group id
        switch (groupCode) {
            // For example, the third path in the list gives groupCode 2, which sets groupid to
            // "17".
            case 0:
                groupid = "5";
                break;
            case 1:
                groupid = "16";
                break;
            case 2:
                groupid = "17";
                break;
            case 3:
                groupid = "18";
                break;
            case 4:
                groupid = "19";
                break;
            default:
                break;
        }
        // The selector opens with the current text preselected; picking an entry updates both the
        // visible text and groupid.
        new SelectorDialog(getContext(), list, group_et.getText().toString()).setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String s) {
                LogUtils.debug(TAG, "text:" + s);
                group_et.setText(s);
                // list.indexOf gives the entry's position, so picking the fourth path, index 3,
                // sets groupid to "18".
                groupid = new String[]{"5", "16", "17", "18", "19"}[list.indexOf(s)];
            }
        }).show();
    }

    /**
     * info's own group id until chooseCondition has matched or picked one of the listed paths, and
     * sent as-is by editInfo.
     */
    String groupid = "";
    private void editInfo(final User info) {
        String url = ConfigManager.getInstance().getSzServer() + "/auth/update_user";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + info.getId());
        // groupid is sent instead of info.getGroupid(), so the selector's choice takes effect even
        // though info's own group id is never updated.
        params.put("groupid", groupid);
        // groups and email are not part of this request; only id, groupid, username, phone and
        // realname are sent.
        params.put("username", info.getUsername());
        params.put("phone", info.getPhone());
        params.put("realname", info.getRealname());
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

}
