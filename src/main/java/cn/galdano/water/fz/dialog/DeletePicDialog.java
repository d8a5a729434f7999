/*
 * A confirm dialog that asks the server to delete one picture. The picture is identified by the
 * URL supplied through setData. Confirm posts that URL to the device picture delete endpoint and
 * dismisses at once. The response arrives later on the UI thread: it shows a toast and, when ret
 * is 1, tells the registered SureDeleteListener.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeletePicDialog extends BaseDialog {
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    private Context context;
    private Intent intent = new Intent("Refresh_Data");
    private String url;
    private SureDeleteListener sureDeleteListener;
    private LoadingDialog dialog;
    /**
     * The constructor is private, so callers must use the one-argument form, which fixes the
     * theme.
     */
    private DeletePicDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    public DeletePicDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }
    @Override
    protected void doNet() {
    }
    /**
     * This must be called before confirm, because removePic reads both url and context from these
     * fields.
     */
    public void setData(Context context, String url) {
        this.context = context;
        this.url = url;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("您确定要删除图片吗？");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // dismiss runs right after the request is queued, so the success or failure
                // callback fires after the dialog has already closed.
                removePic(context, url);
                dismiss();
                break;
        }
    }
    private void removePic(Context context, String url) {
        LogUtils.info("XJL", url);
        dialog = new LoadingDialog(getContext());
        Map<String, String> params = new HashMap<>();
        // The endpoint is built from the configured server base plus a fixed path, and the picture
        // URL is the only form parameter.
        String Url = ConfigManager.getInstance().getFzServer() + "/device/pic/delete";
        params.put("url", url);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Only ret equal to 1 counts as success. Any other value produces no toast and
                    // no listener call.
                    if (ret == 1) {
                        ToastUtils.showToast("删除成功");
                        // The listener is optional. When it is unset, the success toast is the
                        // only result, and sureDelete is only ever called with true.
                        if (sureDeleteListener != null) {
                            sureDeleteListener.sureDelete(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String msg) {
                // On a network or server failure, the failure message is shown as a toast.
                ToastUtils.showToast(msg);
            }
        }, Url, params);
    }
    public void setSureDeleteListener(SureDeleteListener sureDeleteListener) {
        this.sureDeleteListener = sureDeleteListener;
    }
    /**
     * The interface is implemented by the caller to refresh its picture list after a confirmed
     * delete.
     */
    public interface SureDeleteListener {
        public void sureDelete(boolean isSucceed);
    }
}
