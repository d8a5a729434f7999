/*
 * Empty screen: the layout resource id is 0 and every setup hook of BaseActivity, including
 * presenter creation, is overridden to do nothing.
 */
package cn.galdano.water.deviceMaintain.activity;

import cn.galdano.water.fz.mvp.base.BaseActivity;

public class CreateMaintainActivity extends BaseActivity {



    @Override
    public int setLayoutResource() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initNet() {

    }

    @Override
    protected void initPresenter() {

    }


}
