/*
 * Abstract Activity base for MVP screens with pull-to-refresh: it implements
 * SwipeRefreshLayout.OnRefreshListener but leaves onRefresh to subclasses. Creation, the shared
 * loading dialog and teardown follow the same order as BaseNoStatusBarActivity, and setStatusBar
 * is the only step that differs, calling StatusBarUtil.setTranslucent.
 */
package cn.galdano.water.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.util.StatusBarUtil;

/**
 * 带下拉刷新Activity基类
 */
public abstract class BaseRefreshActivity<T extends BasePresenter> extends Activity implements BaseView,SwipeRefreshLayout.OnRefreshListener{
    protected T mPresenter;
    private LoadingDialog mLoadingDialog;
    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        setContentView(setLayoutResource());
        setStatusBar();
        mBinder = ButterKnife.bind(this);
        initPresenter();
        initData();
        initView();
        start();
    }
    /**
     * Runs after setContentView and before view binding; a subclass can override it to style the
     * status bar differently.
     */
    protected void setStatusBar(){
        StatusBarUtil.setTranslucent(this,112);
    }
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideShowing() {
        // hideShowing does nothing when the dialog is not visible, so calling it twice is
        // harmless.
        if(mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }


    /**
     * 加载布局文件资源
     */
    public abstract int setLayoutResource();

    public abstract void initView();

    public abstract void initData();

    protected abstract void initPresenter();

    protected abstract void start();

    @Override
    protected void onDestroy() {
        if(mBinder!=null){
            mBinder.unbind();
            mBinder=null;
        }
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
            mLoadingDialog=null;
        }
        // Only the subclass sets mPresenter, so detachView runs only if initPresenter assigned it.
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
