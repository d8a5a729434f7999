/*
 * Settings screen with back, logout and bell-setting entries. The base class is expected to call
 * initData, initView and initTitle. initData posts a notification on a channel id read from
 * preferences and shows that id in a toast. The logout row opens an ExitDialog and the bell row
 * starts BellActivity.
 */
package cn.galdano.water.fz.mvp.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.dialog.ExitDialog;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.util.ToastUtils;

public class SettingActivity extends BaseSimapleActivity {
    /**
     * Views are bound by the generated SettingActivity_ViewBinding; menu is bound but gets no
     * listener here.
     */
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.menu)
    ImageView menu;

    @BindView(R.id.type_bell)
    RelativeLayout type_bell;

    @BindView(R.id.exit_login)
    TextView exit_login;

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_setting_simple;
    }

    @Override
    protected void initData() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Runs each time initData is called, so the notification is posted again on every such
        // call.
        sendSubscribeMsg(notificationManager);
    }


    public void sendSubscribeMsg(NotificationManager notificationManager) {
        // Falls back to "bell_setting_01" when the "CURRRENT_ID" key holds nothing.
        String channelId = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("CURRRENT_ID");
        if (TextUtils.isEmpty(channelId)) {
            channelId = "bell_setting_01";
        }
        ToastUtils.showToast("ChannelId:" + channelId);
        // On Android 8.0 and later a notification shows only if a channel with this id has already
        // been created.
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("似的发生")
                .setContentText("sdfsf")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.post_main)
                .setAutoCancel(true)
                .build();
        // 001 is an octal literal equal to 1. Reusing the same id replaces the earlier
        // notification instead of adding another.
        notificationManager.notify(001, notification);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setOnClickListener(this);
        exit_login.setOnClickListener(this);
        type_bell.setOnClickListener(this);
    }



    @Override
    protected void initNet() {

    }

    @Override
    protected void initTitle() {
        title.setText("设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exit_login:
                // 退出
                ExitDialog exitDialog = new ExitDialog(this);
                exitDialog.show();
                // setDialogSize is called after show().
                setDialogSize(exitDialog);
                break;
            case R.id.type_bell:
                // 设置逻辑
                startActivity(new Intent(this, BellActivity.class));
                break;
        }
    }
}
