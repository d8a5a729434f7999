/*
 * Base Activity for presenter-driven screens. onCreate builds a non-cancelable loading dialog,
 * sets the subclass's layout, applies the status bar and binds ButterKnife, then calls
 * initPresenter, initData, initView and start in that order. showLoading and hideShowing toggle
 * that dialog, and onDestroy unbinds the views, dismisses the dialog and detaches the presenter.
 */
package cn.galdano.water.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.util.StatusBarUtil;

public abstract class BaseActivity<T extends BasePresenter> extends Activity implements BaseView {
    private Unbinder mBinder;
    protected T mPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The dialog exists before any subclass hook runs, so showLoading works from initData
        // onward.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        setContentView(setLayoutResource());
        setStatusBar();
        // Binding follows setContentView so the views exist, and precedes the hooks so the
        // injected fields are ready for them.
        mBinder = ButterKnife.bind(this);
        // Runs first so that mPresenter, which only subclasses assign, is set before initData,
        // initView and start use it.
        initPresenter();
        initData();
        initView();
        start();
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 设置初始化的Presenter
     */
    protected abstract void initPresenter();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化Layout
     */
    public abstract int setLayoutResource();

    /**
     * 开始
     */
    protected abstract void start();

    /**
     * 沉浸式状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 112);
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (!mLoadingDialog.isShowing())
            mLoadingDialog.show();
    }

    @Override
    public void hideShowing() {
        if (mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy(){
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mPresenter != null) {
            // Skipped when the subclass never assigned mPresenter.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext(){
        return this;
    }
}
