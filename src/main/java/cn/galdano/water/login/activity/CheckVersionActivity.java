/*
 * Shows a screen with four choices, each of which opens a different login activity and closes this
 * one. An UpdateHelper version check starts as the screen is created. Any click handled by onClick
 * also starts AppService.
 */
package cn.galdano.water.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.service.AppService;
import cn.galdano.water.update.UpdateHelper;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.StatusBarUtil;

public class CheckVersionActivity extends BaseActivity implements View.OnClickListener {


    TextView suzhou;
    TextView galdano;
    TextView fuzhou;
    TextView anqing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        setContentView(R.layout.activity_check_version);
        initView();
        // The version check starts after initView, regardless of which option the user later
        // picks.
        UpdateHelper helper = new UpdateHelper(this);
        helper.checkVersion();
    }
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }
    /**
     * The four fields must be bound before this runs, or the listener calls throw
     * NullPointerException.
     */
    private void initView() {
        suzhou.setOnClickListener(this);
        galdano.setOnClickListener(this);
        anqing.setOnClickListener(this);
        fuzhou.setOnClickListener(this);
    }

    /**
     * Routes by view id: suzhou goes to SzLoginUserActivity, galdano to LoginUserActivity, fuzhou
     * to FzLoginUserActivity and anqing to AqLoginUserActivity. finish removes this screen, so
     * Back does not return to it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.suzhou:
                startActivity(new Intent(CheckVersionActivity.this, SzLoginUserActivity.class));
                finish();
                break;
            case R.id.galdano:
                startActivity(new Intent(CheckVersionActivity.this, LoginUserActivity.class));
                finish();
                break;
            case R.id.fuzhou:
                startActivity(new Intent(CheckVersionActivity.this, FzLoginUserActivity.class));
                finish();
                break;
            case R.id.anqing:
                startActivity(new Intent(CheckVersionActivity.this, AqLoginUserActivity.class));
                finish();
                break;
        }
        // Runs after the switch on every click, including after finish(), because finish only
        // schedules the activity's end and does not stop this method.
        initService();
    }
    private void initService() {
        Intent intent = new Intent();
        intent.setClass(this, AppService.class);
        startService(intent);
    }
}
