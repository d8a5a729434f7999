/*
 * Fragment-based activity base that implements BaseView with a loading dialog the user cannot
 * cancel, plus toasts. It also turns two broadcasts into calls on subclass hooks. onCreate hands
 * the activity to the shared ActivityUtils instance and registers receivers for the TAKE_PHOTO and
 * Get_PHOTO actions, which call takePhoto and getPhoto. This base sets no layout and runs no init
 * hooks, so subclasses do that themselves after calling super.onCreate. onDestroy unregisters both
 * receivers before calling super.
 */
package cn.galdano.water.fileManager.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.WindowManager;

import cn.galdano.water.R;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.util.ActivityUtils;

/**
 * 
 * @Description:(带广播接收) 
 *
 */
public abstract class BasePhotoFragmentActivity extends FragmentActivity implements BaseView {

    private LoadingDialog mLoadingDialog;
    /**
     * Action strings the receivers filter on; senders must use exactly these values, including
     * case.
     */
    private final String TakePhoto = "TAKE_PHOTO";
    private final String GetPhoto = "Get_PHOTO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        regiserBroadcastPhotoReceiver();
        regiserBroadcastGetPhotoReceiver();
        // The dialog is created only after the receivers are registered; showLoading and
        // hideShowing assume it exists, so they must not run before onCreate.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(false);
    }

    @Override
    public void showLoading() {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered once and its field cleared, and super.onDestroy runs after
        // both.
        if(broadcastPhotoReceiver != null){
            unregisterReceiver(broadcastPhotoReceiver);
            broadcastPhotoReceiver = null;
        }
        if(broadcastGetPhotoReceiver != null){
        	unregisterReceiver(broadcastGetPhotoReceiver);
        	broadcastGetPhotoReceiver = null;
        }
        super.onDestroy();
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

    public void setDialogSize2(Dialog dialog) {
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Width is 90% of the display width, truncated by the cast: a 720 px display yields 648.
        p.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(p);
    }
    
    private void regiserBroadcastPhotoReceiver(){
    	IntentFilter intentFilter = new IntentFilter();   
        intentFilter.addAction(TakePhoto);   
        registerReceiver(broadcastPhotoReceiver, intentFilter);
    }
    
    /**
     * The field initializer runs at construction, so the receiver exists by the time onCreate
     * registers it.
     */
    private BroadcastReceiver broadcastPhotoReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
	        // Only TAKE_PHOTO passes the filter; the equals check repeats it before calling
	        // takePhoto.
	        if(intent.getAction().equals(TakePhoto)){
	        	takePhoto();
	        }
		}   	
    };

    public abstract void takePhoto();
    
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
     * Called on each Get_PHOTO broadcast while the receiver is registered, from onCreate until
     * onDestroy.
     */
    public abstract void getPhoto();

    @Override
	public Context getContext() {
		return this;
	}
}
