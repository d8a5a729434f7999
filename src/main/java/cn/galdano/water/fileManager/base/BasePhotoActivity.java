/*
 * Base activity for screens that take or pick photos and record video. It is built on a presenter
 * of type T and a loading dialog that the user cannot cancel. onCreate inflates the subclass
 * layout, binds views and registers four receivers, each keyed on a fixed action string. It then
 * calls the subclass hooks in a set order that ends with initNet. A matching broadcast calls
 * initNet, takePhoto, getPhoto or takeVideo on this activity, so other components can trigger them
 * without holding a reference to it. onDestroy releases the bindings, dialog, presenter and
 * receivers that onCreate set up.
 */
package cn.galdano.water.fileManager.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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

public abstract class BasePhotoActivity<T extends BasePresenter> extends Activity implements BaseView {

    private Unbinder mBinder;
    private LoadingDialog mLoadingDialog;

    /**
     * Subclasses assign this in initPresenter; onDestroy detaches it only when it is non-null.
     */
    protected T mPresenter;
    
    /**
     * Action strings the four receivers filter on; a sender must match them exactly, including
     * case.
     */
    private final String Refresh_Data = "Refresh_Data";
    private final String TakePhoto = "TAKE_PHOTO";
    private final String GetPhoto = "Get_PHOTO";
    private final String SysVideo = "Sys_Video";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        // Because the dialog is not cancelable, the back key does not hide it; only hideShowing or
        // onDestroy dismiss it.
        mLoadingDialog.setCancelable(false);
        setContentView(setLayoutResource());
        // Binding must follow setContentView, since ButterKnife looks up views in the inflated
        // layout; the Unbinder is kept for onDestroy.
        mBinder = ButterKnife.bind(this);
        regiserBroadcastReceiver();
        regiserBroadcastPhotoReceiver();
        regiserBroadcastGetPhotoReceiver();
        regiserBroadcastSysVideoReceiver();
        // initData runs before initPresenter, and initNet runs last, after initView, so network
        // work can rely on data, presenter and views being prepared.
        initData();
        initPresenter();
        setTitle();
        initView();
        initNet();
    }

    @Override
    public void showLoading() {
        // The isShowing check means a second showLoading while the dialog is visible does nothing.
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
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            Log.i("XJL", "mPresenter");
        }
        // Each receiver is unregistered once and its field cleared, and super.onDestroy runs only
        // after all releases.
        if(broadcastReceiver != null){
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if(broadcastPhotoReceiver != null){
            unregisterReceiver(broadcastPhotoReceiver);
            broadcastPhotoReceiver = null;
        }
        if(broadcastGetPhotoReceiver != null){
        	unregisterReceiver(broadcastGetPhotoReceiver);
        	broadcastGetPhotoReceiver = null;
        }
        if(broadcastSysVideoReceiver != null){
        	unregisterReceiver(broadcastSysVideoReceiver);
        	broadcastSysVideoReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Called once at the end of onCreate and again on every Refresh_Data broadcast, so it must
     * tolerate repeated calls.
     */
    public abstract void initNet();

    public abstract void initView();

    public abstract void initData();

    public abstract void setTitle();

    /**
     * Returns the layout resource id that onCreate passes to setContentView.
     */
    public abstract int setLayoutResource();

    protected abstract void initPresenter();

    /**
     * Sets the dialog width to the full display width, for example 1080 on a 1080 px wide screen;
     * the other window attributes keep their current values.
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
        // Width is 90% of the display, truncated by the int cast: 1080 gives 972, and 1081 gives
        // 972.9, which becomes 972.
        p.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(p);
    }

    public void setBottomDialogSize(Dialog dialog) { //底部布局
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        // Full width plus Gravity.BOTTOM anchors the dialog to the lower screen edge.
        p.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(p);
    }
    
    private void regiserBroadcastReceiver(){
    	IntentFilter intentFilter = new IntentFilter();   
        intentFilter.addAction(Refresh_Data);   
        registerReceiver(broadcastReceiver, intentFilter);
    }
    
    /**
     * Field initializers run at construction, before onCreate, so the register method always
     * receives a non-null receiver.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
	        // The filter admits only Refresh_Data, so this check repeats it; a match reloads
	        // through initNet.
	        if(intent.getAction().equals(Refresh_Data)){
	        	initNet();
	        }
		}   	
    };
    
    private void regiserBroadcastPhotoReceiver(){
    	IntentFilter intentFilter = new IntentFilter();   
        intentFilter.addAction(TakePhoto);   
        registerReceiver(broadcastPhotoReceiver, intentFilter);
    }
    
    private BroadcastReceiver broadcastPhotoReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
	        if(intent.getAction().equals(TakePhoto)){
	        	takePhoto();
	        }
		}   	
    };
    
    private void regiserBroadcastGetPhotoReceiver(){
    	IntentFilter intentFilter = new IntentFilter();   
        intentFilter.addAction(GetPhoto);   
        registerReceiver(broadcastGetPhotoReceiver, intentFilter);
    }
    
    private BroadcastReceiver broadcastGetPhotoReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
	        if(intent.getAction().equals(GetPhoto)){
	        	getPhoto();
	        }
		}   	
    };

    /**
     * Invoked by a TAKE_PHOTO broadcast; getPhoto and takeVideo are reached the same way through
     * their own actions.
     */
    public abstract void takePhoto();
    
    public abstract void getPhoto();
    
    private void regiserBroadcastSysVideoReceiver(){
    	IntentFilter intentFilter = new IntentFilter();   
        intentFilter.addAction(SysVideo);   
        registerReceiver(broadcastSysVideoReceiver, intentFilter);
    }
    
    private BroadcastReceiver broadcastSysVideoReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
	        if(intent.getAction().equals(SysVideo)){
	        	takeVideo();
	        }
		}   	
    };
    
    public abstract void takeVideo();
    
    /**
     * Returns the activity itself as the Context required by the BaseView contract.
     */
    @Override
	public Context getContext() {
		return this;
	}
}
