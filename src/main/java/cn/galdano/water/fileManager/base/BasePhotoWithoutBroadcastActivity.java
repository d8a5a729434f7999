/*
 * Presenter-based activity base with the same startup sequence as the broadcast variant but no
 * receivers. onCreate inflates the subclass layout, binds views, then calls initData,
 * initPresenter, setTitle, initView and initNet in that order. It implements BaseView through a
 * loading dialog the user cannot cancel, plus toasts. It also offers helpers that size a dialog's
 * window against the display width. onDestroy unbinds views, dismisses the dialog and detaches the
 * presenter before calling super.onDestroy.
 */
package cn.galdano.water.fileManager.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.R;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.BaseView;

/**
 * 
 * @Description:(不带广播) 
 *
 */
public abstract class BasePhotoWithoutBroadcastActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {

    private Unbinder mBinder;
    private LoadingDialog mLoadingDialog;

    /**
     * Expected to be set in initPresenter; if it stays null, onDestroy skips detaching.
     */
    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        setContentView(setLayoutResource());
        // Must follow setContentView so the bound views exist; the Unbinder is kept for onDestroy.
        mBinder = ButterKnife.bind(this);
        initData();
        initPresenter();
        setTitle();
        initView();
        // initNet runs only here, because this base has no refresh broadcast to call it again.
        initNet();
    }

    @Override
    public void showLoading() {
        // The guard keeps repeated calls from showing the dialog again while it is already
        // visible.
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
    public void showError() {
        showToast(getResources().getString(R.string.api_error_msg));
    }

    @Override
    public void showToast(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        // The dialog is dismissed and the field cleared before super.onDestroy runs.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            Log.i("XJL", "mPresenter");
        }
        super.onDestroy();
    }

    public abstract void initNet();

    public abstract void initView();

    public abstract void initData();

    public abstract void setTitle();

    public abstract int setLayoutResource();

    protected abstract void initPresenter();

    /**
     * Width becomes the full display width, for example 1080 on a 1080 px display; gravity is left
     * unchanged.
     */
    public void setDialogSize(Dialog Dialog) { //全屏
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = Dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        Dialog.getWindow().setAttributes(p);
    }

    public void setDialogSize2(Dialog dialog) {
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(p);
    }

    public void setBottomDialogSize(Dialog dialog) { //底部布局
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Full width plus Gravity.BOTTOM anchors the dialog to the lower screen edge.
        p.width = d.getWidth();
        p.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(p);
    }

    public void setRightDialogSize(Dialog dialog) { //右边布局
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Width is 70% of the display width, truncated by the cast: 1080 px gives 756 and 1000 px
        // gives 700; Gravity.RIGHT then anchors it to the right edge.
        p.width = (int) (d.getWidth() * 0.7);
        p.gravity = Gravity.RIGHT;
        dialog.getWindow().setAttributes(p);
    }
    
    /**
     * The activity serves as its own Context for BaseView callers.
     */
    @Override
	public Context getContext() {
		return this;
	}
}
