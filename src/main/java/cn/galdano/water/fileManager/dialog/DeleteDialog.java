/*
 * Shows a confirm-delete dialog and, on confirm, posts a delete request to a server endpoint
 * chosen by two numbers: type picks the media kind and flow picks the stage. Callers must call
 * setData before the user confirms, and may register a DeleteListener through setDeleteListener.
 * initView sets the prompt, reads the saved token and wires both buttons. onClick routes the
 * confirm press to deletePic, deleteVideo or deleteWord. Each builds a URL, posts the id with the
 * token, and on a response whose ret is 1 shows a toast and notifies the listener with 1.
 */
package cn.galdano.water.fileManager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteDialog extends BaseDialog {

    /**
     * These views are assigned by DeleteDialog_ViewBinding, so they stay package-private and are
     * null until that binding runs.
     */
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    private Context context;
    /**
     * Read from shared preferences in initView and passed as the token argument of the posts in
     * deleteVideo and deleteWord.
     */
    private String token;
    /**
     * Sent as-is as the form value under the key id; the code never splits or checks it.
     */
    private String ids;
    /**
     * flow 1 and 2 each select their own URL, and any other value falls through to the completion
     * URL.
     */
    private int flow;
    /**
     * 1 deletes a picture, 2 a video and 3 a file; any other value sends nothing.
     */
    private int type;
    private DeleteListener deleteListener;


    public DeleteDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private DeleteDialog(Context context,int flag) {
        super(context, flag);
        this.context=context;

    }

    /**
     * Must run before confirm is pressed; otherwise type keeps its default 0, matches no case, and
     * confirm only dismisses.
     */
    public void setData(String ids,int flow,int type){
        this.ids=ids;
        this.flow=flow;
        this.type=type;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("确定刪除吗？");
        // Read once when the view is set up; deletePic reads it again for each request instead of
        // using this field.
        token= ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    /**
     * Called with 1 only after the server answers with ret equal to 1; a failed request or any
     * other ret value makes no call.
     */
    public  interface  DeleteListener{
        void deleteListener(int flag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:

                // Example: setData("5", 2, 1) makes confirm call deletePic("5", 2), which posts
                // id=5 to the /device/Pic/status/del/ path.
                switch (type) {
                    case 1:
                        deletePic(ids, flow);
                        break;
                    case 2:
                        deleteVideo(ids,flow);
                        break;
                    case 3:
                        deleteWord(ids, flow);
                        break;
                }
                // Runs right after the request is started, without waiting for the reply; the
                // success callback calls dismiss again.
                dismiss();
                break;
        }
    }

    /**
     * Maps flow to one of three picture endpoints, then posts the id map with a freshly read
     * token. A JSON error is printed and swallowed, and the dialog is dismissed after any
     * successful HTTP reply.
     */
    private void deletePic(String ids, final int flow) {

        LogUtils.debug("XJL","ids："+ids);
        // This local variable shadows the token field for this request.
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String url;
        if(flow==1){
            url = ConfigManager.getInstance().getFzServer() + "/device/FacilityPic/status/del/";
        }
        else if(flow == 2){
            url = ConfigManager.getInstance().getFzServer() + "/device/Pic/status/del/";
        }
        else {
            url = ConfigManager.getInstance().getFzServer() + "/device/Completion/Picture/del/";
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when ret is missing or cannot be read as an int,
                    // which lands in the catch below.
                    int status = jsonObject.getInt("ret");
                    if (status == 1) {
                        ToastUtils.showToast("删除成功");
                        if(deleteListener!=null)
                            deleteListener.deleteListener(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether ret was 1, some other value, or unparseable.
                dismiss();
            }

            @Override
            public void failure(String msg) {
                // On failure only the message is shown; the listener is not called and the dialog
                // is not dismissed here.
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }

    /**
     * Uses the same flow-to-endpoint scheme as deletePic, but with video paths and the token field
     * set in initView. Here the listener is notified before the toast.
     */
    private void deleteVideo(String ids, int flow) {
        LogUtils.debug("XJL","ids："+ids+"    flow"+flow);
        String url;
        if(flow==1){
            url = ConfigManager.getInstance().getFzServer() + "/device/FacilityVideo/status/del/";
        }
        else if(flow == 2) {
            url = ConfigManager.getInstance().getFzServer() + "/device/Video/status/del/";
        }else {
            url = ConfigManager.getInstance().getFzServer() + "/device/Completion/Video/del/";
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL","getAllData："+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("ret");
                    if (status == 1) {
                        if (deleteListener != null)
                            deleteListener.deleteListener(1);
                        ToastUtils.showToast("删除成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismiss();
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }

    /**
     * Applies the same pattern to files: flow 1 and 2 pick their own file endpoints, and anything
     * else picks the completion file endpoint.
     */
    private void deleteWord(String ids, int flow) {
        LogUtils.debug("XJL","ids："+ids+"  删除");
        String url;
        if(flow==1){
            url = ConfigManager.getInstance().getFzServer() + "/device/FacilityFile/status/del/";
        }
        else if(flow == 2){
            url = ConfigManager.getInstance().getFzServer() + "/device/File/status/del/";
        }else {
            // Logged only on the completion branch.
            LogUtils.debug("XJL","ids："+ids+"  jungong");
            url = ConfigManager.getInstance().getFzServer() + "/device/Completion/File/del/";
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL","getAllData："+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("ret");
                    if (status == 1) {
                        if(deleteListener!=null)
                            deleteListener.deleteListener(1);
                        ToastUtils.showToast("删除成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismiss();
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }

    /**
     * Optional: without a listener the delete still runs and only the toast appears.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
