/*
 * Confirmation dialog that can post a save request to the Fz server and broadcast Refresh_Data
 * when the save succeeds. initView creates the broadcast Intent and wires both buttons. onClick
 * either just dismisses, or first calls postData with ID and CheckPerson1 when SolutionResult lies
 * between 1 and 4. postData's callback reads ret from the JSON reply and sends the broadcast only
 * when ret is 1.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SureEngineerDialog extends BaseDialog {

    private Context context;

    TextView content;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    /**
     * CheckPerson1, SolutionResult and ID are the inputs that onClick hands to postData.
     * SolutionResult starts at 0, which is outside the range onClick checks.
     */
    private String CheckPerson1 = "";
    private Intent intent;
    private int SolutionResult = 0;
    private String ID;

    private SureEngineerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public SureEngineerDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_sure_engineer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent is built here, so initView must run before a successful postData response
        // sends it.
        intent = new Intent("Refresh_Data");
        confirm_user_dialog.setOnClickListener(this);
        cancel_user_dialog.setOnClickListener(this);
    }

    /**
     * Replaces the context stored by the constructor.
     */
    public void setData(Context context, WorkCardInfo data) {
        this.context = context;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            //确定
            case R.id.confirm_user_dialog:
                // The range is exclusive at both ends: values 1 to 4 post, while 0 or 5 do not.
                // dismiss runs right away in either case, before any response arrives.
                if (SolutionResult > 0 && SolutionResult < 5)
                    postData(ID, CheckPerson1);
                dismiss();
                break;
        }
    }

    private void postData(String ID, String CheckPerson1) {
        Map<String, String> map = new HashMap<>();
        map.put("ID", ID);
        map.put("Table", "1");
        map.put("CheckPerson1", CheckPerson1);
        // The URL is the configured Fz server base plus a fixed path. Table is always sent as "1",
        // alongside ID and CheckPerson1, in the map passed to OkHttp.post.
        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Only ret == 1 counts as success. Any other ret, or a JSONException, shows
                    // a failure message to the user.
                    if (ret == 1) {
                        getContext().sendBroadcast(intent);
                        dismiss();
                        ToastUtils.showToast("修改成功");
                    } else {
                        ToastUtils.showToast("修改失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("修改失败");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }
}
