/*
 * Waits one second on launch, then opens LoginUserActivity, starts AppService and finishes itself.
 */
package cn.galdano.water;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import cn.galdano.water.login.activity.LoginUserActivity;
import cn.galdano.water.service.AppService;

public class StartActivity extends AppCompatActivity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                skip2Main();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending runnable means that leaving within the first second does not still
        // open the login screen or start the service.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void skip2Main() {
        Intent intent = new Intent(this, LoginUserActivity.class);
        startActivity(intent);
        initService();
        // finish removes this screen, so pressing back from the login screen does not return here.
        finish();
    }
    private void initService() {
        Intent intent2 = new Intent();
        intent2.setClass(this, AppService.class);
        startService(intent2);
    }
}
