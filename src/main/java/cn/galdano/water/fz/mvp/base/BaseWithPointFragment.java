/*
 * Base fragment for MVP screens that inflates a layout, binds views with ButterKnife, forwards
 * loading, error and toast calls to its host activity, and reloads data when a coordinate refresh
 * broadcast arrives. onCreateView sets mRootView and mContext. onViewCreated then registers the
 * receiver and runs the subclass hooks in a fixed order. onDestroyView releases the bindings, the
 * presenter link and the receiver. The receiver is registered on the activity, so both registering
 * and unregistering need getActivity() to be non-null at those points.
 */
package cn.galdano.water.fz.mvp.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * Fragment基类
 */
public abstract class BaseWithPointFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Action string used both to build the intent filter and to match incoming intents, so a
     * sender must use exactly this action.
     */
    private final String Refresh_Data = "Refresh_Data";

    protected Context mContext;
    protected T mPresenter;

    protected View mRootView;


    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentViewId(), container, false);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, mRootView);
        // mContext is captured here and later cast to BaseFragmentActivity by the show and hide
        // methods, so the host must be of that type.
        mContext = getActivity();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hooks run in this order: receiver, initData, initPresenter, initView. Code in initView
        // can therefore rely on mPresenter if initPresenter set it.
        regiserBroadcastReceiver();
        initData();
        initPresenter();
        initView();
    }

    public static class ActivityNotAttachedException extends RuntimeException {
        public ActivityNotAttachedException() {
            super("Fragment has disconnected from Activity! - -.");
        }
    }

    /**
     * 返回布局的id
     */
    public abstract int getContentViewId();

    /**
     * 初始化Presenter
     **/
    protected abstract void initPresenter();

    /**
     * 初始化控件等
     */
    protected abstract void initView();

    /**
     * 初始化开始的参数
     */
    protected abstract void initData();


    /**
     * 收到刷新广播时按坐标重新加载数据
     */
    protected abstract void initNet(String pointX, String pointY);

    /**
     * Each view callback delegates to the host activity, so the loading dialog, error display and
     * toasts belong to that activity.
     */
    @Override
    public void showLoading() {
        checkActivityAttached();
        ((BaseFragmentActivity) mContext).showLoading();
    }

    public void checkActivityAttached() {
        if (getActivity() == null) {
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
     * Returns true while the fragment has a host activity; callers can test this before using
     * mContext.
     */
    protected boolean isAttachedContext() {
        return (getActivity() != null);
    }


    /**
     * The presenter is detached so later results no longer reach this view; the registration flag is
     * cleared after unregistering so it is unregistered only once.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            Log.i("XJL", "mPresenter");
        }
        if (receiverRegistered) {
            getActivity().unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

    private boolean receiverRegistered;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Extras are read before the action is checked, and getStringExtra yields null when an
            // extra is absent, so initNet may receive null coordinates.
            String point_x = intent.getStringExtra("point_x");
            String point_y = intent.getStringExtra("point_y");

            // The filter admits only Refresh_Data, and this check also keeps any other action from
            // triggering a reload.
            if (action.equals(Refresh_Data)) {
                initNet(point_x, point_y);
            }
        }
    };


    private void regiserBroadcastReceiver() {
        // 1.实例化 IntentFilter
        IntentFilter intentFilter = new IntentFilter();
        // 2. 设置接收广播的类型
        intentFilter.addAction(Refresh_Data);
        // 3. 动态注册：调用Context的registerReceiver（）方法
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        // Set only after registerReceiver returns, so if registration throws the flag stays false
        // and onDestroyView does not try to unregister.
        receiverRegistered = true;
    }

    public void setBottomDialogSize(Dialog dige) {

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Width becomes the display width and gravity becomes bottom, then setAttributes pushes
        // the edited parameters to the dialog window.
        WindowManager.LayoutParams lp = dige.getWindow()
                .getAttributes();
        lp.width = display.getWidth();//设置宽度
        lp.gravity = Gravity.BOTTOM;
        dige.getWindow().setAttributes(lp);
    }
}
