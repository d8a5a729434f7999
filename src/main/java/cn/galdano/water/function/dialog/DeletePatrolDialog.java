/*
 * Asks the user to confirm a delete and, on confirm, posts the media URL to the server's picture
 * or video delete endpoint. setData supplies the URL and a type: 1 sends to the picture endpoint,
 * 2 to the video one, and any other value only closes the dialog. initView sets the question text,
 * wires both buttons and reads the saved token that both requests send. A reply with ret 1 shows a
 * success toast and calls the SureDeleteListener with true, and a failure shows the returned text
 * as a toast.
 */
package cn.galdano.water.function.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeletePatrolDialog extends BaseDialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cancel_user_dialog)
    TextView cancel_user_dialog;
    @BindView(R.id.confirm_user_dialog)
    TextView confirm_user_dialog;
    private LoadingDialog dialog;
    private String url;
    /**
     * Read from the token shared-preferences entry in initView, so it holds a value only once the
     * dialog's view is built.
     */
    private String token;
    /**
     * Zero until setData is called, and zero matches neither branch in onClick.
     */
    private int type;
    private SureDeleteListener sureDeleteListener;
    private Context context;
    public DeletePatrolDialog(Context context) {
          this(context,R.style.loadingDialogStyle);
    }
    private DeletePatrolDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }
    /**
     * Replaces the constructor's context. Without this call, url is null and type is 0, so confirm
     * only dismisses.
     */
    public void setData(Context context,String url,int type){
        this.context=context;
        this.url=url;
        this.type=type;
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("您确定删除吗？");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
        // The token is read each time initView runs, and confirm relies on it having run.
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // Type 1 deletes a picture and type 2 a video; any other value sends nothing.
                if(type==1){
                    removePic(context,url);
                }else if(type==2){
                    removeVideo(context,url);
                }
                // Dismiss follows the post call directly. The callbacks touch only toasts and the
                // listener, not this dialog's views.
                dismiss();
                break;
            default:
                break;
        }
    }
    //删除图片
    private void removePic(Context context, String url) {
        LogUtils.info("XJL", url);
        dialog = new LoadingDialog(getContext());
        Map<String, String> map = new HashMap<>();
        // The endpoint is the configured server base plus a fixed path; the body carries the
        // single key url.
        String picUrl = ConfigManager.getInstance().getFzServer() + "/file/pic/delete/";
        map.put("url", url);
        // Both callbacks receive the reply text. Only success parses it.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(final String json) {
                LogUtils.debug("XJL", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 1 counts as success. Any other ret gives no feedback, and a reply
                    // that is not JSON or has no ret is printed and shown as the toast.
                    if (ret == 1) {
                        ToastUtils.showToast("删除成功");
                        if(sureDeleteListener!=null){
                            sureDeleteListener.sureDelete(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(json);
                }
            }

            @Override
            public void failure(final String json) {
                // Shows whatever text the failure callback passes, unparsed.
                ToastUtils.showToast(json);
            }
        }, picUrl, token, map);
    }
    //删除视频
    private void removeVideo(Context context, String url) {
        dialog = new LoadingDialog(getContext());
        Map<String, String> map = new HashMap<>();
        // Same flow as removePic but with the video path and no logging of the URL.
        String picUrl = ConfigManager.getInstance().getFzServer() + "/file/video/delete/";
        map.put("url", url);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(final String json) {
                LogUtils.debug("XJL", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("删除成功");
                        if(sureDeleteListener!=null){
                            sureDeleteListener.sureDelete(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(json);
                }
            }

            @Override
            public void failure(final String json) {
                ToastUtils.showToast(json);
            }
        }, picUrl, token, map);
    }
    /**
     * Without a listener, a successful delete only shows the toast.
     */
    public void setSureDeleteListener(SureDeleteListener sureDeleteListener){
        this.sureDeleteListener=sureDeleteListener;
    }
    /**
     * Called only with true, and only after a reply whose ret is 1.
     */
    public interface SureDeleteListener{
        void sureDelete(boolean isSure);
    }
}
