/*
 * Gives plain activities a fixed start-up order: the layout from setLayoutResource is set,
 * ButterKnife binds its views, then initData and initView run, so both can use the bound views.
 * onDestroy releases the binding before the superclass call.
 */
package cn.galdano.water.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseSimapleActivity extends Activity {

    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResource());
        mBinder = ButterKnife.bind(this);
        initData();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mBinder != null ) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroy();
    }

    /**设置布局文件
     */
    protected abstract int setLayoutResource();

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

}
