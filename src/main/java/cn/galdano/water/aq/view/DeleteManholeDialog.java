/*
 * Asks the user to confirm deleting one manhole cover. On confirm it posts to wellcover/delete,
 * with the id in the query string and the stored token. setContent must be called first with the
 * label, id and host Activity, because both the request and the success path use them. The
 * callback forwards SUCCESS or FAIL to a Handler. On success the Handler broadcasts Refresh_Data,
 * starts ManholeCoverActivity and finishes the given Activity.
 */
package cn.galdano.water.aq.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.manhole.ManholeCoverActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteManholeDialog extends BaseDialog {
    private static final String TAG = "EnableDialog";
    TextView title_user_dialog;
    TextView content_delete;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    /**
     * Set by setContent and placed in the delete URL.
     */
    private int id;
    private Intent intent;
    private final static int SUCCESS=123;
    private final static int FAIL=-123;
    /**
     * The Activity that is finished after a successful delete; it comes from setContent.
     */
    private Activity activity;

    /**
     * Uses the single-argument BaseDialog constructor, whereas the other dialogs in this package
     * pass loadingDialogStyle.
     */
    public DeleteManholeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("提示");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }

    public void setContent(String text, int id,Activity activity) {
        this.id = id;
        this.activity=activity;
        // The label is embedded in a fixed confirmation sentence shown in content_delete.
        content_delete.setText("将删除" + text + ",是否继续?");
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_enable;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                LogUtils.debug(TAG, "id:" + id);
                // The dialog is dismissed right after stopUser returns, and the outcome is then
                // handled through the handler.
                stopUser(id);
                dismiss();
                break;
        }
    }

    private void stopUser(int id) {
        // The id travels in the query string, and this post call passes no parameter map.
        String url = ConfigManager.getInstance().getAqServer() + "/wellcover/delete?id=" + id;
        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only ret 1 counts as success; any other value and any unparsable body both
                    // post FAIL.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        handler.sendEmptyMessage(SUCCESS);
                        dismiss();
                    } else {
                        handler.sendEmptyMessage(FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                }

            }

            @Override
            public void failure(String msg) {
                handler.sendEmptyMessage(FAIL);
                LogUtils.debug(TAG, "loadLayerConfig:" + msg);
            }
        }, url, token);

    }
    /**
     * Bound to the Looper of the thread that constructs the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    // This local intent shadows the broadcast field; it starts
                    // ManholeCoverActivity before the host Activity is finished.
                    Intent intent=new Intent(getContext(), ManholeCoverActivity.class);
                    getContext().startActivity(intent);
                    // activity is only set by setContent, so that call is required before confirm.
                    activity.finish();
                    break;
                case FAIL:
                    // FAIL is always sent empty here, so the null branch with the generic toast is
                    // the one taken.
                    Object message = msg.obj;
                    if (message == null) {
                        ToastUtils.showToast("修改失败");
                        break;
                    } else if (message instanceof String) {
                        ToastUtils.showToast((String) message);
                        break;
                    }

            }
        }
    };
}
