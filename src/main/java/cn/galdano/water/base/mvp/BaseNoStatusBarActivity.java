/*
 * Abstract Activity base for MVP screens. onCreate builds a non-cancelable loading dialog, sets
 * the subclass's layout, applies setStatusBar, binds views with ButterKnife and then calls
 * initPresenter, initData, initView and start in that order. showLoading and hideShowing toggle
 * that one dialog. onDestroy unbinds the views, dismisses the dialog and detaches the presenter's
 * view before calling the superclass.
 */
package cn.galdano.water.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.util.StatusBarUtil;

public abstract class BaseNoStatusBarActivity<T extends BasePresenter> extends Activity implements BaseView{
    protected T mPresenter;
    private LoadingDialog mLoadingDialog;
    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        // The layout must be in place before ButterKnife.bind looks up views in it, and the
        // subclass hooks run after binding so their bound fields are ready.
        setContentView(setLayoutResource());
        setStatusBar();
        mBinder = ButterKnife.bind(this);
        initPresenter();
        initData();
        initView();
        start();
    }
    protected void setStatusBar(){
        //透明状态栏
        StatusBarUtil.setTransparent(this);
    }
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Checking isShowing keeps repeated calls from showing the dialog twice.
        if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideShowing() {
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
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
