/*
 * Base fragment for MVP screens whose host activity must be a BaseFragmentActivity. onCreateView
 * inflates the subclass layout, binds it and keeps the host as mContext. onViewCreated then
 * registers a Refresh_Data receiver on the host and runs initData, initPresenter and initView;
 * each such broadcast calls initNet. The view-contract methods first check that the fragment is
 * still attached and then forward to the host's loading dialog and toasts. onDestroyView undoes
 * the binding, the presenter and the receiver.
 */
package cn.galdano.water.fz.mvp.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
  protected Context mContext;
  protected View mRootView;
  protected T mPresenter;

  // 刷新数据广播的Action
  private final String Refresh_Data = "Refresh_Data";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // With attachToRoot set to false, the container only supplies layout params, and the fragment
    // manager adds the returned view itself.
    mRootView = inflater.inflate(getContentViewId(), container, false);
    unbinder = ButterKnife.bind(this, mRootView);
    // mContext keeps the host reference even after the fragment detaches, which is why the
    // forwarding methods test getActivity() and not mContext.
    mContext = getActivity();
    return mRootView;
  }

  @Override public void onViewCreated( View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registering here, and not in onCreate, pairs each registration with the unregister in
    // onDestroyView, so each new view registers once.
    regiserBroadcastReceiver();
    initData();
    initPresenter();
    initView();

  }

  protected abstract void initPresenter();

  protected abstract void initView();

  protected abstract void initData();

  public abstract int getContentViewId();

  @Override public void showLoading() {
    checkActivityAttached();
    // The cast throws ClassCastException if the host is not a BaseFragmentActivity or a subclass
    // of it.
    BaseFragmentActivity mBaseFragmentActivity = (BaseFragmentActivity) mContext;
    mBaseFragmentActivity.showLoading();
  }

  public void checkActivityAttached() {
    if (getActivity() == null) {
      // This is a runtime exception, so callers are not forced to catch it; isAttachedContext
      // below offers a check that does not throw.
      throw new ActivityNotAttachedException();
    }
  }

  @Override public void hideShowing() {
    checkActivityAttached();
    BaseFragmentActivity mBaseFragmentActivity = (BaseFragmentActivity) mContext;
    mBaseFragmentActivity.hideShowing();
  }

  @Override public void showError() {
    checkActivityAttached();
    BaseFragmentActivity mBaseFragmentActivity = (BaseFragmentActivity) mContext;
    mBaseFragmentActivity.showError();
  }

  @Override public void showToast(String msg) {
    checkActivityAttached();
    BaseFragmentActivity mBaseFragmentActivity = (BaseFragmentActivity) mContext;
    mBaseFragmentActivity.showToast(msg);
  }

  protected boolean isAttachedContext() {
    return getActivity() != null;
  }

  private Unbinder unbinder;

  @Override public void onDestroyView() {
    if (unbinder != null) {
      // unbinder is not nulled here, because a recreated view replaces it in onCreateView.
      unbinder.unbind();
    }
    if (mPresenter != null) {
      // mPresenter is non-null only if initPresenter assigned it.
      mPresenter.detachView();
      Log.i("XJL", "mPresenter");
    }
    if (broadcastReceiver != null) {
      // The host is still attached during onDestroyView, so getActivity() is available here. The
      // receiver is kept, so that onViewCreated registers it again when the view is made anew.
      getActivity().unregisterReceiver(broadcastReceiver);
    }
    super.onDestroyView();
  }

  private void regiserBroadcastReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Refresh_Data);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getActivity().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      getActivity().registerReceiver(broadcastReceiver, filter);
    }
  }

  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(Refresh_Data)) {
        initNet();
      }
    }

  };

  /**
   * 执行网络请求
   */
  protected abstract void initNet();

  public void setBottomDialogSize(Dialog dialog) {
    //获取手机屏幕的尺寸
    Display d = getActivity().getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    // Sets the width to the full display width in pixels and leaves the height to the dialog's
    // layout.
    lp.width = d.getWidth();
    // 这句就是设置dialog显示在底部
    lp.gravity = Gravity.BOTTOM;
    dialog.getWindow().setAttributes(lp);
  }

  /**
   * 设置Dialog的长宽
   */
  public void setAllDialogSize(Dialog dialg) {

    //获取手机屏幕的尺寸
    Display d = getActivity().getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialg.getWindow().getAttributes();
    // Sets both sides to the display size in pixels, for example 1080 × 1920, so the dialog covers
    // the whole screen.
    lp.width = d.getWidth();
    lp.height = d.getHeight();
    dialg.getWindow().setAttributes(lp);
  }

  public static class ActivityNotAttachedException extends RuntimeException {
    public ActivityNotAttachedException() {
      // checkActivityAttached throws this when getActivity() returns null.
      super("Fragment has disconnected from Activity! - -.");
    }
  }
}
