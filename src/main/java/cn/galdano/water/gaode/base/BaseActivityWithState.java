package cn.galdano.water.gaode.base;

import android.os.Bundle;

import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.fz.mvp.base.BasePresenter;

/**
 * BaseActivity whose initView receives the saved state, for screens that hold a map view
 * (MapView.onCreate needs the bundle).
 */
public abstract class BaseActivityWithState<T extends BasePresenter> extends BaseActivity<T> {

    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initView(savedInstanceState);
    }

    /**
     * 初始化View
     */
    public abstract void initView(Bundle savedInstanceState);
}
