/*
 * Base fragment whose network hook takes a river id, hosted by a BaseFragmentActivity.
 * onCreateView inflates and binds the layout and keeps the host as mContext. onViewCreated
 * registers a Refresh_Data receiver on the host and runs initData, initPresenter and initView,
 * then makes a first initNet call with an empty string. Each later broadcast calls initNet again
 * with the intent's river_id extra. The view-contract methods forward to the host after an
 * attachment check, and onDestroyView unbinds, detaches the presenter and unregisters the
 * receiver.
 */
package cn.galdano.water.fz.mvp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseWithDataFragment<T extends BasePresenter> extends Fragment
    implements BaseView {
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
    // The host is kept for the casts below; since this reference survives detachment, the
    // attachment check uses getActivity().
    mContext = getActivity();
    return mRootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The receiver is registered on the host, so it must be unregistered from the same host in
    // onDestroyView.
    regiserBroadcastReceiver();
    initData();
    initPresenter();
    initView();
    // Unlike the broadcast path, this first load passes an empty string and not an extra from an
    // intent.
    initNet("");

  }

  protected abstract void initPresenter();

  protected abstract void initView();

  protected abstract void initData();

  public abstract int getContentViewId();

  @Override public void showLoading() {
    checkActivityAttached();
    // The cast throws ClassCastException unless the host is a BaseFragmentActivity or a subclass
    // of it.
    BaseFragmentActivity mBaseFragmentActivity = (BaseFragmentActivity) mContext;
    mBaseFragmentActivity.showLoading();
  }

  public void checkActivityAttached() {
    if (getActivity() == null) {
      // Throwing stops a forward to a host that has gone; isAttachedContext gives a test that does
      // not throw.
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
      // The unbinder is replaced in onCreateView when the view is recreated, so it is not nulled
      // here.
      unbinder.unbind();
    }
    if (mPresenter != null) {
      // mPresenter is non-null only if initPresenter assigned it.
      mPresenter.detachView();
      Log.i("XJL", "mPresenter");
    }
    if (broadcastReceiver != null) {
      // The host is still attached during onDestroyView. The receiver is kept, so that
      // onViewCreated registers it again when the view is made anew.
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
      // getStringExtra returns null when the intent carries no river_id, and that null is passed
      // on to initNet as it is.
      String river_id = intent.getStringExtra("river_id");
      if (action.equals(Refresh_Data)) {
        // The filter holds only this action, so each delivered broadcast reaches initNet.
        initNet(river_id);
      }
    }

  };

  /**
   * 执行网络请求
   */
  protected abstract void initNet(String river_id);

  public static class ActivityNotAttachedException extends RuntimeException {
    public ActivityNotAttachedException() {
      // checkActivityAttached throws this when getActivity() is null.
      super("Fragment has disconnected from Activity! - -.");
    }
  }
}
