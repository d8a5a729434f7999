/*
 * Full-screen dialog that collects a title and a description and posts them, with the stored user
 * id, to a knowledge-add path on the configured server. initView routes the back and report views
 * to onClick. Report opens a ConfirmDialog, and only its OK button calls addPurchase. addPurchase
 * builds the form map and posts it through OkHttp with a callback that runs on the UI thread. A
 * reply with ret equal to 1 is toasted and the registered listener is told; setListener takes the
 * listener interface declared in AddMaterialsDialog, not the nested one here.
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

public class AddKnowledgeDialog extends BaseFullscreenDialog implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_et)
    EditText title_et;
    @BindView(R.id.description_et)
    EditText description_et;
    @BindView(R.id.report)
    TextView report;
    /**
     * Set through setListener and may stay null; a success then only shows the toast and leaves
     * the dialog open.
     */
    private AddMaterialsDialog.OnAddSuccessLinstener listener;

    /**
     * Package-private, so only classes in this package can create the dialog.
     */
    AddKnowledgeDialog(Context context) {
        super(context);
    }

    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both views share the single onClick below, which tells them apart by view id.
        back.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_knowledge_sz;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                dismiss();
                break;
            case R.id.report:
                // The post is not sent here; nothing goes to the server unless OK is pressed in
                // the confirm dialog.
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

    public void setListener(AddMaterialsDialog.OnAddSuccessLinstener listener) {
        this.listener = listener;
    }

    public interface OnAddSuccessLinstener{
        void addSuccess();
    }

    private void addPurchase() {
        String userid = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");
        String url = ConfigManager.getInstance().getSzServer() + "/accident/add_knowledge";
        Map<String,String> param = new HashMap<>();
        // Appending "" turns the Editable into a String, so an empty field is posted as an empty
        // string rather than left out.
        param.put("title",title_et.getText()+"");
        param.put("description",description_et.getText()+"");
        param.put("userid",userid);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException when "ret" or "msg" is missing or
                    // has the wrong type, which lands in the catch below.
                    int ret = jsonObject.getInt("ret");
                    String msg = jsonObject.getString("msg");
                    // Only ret equal to 1 counts as success; any other value, for example 0, just
                    // shows the server's msg and keeps the form open for another try.
                    if (ret == 1){
                        ToastUtils.showToast(msg);
                        if (listener != null){
                            listener.addSuccess();
                            // dismiss sits inside the null check, so the dialog closes after a
                            // success only when a listener has been set.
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
                // A request failure shows the callback's string as a toast and leaves the form
                // filled in.
                ToastUtils.showToast(response);
            }
        },url,param);
    }
}
