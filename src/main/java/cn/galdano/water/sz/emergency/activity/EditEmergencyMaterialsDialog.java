/*
 * Lets the user edit one EmergencyMaterials record in a dialog and save it to the server. The
 * caller hands in the record with setInfo and a listener with setCallback. initView copies the
 * record's fields into the text boxes. The ok button writes the edited text back into that same
 * object and posts it to the update_materialpoint endpoint. The dialog closes as soon as the
 * request starts, so the reply arrives after it is gone: success reaches Callback.ok with the
 * edited object, and any failure shows only as a toast.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.entity.EmergencyMaterials;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditEmergencyMaterialsDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = "EditEmergencyMaterialsDialog";

    @BindView(R.id.pointName_et)
    EditText pointName_et;
    @BindView(R.id.linkMan_et)
    EditText linkMan_et;
    @BindView(R.id.tel_et)
    EditText tel_et;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.memo_et)
    EditText memo_et;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.ok)
    Button ok;

    private Callback callback;

    /**
     * The record being edited, held by reference from setInfo and changed in place on ok, so the
     * caller's own reference sees the new values even if the save later fails.
     */
    private EmergencyMaterials info;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public EmergencyMaterials getInfo() {
        return info;
    }

    public void setInfo(EmergencyMaterials info) {
        this.info = info;
    }

    public EditEmergencyMaterialsDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Every field is read from info, so setInfo must be called before initView runs; a null
        // info throws here.
        pointName_et.setText(info.getPointname());
        linkMan_et.setText(info.getLinkman());
        tel_et.setText(info.getTel());
        address_et.setText(info.getAddress());
        memo_et.setText(info.getMemo());
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.edit_emergency_materials;
    }

    public interface Callback {
        void ok(EmergencyMaterials info);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                String pointName = "" + pointName_et.getText().toString();
                String linkMan = "" + linkMan_et.getText().toString();
                String tel = "" + tel_et.getText().toString();
                String address = "" + address_et.getText().toString();
                String memo = "" + memo_et.getText().toString();
                // Only the point name is required and every other field may be saved empty. An
                // empty name shows a prompt toast and leaves the dialog open with the typed text
                // kept.
                if(TextUtils.isEmpty(pointName)) {
                    ToastUtils.showToast("请输入物资点名称");
                }else {
                    info.setPointname(pointName);
                    info.setLinkman(linkMan);
                    info.setTel(tel);
                    info.setAddress(address);
                    info.setMemo(memo);
                    // dismiss follows editInfo at once without waiting for the reply, so the
                    // result is reported after the dialog has closed.
                    editInfo(info);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void editInfo(final EmergencyMaterials info) {
        String url = ConfigManager.getInstance().getSzServer() + "/accident/update_materialpoint";
        Map<String, String> params = new HashMap<>();
        // pointid identifies the row to update and is taken unchanged from the record, since this
        // dialog has no field for it.
        params.put("pointid", info.getPointid());
        params.put("pointname", info.getPointname());
        params.put("linkman", info.getLinkman());
        params.put("tel", info.getTel());
        params.put("address", info.getAddress());
        params.put("memo", info.getMemo());
        // action is sent as the fixed value "2" with every update from this dialog.
        params.put("action", "2");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    // Only ret == 1 reaches the callback. Other values, a missing or non-numeric
                    // ret (a JSONException), and transport failures show an error toast.
                    if(ret == 1) {
                        // callback must have been set with setCallback by this point, or this call
                        // throws a NullPointerException.
                        callback.ok(info);
                    }else {
                        ToastUtils.showToast("保存失败");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("保存失败");
                }

            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast("保存失败");
            }
        },url, params);
    }

}
