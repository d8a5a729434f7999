/*
 * Base fragment like BaseFragment, except that its host must be a BaseFragmentActivity2 and it
 * records whether its refresh receiver is registered. onCreateView inflates and binds the layout
 * and keeps the host. onViewCreated registers a Refresh_Data receiver on the host and then runs
 * initData, initPresenter and initView, and each broadcast calls initNet. The loading, error and
 * toast calls forward to the host after an attachment check. onDestroyView unbinds, detaches the
 * presenter and unregisters the receiver only when the flag says it was registered.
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

public abstract class BaseFragment2<T extends BasePresenter> extends Fragment implements BaseView {
  protected Context mContext;
  protected View mRootView;
  protected T mPresenter;

  // 刷新数据广播的Action
  private final String Refresh_Data = "Refresh_Data";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mRootView = inflater.inflate(getContentViewId(), container, false);
    unbinder = ButterKnife.bind(this, mRootView);
    // The host is kept for the forwarding casts below; the attachment check uses getActivity()
    // because this reference outlives detachment.
    mContext = getActivity();
    return mRootView;
  }

  @Override public void onViewCreated( View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The receiver goes onto the host activity's context, so it must be removed from that same
    // activity in onDestroyView.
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
    // The cast throws ClassCastException unless the host is a BaseFragmentActivity2 or a subclass
    // of it.
    BaseFragmentActivity2 mBaseFragmentActivity = (BaseFragmentActivity2) mContext;
    mBaseFragmentActivity.showLoading();
  }

  public void checkActivityAttached() {
    if (getActivity() == null) {
      // This runtime exception stops a forward to a host that is gone; isAttachedContext gives the
      // same test without throwing.
      throw new ActivityNotAttachedException();
    }
  }

  @Override public void hideShowing() {
    checkActivityAttached();
    BaseFragmentActivity2 mBaseFragmentActivity = (BaseFragmentActivity2) mContext;
    mBaseFragmentActivity.hideShowing();
  }

  @Override public void showError() {
    checkActivityAttached();
    BaseFragmentActivity2 mBaseFragmentActivity = (BaseFragmentActivity2) mContext;
    mBaseFragmentActivity.showError();
  }

  @Override public void showToast(String msg) {
    checkActivityAttached();
    BaseFragmentActivity2 mBaseFragmentActivity = (BaseFragmentActivity2) mContext;
    mBaseFragmentActivity.showToast(msg);
  }

  protected boolean isAttachedContext() {
    return getActivity() != null;
  }

  private Unbinder unbinder;

  @Override public void onDestroyView() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (mPresenter != null) {
      mPresenter.detachView();
      Log.i("XJL", "mPresenter");
    }
    // The flag guards against unregistering a receiver that was never registered, which would
    // throw IllegalArgumentException.
    if (receiverRegistered) {
      getActivity().unregisterReceiver(broadcastReceiver);
      // Clearing the flag lets the next onViewCreated register again and prevents a second
      // unregister for the same view.
      receiverRegistered = false;
    }
    super.onDestroyView();
  }

  private boolean receiverRegistered;

  private void regiserBroadcastReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Refresh_Data);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getActivity().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      getActivity().registerReceiver(broadcastReceiver, filter);
    }
    // The flag is set only after registerReceiver returns, so if registration throws,
    // onDestroyView does not try to unregister.
    receiverRegistered = true;
  }

  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(Refresh_Data)) {
        // Only this action is in the filter, so every delivered intent triggers initNet.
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
    // Full display width combined with bottom gravity makes the dialog span the screen along its
    // bottom edge.
    lp.width = d.getWidth();
    // 这句就是设置dialog显示在底部
    lp.gravity = Gravity.BOTTOM;
    dialog.getWindow().setAttributes(lp);
  }

  public static class ActivityNotAttachedException extends RuntimeException {
    public ActivityNotAttachedException() {
      super("Fragment has disconnected from Activity! - -.");
    }
  }
}
