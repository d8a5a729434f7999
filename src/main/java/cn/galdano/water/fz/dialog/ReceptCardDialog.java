/*
 * A confirmation dialog that asks whether to accept an order. Confirm reports true to the
 * AcceptListener, if one is set, and closes the dialog; cancel only closes it. The recept helper
 * sends a GET to the fz server's /device/receive/shou path, with the stored token and the case ID.
 * When the response has ret equal to 1, it opens DeviceRepairDetailActivity2 for that case through
 * the stored context and then dismisses the dialog.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairDetailActivity2;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceptCardDialog extends BaseDialog {
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private Context context;
    private AcceptListener acceptListener;

    private ReceptCardDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public ReceptCardDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * Replaces the context that recept uses to start the detail screen.
     */
    public void setData(Context context) {
        this.context = context;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("您确定要接单吗？");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The listener only ever receives true. Cancel closes the dialog without calling it,
            // so a rejection produces no callback.
            case R.id.confirm_user_dialog:
               if(acceptListener!=null){
                   acceptListener.acceptListener(true);
               }
                this.dismiss();
                break;
            case R.id.cancel_user_dialog:
                this.dismiss();
                break;
        }
    }

    private void recept(String id) {
        // The token comes from the fz preferences store. It is handed to OkHttp together with a
        // parameter map holding only the ID.
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> mapParam = new HashMap<>();
        LogUtils.debug("XJL", "id：" + id);
        mapParam.put("ID", id);
        String url = ConfigManager.getInstance().getFzServer() + "/device/receive/shou";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "recept：" + response);
                try {
                    // Only ret equal to 1 moves on. Any other value leaves the dialog open with no
                    // message. A body that is not JSON, or that has no ret field, ends in the
                    // catch block and is only printed.
                    JSONObject dataObject = new JSONObject(response);
                    int ret = dataObject.getInt("ret");
                    if (ret == 1) {
                        // The detail screen receives the case id as new_case and the step_what
                        // value "0".
                        Intent intent = new Intent(getContext(), DeviceRepairDetailActivity2.class);
                        intent.putExtra("new_case", id);
                        intent.putExtra("step_what", "0");
                        context.startActivity(intent);
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        }, url, token, mapParam);

    }


    public void SetAcceptListener(AcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public interface AcceptListener {
        void acceptListener(boolean accept);
    }
}
