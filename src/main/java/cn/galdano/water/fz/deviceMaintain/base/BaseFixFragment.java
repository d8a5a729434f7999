/*
 * An abstract Fragment base that inflates a layout chosen by the subclass and binds its views with
 * ButterKnife. It also forwards the BaseView calls for toasts, loading and errors to the hosting
 * BaseFragmentActivity. onCreateView does the inflate and bind, then onViewCreated registers a
 * broadcast receiver on the activity and calls initData, initPresenter and initView in that order.
 * So initView can rely on the data and the presenter already being set. onDestroyView undoes the
 * setup: it unbinds the views, detaches the presenter if one was assigned, and unregisters the
 * receiver.
 */
package cn.galdano.water.fz.deviceMaintain.base;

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

    private OrderEditInfo info;
    private Unbinder unbinder;
    protected Context mContext;

    protected View mRootView;

    protected T mPresenter;//泛型，可扩大mPresenter使用范围



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still gives the root its layout params.
        mRootView = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // The show and hide methods cast this to BaseFragmentActivity, so a host of any other type
        // throws ClassCastException there.
        mContext = getActivity();

        return mRootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration happens before the subclass hooks run and is paired with the flag-guarded
        // unregister in onDestroyView.
        regiserBroadcastReceiver();

        initData();

        initPresenter();

        initView();

    }




    /**
     * 加载时是否正在与Activity解绑
     */
    public void checkActivityAttached() {
        // This tests getActivity() rather than mContext because mContext still holds the activity
        // captured at view creation after the fragment detaches.
        if (getActivity() == null) {
            throw new BaseFixFragment.ActivityNotAttachedException();
        }
    }

    @Override
    public void showToast(String s) {
        checkActivityAttached();
        ((BaseFragmentActivity) mContext).showToast(s);
    }

    @Override
    public void showLoading() {
        checkActivityAttached();
        ((BaseFragmentActivity) mContext).showLoading();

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


    /**
     * Non-throwing form of checkActivityAttached, for callers that want to skip work instead of
     * failing.
     */
    protected boolean isAttachedContext() {
        // getActivity() 在多个地方出现崩溃，原因就是没有和Activity关联，防止多次出现
        return getActivity() != null;
    }

    public abstract int getContentViewId();

    /**
     * Subclasses assign mPresenter here; onDestroyView detaches it only if it is non-null.
     */
    protected abstract void initPresenter();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(null!=mPresenter){
            mPresenter.detachView();
            Log.i("XJL","mPresenter");
        }

        if(receiverRegistered) {
            // Clearing the flag stops a second destroy from unregistering again, which would
            // throw IllegalArgumentException.
            getActivity().unregisterReceiver(broadcastReceiver);
           receiverRegistered = false;
        }
        super.onDestroyView();
    }

    /**
     * The only action the receiver's IntentFilter matches.
     */
    private final String Refresh_Data = "Add_Expense";
    private boolean receiverRegistered;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("XJL","BroadcastReceiver");
            intent.getAction();
        }
    };

    private void regiserBroadcastReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Refresh_Data);
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        // The flag is set only after registerReceiver returns, so onDestroyView unregisters only a
        // receiver that really was registered.
        receiverRegistered = true;
    }




    /**
     * fragment在与Activity解绑时会出现崩溃
     *
     */
    public static class ActivityNotAttachedException extends RuntimeException {
        /**
         * Unchecked, so the BaseView methods can throw it without declaring it.
         */
        public ActivityNotAttachedException() {
            super("Fragment has disconnected from Activity! - -.");
        }
    }

}
