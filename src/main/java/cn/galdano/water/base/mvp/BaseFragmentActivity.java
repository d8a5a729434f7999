/*
 * Base FragmentActivity that hosts BaseFragment screens. It has the same loading dialog,
 * ButterKnife binding and teardown as BaseActivity, but it has no presenter and runs only initData
 * and then initView. Fragments route their showLoading and hideShowing calls through this class.
 */
package cn.galdano.water.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.util.StatusBarUtil;

public abstract class BaseFragmentActivity extends FragmentActivity implements BaseView {
    private Unbinder mBinder;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        setContentView(setLayoutResource());
        setStatusBar();
        // Binding after setContentView lets initData and initView use the injected views.
        mBinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化Layout
     */
    public abstract int setLayoutResource();

    /**
     * 沉浸式状态栏
     */
    protected void setStatusBar() {
        // Uses the one-argument setTranslucent, unlike the Activity base classes.
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps repeated calls from stacking the dialog.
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
        super.onDestroy();
    }

    @Override
    public Context getContext(){
        return this;
    }
}
