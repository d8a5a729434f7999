/*
 * A confirmation dialog that asks the server to delete one manhole cover record by id, using a GET
 * request with the stored token. setContent supplies the id, the prompt text and the activity to
 * close, so it must run before confirm. The HTTP callback turns the reply into SUCCESS or FAIL
 * messages. The handler then either broadcasts "Refresh_Data", opens ManholeCoverActivity and
 * finishes that activity, or shows a failure toast.
 */
package cn.galdano.water.manhole;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteManholeDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "EnableDialog";
    /**
     * Only setContent assigns this; the success handler finishes it.
     */
    private Activity activity;
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    /**
     * Stays 0 until setContent sets it, so confirming earlier sends id=0.
     */
    private int id;
    TextView title_user_dialog;
    TextView content_delete;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    private Intent intent;

    public DeleteManholeDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_enable;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("提示");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    /**
     * Writes to content_delete, so the views must already be bound.
     */
    public void setContent(String content, int id, Activity activity) {
        this.id = id;
        this.activity = activity;
        content_delete.setText("将删除" + content + ",是否继续?");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                LogUtils.debug(TAG, "id:" + id);
                // The dialog is dismissed as soon as the request starts, without waiting for the
                // reply. The callback and handler still act on this object later.
                stopUser(id);
                dismiss();
                break;
        }
    }

    private void stopUser(int id) {
        String httpUrl = ConfigManager.getInstance().getDServer() +
                "/wellcover/delete?id="+id;
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");

        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    // Only ret == 1 counts as success. Any other ret, or bad JSON, shows the failure
                    // toast.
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
            public void fail(String response) {
                handler.sendEmptyMessage(FAIL);
                // The failure text is logged, but the toast stays generic because the message
                // carries no obj.
                LogUtils.debug(TAG, "loadLayerConfig:" + response);
            }
        }, httpUrl, token);

    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    // This local intent shadows the field. The field is broadcast first, and then
                    // this explicit intent opens ManholeCoverActivity before the given activity
                    // finishes.
                    Intent intent = new Intent(getContext(), ManholeCoverActivity.class);
                    getContext().startActivity(intent);
                    activity.finish();
                    break;
                case FAIL:
                    Object object = msg.obj;
                    if (object == null) {
                        ToastUtils.showToast("修改失败");
                    } else {
                        if (object instanceof String)
                            ToastUtils.showToast((String) object);
                    }
                    break;
            }
        }
    };
}
