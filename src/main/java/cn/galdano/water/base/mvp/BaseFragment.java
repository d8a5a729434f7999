/*
 * Base Fragment for presenter-driven screens. onCreateView inflates the subclass layout, binds
 * ButterKnife to it and keeps the host activity as mContext. onViewCreated then runs
 * initPresenter, initData, initView and start. showLoading and hideShowing go to the host, which
 * must be a BaseFragmentActivity, after checking that the fragment is attached. onDestroyView
 * unbinds the views and detaches the presenter.
 */
package cn.galdano.water.base.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    private Unbinder unbinder;
    protected Context mContext;
    protected View mRootView;
    protected T mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Captured while the view is built; later attachment checks use getActivity() rather than
        // this field.
        mContext = getActivity();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initData();
        initView();
        start();
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置初始化的Presenter
     */
    protected abstract void initPresenter();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化Layout
     */
    public abstract int setLayoutResource();

    /**
     * 开始
     */
    protected abstract void start();

    @Override
    public void showLoading() {
        // Throws ActivityNotAttachedException when detached, and a ClassCastException if the host
        // is not a BaseFragmentActivity.
        checkActivityAttached();
        ((BaseFragmentActivity) mContext).showLoading();
    }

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

    /**
     * A non-throwing form of checkActivityAttached for callers that would rather skip work.
     */
    protected boolean isAttachedContext() {
        return getActivity() != null;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is detached whenever the view is destroyed; if the view is rebuilt,
        // onViewCreated calls initPresenter again.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    public static class ActivityNotAttachedException extends RuntimeException {
        ActivityNotAttachedException() {
            super("Fragment has disconnected from Activity! - -.");
        }
    }

    /**
     * Sizes the dialog's window to the full display width and height; it needs an attached
     * activity and a dialog with a window.
     */
    public void setAllDialogSize(Dialog customPickerDialog) {
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = customPickerDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度设置为屏幕
        lp.height = d.getHeight(); // 高度设置为屏幕
        customPickerDialog.getWindow().setAttributes(lp);
    }
}
