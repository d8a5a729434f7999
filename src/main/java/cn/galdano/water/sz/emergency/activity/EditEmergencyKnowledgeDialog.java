/*
 * Lets the user edit the title and description of an emergency knowledge entry and save them. The
 * entry comes in through setInfo and fills the two boxes in initView. OK requires a non-empty
 * title, writes both values back into that object, posts them with the entry id to the update
 * endpoint, and closes the dialog. The Callback runs only when the server replies with ret equal
 * to 1.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.emergency.entity.KnowledgeInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditEmergencyKnowledgeDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = "EditEmergencyKnowledgeDialog";

    /**
     * These fields are package-private so that the binding class in this package can assign them.
     */
    EditText description_et;
    EditText title_et;
    Button cancel;
    Button ok;

    private Callback callback;
    public interface Callback {
        void ok(KnowledgeInfo info);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The entry being edited. It is changed in place, so the caller's object holds the new title
     * and description once OK passes the title check, even if the save fails.
     */
    private KnowledgeInfo info;

    public KnowledgeInfo getInfo() {
        return info;
    }

    public void setInfo(KnowledgeInfo info) {
        this.info = info;
    }

    public EditEmergencyKnowledgeDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.edit_emergency_knowledge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // This reads info, so setInfo must be called before the view is initialized.
        description_et.setText(info.getDescription());
        title_et.setText(info.getTitle());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // Only the title is validated; an empty description is saved as an empty string.
                String description = description_et.getText().toString() + "";
                String title = title_et.getText().toString() + "";
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast("请输入应急知识信息标题");
                } else {
                    info.setTitle(title);
                    info.setDescription(description);
                    editInfo(info);
                    dismiss();
                }
                // Closes only when the title is present, so the edits stay after the toast.
                break;
            // Cancel closes without changing info.
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    private void editInfo(KnowledgeInfo info) {
        String url = ConfigManager.getInstance().getSzServer() + "/accident/update_knowledge";
        Map<String, String> params = new HashMap<>();
        // id selects which entry the server updates. Only the two editable fields are sent with
        // it.
        params.put("id", info.getId());
        params.put("description", info.getDescription());
        params.put("title", info.getTitle());
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String msg) {
                // Shows the message handed over by the HTTP layer rather than a fixed text.
                ToastUtils.showToast(msg);
            }

            @Override
            public void success(String respString) {
                try {
                    JSONObject json = new JSONObject(respString);
                    // A ret other than 1 is ignored silently. A body that is not JSON, or a
                    // missing or non-numeric ret, is only logged.
                    int ret = json.getInt("ret");
                    if (ret == 1) {
                        callback.ok(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, url, params);
    }
}
