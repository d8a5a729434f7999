/*
 * Base activity for MVP screens. onCreate inflates the subclass layout, binds its views and
 * registers a receiver for the Refresh_Data broadcast, then runs the subclass hooks initData,
 * initPresenter, setTitle and initView in that order. A matching broadcast calls initNet, so
 * subclasses load or reload their data there. The class also serves the view side of the presenter
 * contract with a non-cancelable loading dialog and short toasts. onDestroy releases the view
 * bindings, the dialog, the presenter and the receiver, and the dialog helpers size a dialog
 * window against the default display.
 */
package cn.galdano.water.fz.mvp.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.R;
import cn.galdano.water.dialog.LoadingDialog;

public abstract class BaseActivity<T extends BasePresenter> extends Activity implements BaseView {
  protected T mPresenter;
  private Unbinder mBinder;
  private LoadingDialog mLoadingDialog;

  // 刷新数据广播的Action
  private final String Refresh_Data = "Refresh_Data";

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLoadingDialog = new LoadingDialog(this);
    mLoadingDialog.setCancelable(false);
    // ButterKnife looks up views in the content view, so setContentView must run before the bind
    // call.
    setContentView(setLayoutResource());
    mBinder = ButterKnife.bind(this);
    // Broadcasts are delivered on the main thread, which is busy running onCreate, so initNet
    // cannot fire before initView has finished.
    regiserBroadcastReceiver();
    initData();
    // mPresenter stays null unless a subclass assigns it here, and onDestroy then skips
    // detachView.
    initPresenter();
    setTitle();
    initView();
  }

  public abstract int setLayoutResource();

  public abstract void initData();

  protected abstract void initPresenter();

  public abstract void setTitle();

  public abstract void initView();

  public abstract void initNet();


  @Override public void showLoading() {
    // The isShowing check makes repeated calls harmless: two overlapping requests still show one
    // dialog.
    if (!mLoadingDialog.isShowing()) {
      mLoadingDialog.show();
    }
  }

  @Override public void hideShowing() {
    if (mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
    }
  }

  @Override public void showError() {
    showToast(getResources().getString(R.string.api_error_msg));
  }

  @Override public void showToast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  @Override public Context getContext() {
    return this;
  }

  @Override protected void onDestroy() {
    if (mBinder != null) {
      mBinder.unbind();
      mBinder = null;
    }
    if (mLoadingDialog != null) {
      // Dismissing here keeps the dialog window from outliving the destroyed activity.
      mLoadingDialog.dismiss();
      mLoadingDialog = null;
    }
    if (mPresenter != null) {
      mPresenter.detachView();
      Log.i("XJL", "mPresenter");
    }
    if (broadcastReceiver != null) {
      unregisterReceiver(broadcastReceiver);
      // Nulling the field makes the check above skip any second unregister, because
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
      broadcastReceiver = null;
    }
    super.onDestroy();
  }

  /**
   * 设置Dialog的宽度
   */
  public void setDialogSize(Dialog dialg) {

    //获取手机屏幕的尺寸
    Display d = getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialg.getWindow().getAttributes();
    // Sets the width to the display width in pixels, for example 1080 on a 1080-wide screen, and
    // leaves the dialog's height as it was.
    lp.width = d.getWidth();
    dialg.getWindow().setAttributes(lp);
  }

  /**
   * 设置Dialog的长宽
   */
  public void setAllDialogSize(Dialog dialg) {

    //获取手机屏幕的尺寸
    Display d = getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialg.getWindow().getAttributes();
    lp.width = d.getWidth();
    lp.height = d.getHeight();
    dialg.getWindow().setAttributes(lp);
  }
  public void setDialogSize2(Dialog dialg) {

    //获取手机屏幕的尺寸
    Display d = getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialg.getWindow().getAttributes();
    // The cast truncates: 1080 × 0.9 = 972.0 gives 972, and 1081 × 0.9 = 972.9 also gives 972.
    lp.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9，根据实际情况而定
    dialg.getWindow().setAttributes(lp);
  }

  public void setBottomDialogSize(Dialog dialog) {
    //获取手机屏幕的尺寸
    Display d = getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    // Full width together with bottom gravity makes the dialog span the screen along its bottom
    // edge.
    lp.width = d.getWidth();
    // 这句就是设置dialog显示在底部
    lp.gravity = Gravity.BOTTOM;
    dialog.getWindow().setAttributes(lp);
  }

  private void regiserBroadcastReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Refresh_Data);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this
      // app. Older releases lack the flag, so they take the two-argument overload.
      registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(broadcastReceiver, filter);
    }
  }

  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // The filter holds only this action, so the check matches every intent delivered here.
      if (action.equals(Refresh_Data)) {
        initNet();
      }
    }

  };
}
