/*
 * Screen that shows the download layout and registers a click listener on its text view. The click
 * handler and every lifecycle hook are empty, so taps do nothing.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseActivity;

public class DownLoadActivity extends BaseActivity implements View.OnClickListener {

    TextView download_tv;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_download;
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initView() {
        download_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initNet() {

    }

    @Override
    protected void initPresenter() {

    }
}
