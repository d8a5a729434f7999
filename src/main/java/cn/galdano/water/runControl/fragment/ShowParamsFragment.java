/*
 * Supplies only the layout fragment_show_params; every lifecycle hook is empty, so it binds,
 * requests and listens to nothing.
 */
package cn.galdano.water.runControl.fragment;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragment;

public class ShowParamsFragment extends BaseFragment {


    @Override
    public int getContentViewId() {
        return R.layout.fragment_show_params;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


    }


}
