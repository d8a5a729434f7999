/*
 * Base FragmentActivity for MVP screens that host fragments built on BaseFragment2. onCreate
 * inflates the subclass layout, binds views and registers a Refresh_Data receiver, then runs
 * initData, initPresenter, setTitle and initView in that order. Each matching broadcast calls
 * initNet. The class provides a non-cancelable loading dialog and toasts, which the fragments
 * reach by casting their host. onDestroy releases the bindings, the dialog, the presenter and the
 * receiver, and three helpers size dialog windows against the default display.
 */
package cn.galdano.water.fz.mvp.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.R;
import cn.galdano.water.dialog.LoadingDialog;

public  abstract class BaseFragmentActivity2<T extends BasePresenter> extends FragmentActivity implements BaseView {
  protected T mPresenter;
  private Unbinder mBinder;
  private LoadingDialog mLoadingDialog;

  // 刷新数据广播的Action
  private final String Refresh_Data = "Refresh_Data";

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLoadingDialog = new LoadingDialog(this);
    mLoadingDialog.setCancelable(false);
    setContentView(setLayoutResource());
    // ButterKnife resolves views from the content view set just above, so this call must come
    // after setContentView.
    mBinder = ButterKnife.bind(this);
    // Broadcasts arrive on the main thread once onCreate returns, so initNet never runs before
    // initView.
    regiserBroadcastReceiver();
    initData();
    // onDestroy calls detachView only if this hook assigned mPresenter.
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
    // The isShowing check avoids a second show call while the dialog is already visible.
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
      // Dismissing before destruction keeps the dialog window from outliving the activity.
      mLoadingDialog.dismiss();
      mLoadingDialog = null;
    }
    if (mPresenter != null) {
      mPresenter.detachView();
      Log.i("XJL", "mPresenter");
    }
    if (broadcastReceiver != null) {
      unregisterReceiver(broadcastReceiver);
      // Setting the field to null makes the guard skip a second unregister, which would throw
      // IllegalArgumentException.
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
    // The dialog width becomes the display width in pixels and its height is left unchanged.
    lp.width = d.getWidth();
    dialg.getWindow().setAttributes(lp);
  }

  public void setDialogSize2(Dialog dialg) {

    //获取手机屏幕的尺寸
    Display d = getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialg.getWindow().getAttributes();
    // The cast truncates, for example 1080 × 0.9 = 972.0 gives 972 px.
    lp.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9，根据实际情况而定
    dialg.getWindow().setAttributes(lp);
  }

  public void setBottomDialogSize(Dialog dialog) {
    //获取手机屏幕的尺寸
    Display d = getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    // Full width plus bottom gravity pins the dialog to the lower edge of the screen.
    lp.width = d.getWidth();
    // 这句就是设置dialog显示在底部
    lp.gravity = Gravity.BOTTOM;
    dialog.getWindow().setAttributes(lp);
  }

  private void regiserBroadcastReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Refresh_Data);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // On API 33 and above, the receiver only accepts broadcasts sent from within this app.
      registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(broadcastReceiver, filter);
    }
  }

  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // The filter holds only Refresh_Data, so this branch runs for every delivered intent.
      if (action.equals(Refresh_Data)) {
        initNet();
      }
    }

  };
}
