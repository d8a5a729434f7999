/*
 * Same lifecycle as BaseActivity: onCreate builds a non-cancelable loading dialog, sets the layout
 * and status bar, binds ButterKnife, and then runs initPresenter, initData, initView and start.
 * The difference is that initView receives the saved instance state. onDestroy unbinds the views,
 * dismisses the dialog and detaches the presenter if one was set.
 */
package cn.galdano.water.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.util.StatusBarUtil;

public abstract class BaseActivity2<T extends BasePresenter> extends Activity implements BaseView {
    private Unbinder mBinder;
    protected T mPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        setContentView(setLayoutResource());
        setStatusBar();
        // Binding after setContentView and before the hooks gives every hook injected views.
        mBinder = ButterKnife.bind(this);
        initPresenter();
        initData();
        // Passing savedInstanceState lets views that need it to be restored, and it is null on a
        // fresh start.
        initView(savedInstanceState);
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
    public abstract void initView(Bundle savedInstanceState);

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
