/*
 * Activity on BaseActivity whose hooks are all left empty: it sets no title, data, views,
 * presenter or network call, and reports 0 as its layout resource.
 */
package cn.galdano.water.fz.deviceMaintain.activity;

import cn.galdano.water.fz.mvp.base.BaseActivity;

public class CreateMaintainActivity  extends BaseActivity {


    @Override
    public void setTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public int setLayoutResource() {
        return 0;
    }

    @Override
    public void initNet() {

    }
}
