/*
 * Base for MVP fragments: inflates the layout named by getContentViewId, binds ButterKnife views,
 * and once the view exists registers a broadcast receiver, then calls initData, initPresenter and
 * initView in that order. The BaseView loading, error and toast methods are forwarded to the host
 * activity, which must be a BaseFragmentActivity, after a check that the fragment is still
 * attached. onDestroyView undoes the setup: it unbinds the views, detaches the presenter and
 * unregisters the receiver if it was registered.
 */
package cn.galdano.water.deviceMaintain.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.deviceMaintain.entity.OrderEditInfo;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.BaseView;

public abstract class BaseFixFragment<T extends BasePresenter> extends Fragment implements BaseView {
    protected View mRootView;
    private Unbinder unbinder;
    protected T mPresenter;
    private OrderEditInfo info;

    /**
     * Action string the receiver's IntentFilter listens for.
     */
    private final String Refresh_Data = "Add_Expense";

    protected Context mContext;

    public abstract int getContentViewId();

    protected abstract void initView();

    /**
     * True between a successful registration and its matching unregister in onDestroyView.
     */
    private boolean receiverRegistered;

    /**
     * Receives broadcasts carrying the Refresh_Data action and logs each delivery.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("XJL", "BroadcastReceiver");
            intent.getAction();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // The host activity is kept as the context, and the forwarding methods cast it to
        // BaseFragmentActivity.
        mContext = getActivity();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The receiver is registered before subclass setup runs. initData runs before
        // initPresenter, so data setup cannot rely on mPresenter having been set by initPresenter.
        regiserBroadcastReceiver();
        initData();
        initPresenter();
        initView();
    }

    protected abstract void initData();

    protected abstract void initPresenter();

    @Override
    public void showLoading() {
        checkActivityAttached();
        ((BaseFragmentActivity) mContext).showLoading();
    }

    /**
     * Throws ActivityNotAttachedException when there is no host activity, so the forwarding
     * methods stop before calling into an activity the fragment has left.
     */
    public void checkActivityAttached() {
        if (getActivity() == null) {
            throw new ActivityNotAttachedException();
        }
    }

    @Override
    public void hideShowing() {
        checkActivityAttached();
        ((BaseFragmentActivity) mContext).hideShowing();
    }

    @Override
    public void showError() {
        checkActivityAttached();
        ((BaseFragmentActivity) mContext).showError();
    }

    @Override
    public void showToast(String message) {
        checkActivityAttached();
        ((BaseFragmentActivity) mContext).showToast(message);
    }

    /**
     * Non-throwing counterpart of checkActivityAttached, for callers that want to skip work rather
     * than fail.
     */
    protected boolean isAttachedContext() {
        return getActivity() != null;

    }

    @Override
    public void onDestroyView() {
        // Views are unbound so the bound fields are released, and the presenter is detached so it
        // no longer calls back into this view.
        if (unbinder != null) unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
            Log.i("XJL", "mPresenter");
        }
        // The registration flag is cleared after unregistering, so it is unregistered at most
        // once per registration.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

    /**
     * Unchecked exception raised by checkActivityAttached when the fragment has no activity.
     */
    public static class ActivityNotAttachedException extends RuntimeException {
        public ActivityNotAttachedException() {
            super("Fragment has disconnected from Activity! - -.");
        }
    }

    private void regiserBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Refresh_Data);
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        // The flag is set only after registerReceiver returns, so a throw during registration
        // leaves it false.
        receiverRegistered = true;
    }
}
