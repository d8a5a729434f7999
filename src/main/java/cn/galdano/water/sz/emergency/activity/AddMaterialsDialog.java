/*
 * Full-screen dialog that collects a material point's name, contact person, phone, address and
 * memo, and posts them with the stored user id to a material-point add path on the configured
 * server. Back dismisses the dialog. Report opens a ConfirmDialog whose OK calls addPurchase,
 * which sends the form through OkHttp and reads ret and msg from the JSON reply on the UI thread.
 * The nested OnAddSuccessLinstener is also the listener type that AddKnowledgeDialog accepts, so
 * changing its signature affects both dialogs.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMaterialsDialog extends BaseFullscreenDialog implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pointname_et)
    EditText pointname_et;
    @BindView(R.id.linkman_et)
    EditText linkman_et;
    @BindView(R.id.tel_et)
    EditText tel_et;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.memo_et)
    EditText memo_et;
    @BindView(R.id.report)
    TextView report;
    /**
     * Set through setListener; success notifies it and dismisses only when it is non-null.
     */
    private OnAddSuccessLinstener listener;

    AddMaterialsDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only these two views are registered with onClick here, so their ids are the ones this
        // dialog's onClick receives from initView's wiring.
        back.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_material;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_user_dialog:
            case R.id.back:
                dismiss();
                break;
            case R.id.report:
                new ConfirmDialog(getContext())
                        .setTitle("确定添加数据吗?")
                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                addPurchase();
                            }
                        })
                        .show();
                break;
        }
    }

    public void setListener(OnAddSuccessLinstener listener) {
        this.listener = listener;
    }

    /**
     * addSuccess is called from the UI-thread success callback before the dialog is dismissed, so
     * a listener can safely refresh views there.
     */
    public interface OnAddSuccessLinstener{
        void addSuccess();
    }

    private void addPurchase() {
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/accident/add_materialpoint";
        Map<String,String> param = new HashMap<>();
        // Each field is converted with + "", so blank inputs are posted as empty strings; no field
        // is checked before sending.
        param.put("pointname",pointname_et.getText()+"");
        param.put("linkman",linkman_et.getText()+"");
        param.put("tel",tel_et.getText()+"");
        param.put("address",address_et.getText()+"");
        param.put("memo",memo_et.getText()+"");
        param.put("userid",userid);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException on a missing or mistyped "ret" or
                    // "msg", which goes to the catch and shows a fixed toast.
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    // Only ret equal to 1 is success; any other value shows msg and keeps the
                    // entered data in place.
                    if (ret == 1){
                        ToastUtils.showToast(msg);
                        if (listener != null){
                            listener.addSuccess();
                            // The dialog closes only when a listener exists, because dismiss is
                            // inside the null check.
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
                // A request failure toasts the callback's string and leaves the dialog open.
                ToastUtils.showToast(response);
            }
        },url,param);
    }
}
