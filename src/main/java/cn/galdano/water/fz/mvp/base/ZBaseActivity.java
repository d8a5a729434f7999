/*
 * Base activity for MVP screens that owns a non-cancelable loading dialog, sets the layout, binds
 * views and runs the subclass setup hooks in order: initPresenter, initIntent, initView, start.
 * onDestroy unbinds the views, dismisses the dialog and detaches the presenter.
 */
package cn.galdano.water.fz.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.dialog.LoadingDialog;

/**
 * Activity 基类
 */
public abstract class ZBaseActivity<T extends ZBasePresenter> extends Activity implements ZBaseView {

    protected T mPresenter;
    private LoadingDialog mLoadingDialog;
    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created before any hook runs, so start may call showLoading right away.
        // setCancelable(false) stops the back key from closing it.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        setContentView(setLayoutResource());
        // Binding must follow setContentView, since ButterKnife looks up views in the inflated
        // layout.
        mBinder = ButterKnife.bind(this);
        //流程执行
        initPresenter();
        initIntent();
        initView();
        start();
    }


    /**
     * 设置布局资源文件id
     */
    public abstract int setLayoutResource();

    /**
     * 初始化Intent数据
     */
    public abstract void initIntent();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化Presenter
     */
    protected abstract void initPresenter();

    /**
     * 开始加载数据
     */
    protected abstract void start();

    @Override
    public void showLoading() {
        // The isShowing checks make repeated show or hide calls harmless.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideShowing() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        if (mLoadingDialog != null) {
            // Dismissed before the activity is destroyed so the dialog window is not left
            // attached.
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
