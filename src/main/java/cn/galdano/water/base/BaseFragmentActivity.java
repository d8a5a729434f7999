/*
 * Gives fragment activities a fixed start-up order and a refresh hook. onCreate calls initData,
 * sets the layout from setLayoutResource, binds ButterKnife views and registers a receiver, then
 * calls initTitle, initNet and initView. A broadcast with the refresh action makes each live
 * subclass run initNet again, and onDestroy undoes both the binding and the registration.
 */
package cn.galdano.water.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    protected int mContentView;
    private Unbinder mBinder;
    //定义一个标识，用于数据刷新
    private final String Refresh_Data = "Refresh_Data_Layer";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout; initData runs before either step, so it cannot touch views.
        setContentView(setLayoutResource());
        mBinder = ButterKnife.bind(this);
        regiserBroadcastReceiver();
        initTitle();
        initNet();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        // Unregistering here pairs with the registration in onCreate, so the receiver stops
        // calling initNet once the activity is gone.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    //实现广播接收器用于实现不同Activity间的数据刷新
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only this action, so the check matches every delivered intent; a
            // match reloads data through initNet.
            if (intent.getAction().equals(Refresh_Data)) {
                initNet();
            }
        }
    };

    /**
     * 注册广播接收者
     */
    private void regiserBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Refresh_Data);
        registerReceiver(broadcastReceiver, intentFilter);
    }



    /**
     * 设置布局文件
     */
    protected abstract int setLayoutResource();

    protected abstract void initData();

    protected abstract void initTitle();

    protected abstract void initNet();

    protected abstract void initView(Bundle savedInstanceState);

}
