/*
 * FragmentActivity host that provides the loading dialog, error toast and plain toast of the view
 * contract. It sets no layout, so subclasses call setContentView themselves. BaseFragment and
 * BaseWithDataFragment cast their host to this type and forward those calls to it.
 */
package cn.galdano.water.fz.mvp.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import cn.galdano.water.R;
import cn.galdano.water.dialog.LoadingDialog;

public class BaseFragmentActivity extends FragmentActivity implements BaseView{
  private LoadingDialog mLoadingDialog;

   @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The dialog exists only after onCreate, so showLoading and hideShowing must not be called
    // earlier.
    mLoadingDialog = new LoadingDialog(this);
    mLoadingDialog.setCancelable(false);
  }

  @Override public void showLoading() {
    if (!mLoadingDialog.isShowing()) {
      mLoadingDialog.show();
    }
  }

  @Override public void hideShowing() {
    if(mLoadingDialog.isShowing()){
      mLoadingDialog.dismiss();
    }
  }

  @Override public void showError() {
   showToast(getResources().getString( R.string.api_error_msg));
  }

  @Override public void showToast(String msg) {
    Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
  }

  @Override public Context getContext() {
    return this;
  }
  public void setDialogSize2(Dialog dialg) {

    //获取手机屏幕的尺寸
    Display d = getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialg.getWindow().getAttributes();
    // The cast truncates, so a 720 px wide screen gives 720 × 0.9 = 648.
    lp.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9，根据实际情况而定
    dialg.getWindow().setAttributes(lp);
  }
}
