/*
 * Sends a reply to a citizen message in two steps. response posts the reply text with the stored
 * citizen token. Only when that reply's ret is 1 does send issue a GET to a second endpoint, whose
 * own ret of 1 dismisses the dialog. Callers pass UserID and MessageID through setData before the
 * user taps send. The comment and send views are filled by ButterKnife in BaseDialog.onCreate.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomResponseDialog extends BaseDialog {
    /**
     * Assigned from BottomResponseDialog_ViewBinding, so these fields stay package-visible rather
     * than private.
     */
    EditText comment;
    TextView send;

    private Context context;
    /**
     * Both stay 0 until setData runs, and are sent as decimal strings.
     */
    private int UserID;
    private int MessageID;

    public BottomResponseDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private BottomResponseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Also replaces the context given to the constructor.
     */
    public void setData(Context context, int UserID, int MessageID) {
        this.context = context;
        this.UserID = UserID;
        this.MessageID = MessageID;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_bottom_response;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // send is already bound here because BaseDialog binds views before calling initView.
        send.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                response();
                break;
            default:
                break;
        }
    }

    private void response() {
        String url = ConfigManager.getInstance().getFzServer() + "/message/comment/reply";
        // The same stored token key is read again in send().
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen"); //获取本地储存的token
        Map<String, String> params = new HashMap<>();
        params.put("UserID", UserID + "");
        params.put("MessageID", MessageID + "");
        params.put("Reply", comment.getText() + "");

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "response：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // A failed or non-1 first step never reaches send(), and the user sees no
                    // message for a non-1 ret.
                    if (ret == 1) {
                        send();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token, params);
    }

    private void send() {
        // This goes to port 10012 of the edition's ip, not to the server that response() uses.
        // MessageID is placed in the path with a trailing slash.
        String url = "http://" + ConfigManager.getInstance().getFzIp() + ":10012/reply/citizen/" + MessageID + "/";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen"); //获取本地储存的token

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "send：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        // The dialog closes only after both requests report ret 1; otherwise it
                        // stays open so the user can tap send again.
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token);
    }
}
