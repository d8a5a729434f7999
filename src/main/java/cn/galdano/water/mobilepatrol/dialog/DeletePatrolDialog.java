/*
 * Asks the user to confirm deleting one uploaded file and, on confirmation, posts the file's url
 * with the stored token to the server's picture or video delete path. The type given to setData
 * picks the path, and any value other than 1 or 2 sends nothing. The dialog closes as soon as the
 * request starts, so the listener only hears of a successful delete later, from the response
 * callback.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class DeletePatrolDialog extends BaseDialog{

  TextView title;
  TextView cancel_user_dialog;
  TextView confirm_user_dialog;

  /**
   * Location of the file to delete, sent under the key url.
   */
  private String url;
  private int type;

  private LoadingDialog dialog;
  private Context context;
  /**
   * Read in initView from ConfigManager's stored values and sent with each delete request.
   */
  private String token;

  private SureDeleteListener sureDeleteListener;

  public DeletePatrolDialog(Context context) {
    this(context, R.style.loadingDialogStyle);
  }

  private DeletePatrolDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  protected int setLayoutResouece() {
    return R.layout.dialog_comfirm_fz;
  }


  /**
   * Must be called before confirm is tapped; the context given here replaces the one from the
   * constructor.
   */
  public void setData(Context context, String url, int type){
    this.context = context;
    this.url = url;
    this.type = type;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    title.setText("您确定删除吗？");
    cancel_user_dialog.setOnClickListener(this);
    confirm_user_dialog.setOnClickListener(this);
    token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
  }

  @Override
  protected void doNet() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.cancel_user_dialog: {
        dismiss();
      }
      break;
      case R.id.confirm_user_dialog:{
        //1-照片，2-视频
        switch (type){
          case 1:{
            removePic(context, url);
          }
          break;
          case 2:{
            removeVideo(context, url);
          }
          break;
        }
        // Dismissal happens right after the request starts, not after its answer, so the callbacks
        // below run after the dialog is closed.
        dismiss();
      }
      break;
    }
  }

  private void removePic(Context context, String url){
    LogUtils.info("XJL", url);
    dialog = new LoadingDialog(getContext());
    Map<String, String> map = new HashMap<>();
    String netUrl = ConfigManager.getInstance().getFzServer()+ "/file/pic/delete/";
    map.put("url", url);

    OkHttp.instance().post(new HttpCallbackOnUiThread() {
      @Override
      public void success(String response) {
        LogUtils.debug("XJL", response);
        try {
          JSONObject jsonObject = new JSONObject(response);
          // Only a ret of 1 toasts and notifies the listener. Any other ret does nothing visible,
          // and a body that is not JSON or lacks ret is shown as a raw toast.
          if (jsonObject.getInt("ret") == 1){
            ToastUtils.showToast("删除成功");

            if (sureDeleteListener != null){
              sureDeleteListener.sureDelete(true);
            }
          }
        }catch (JSONException e){
          e.printStackTrace();
          ToastUtils.showToast(response);
        }
      }

      @Override
      public void failure(String errorMessage) {
        // A failed request is only toasted, so the listener never receives false.
        ToastUtils.showToast(errorMessage);
      }
    }, netUrl, token, map);
  }

  private void removeVideo(Context context, String url){

    dialog = new LoadingDialog(getContext());
    Map<String, String> map = new HashMap<>();
    // Same flow as removePic; only the server path differs.
    String netUrl = ConfigManager.getInstance().getFzServer()+ "/file/video/delete/";
    map.put("url", url);

    OkHttp.instance().post(new HttpCallbackOnUiThread() {
      @Override
      public void success(String response) {
        LogUtils.debug("XJL", response);
        try {
          JSONObject jsonObject = new JSONObject(response);
          if (jsonObject.getInt("ret") == 1){
            ToastUtils.showToast("删除成功");

            if (sureDeleteListener != null){
              sureDeleteListener.sureDelete(true);
            }
          }
        }catch (JSONException e){
          e.printStackTrace();
          ToastUtils.showToast(response);
        }
      }

      @Override
      public void failure(String errorMessage) {
        ToastUtils.showToast(errorMessage);
      }
    }, netUrl, token, map);
  }

  public void setSureDeleteListener(SureDeleteListener sureDeleteListener){
    this.sureDeleteListener = sureDeleteListener;
  }

  public interface SureDeleteListener{
    void sureDelete(boolean isDelete);
  }
}
