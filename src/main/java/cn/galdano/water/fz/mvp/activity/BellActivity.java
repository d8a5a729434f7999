/*
 * Lets the user choose how alerts announce themselves (ringtone only, vibration only, or both) and
 * toggle a separate icon, then rebuilds the app's notification channel to match. initData loads
 * the saved status and channel id from ConfigManager's preference store. initView checks the saved
 * radio button, and initChooseView paints the highlight. Each tap posts a message to the handler,
 * which stores a fresh time-based channel id, repaints and persists the status, then calls
 * deleteNoNumberNotification. That method drops the old channel, has setBelling create the new one
 * from the stored values, and may open the system notification settings.
 */
package cn.galdano.water.fz.mvp.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.sz.mine.entity.BellInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class BellActivity extends BaseSimapleActivity {
    /**
     * Check-mark images, radio buttons and divider views for the three rows; the set* methods
     * toggle them as a group.
     */
    ImageView bell_only_iv;
    ImageView vibrate_only_iv;
    ImageView bell_vibrate_iv;
    RadioButton bell_only_tv;
    RadioButton vibrate_only_tv;
    RadioButton bell_vibrate_tv;
    View bell_only_view;
    View vibrate_only_view;
    View bell_vibrate_view;
    ImageView dont_find_me_iv;
    ImageView back;
    TextView title;
    ImageView menu;
    private List<BellInfo> datas;
    /**
     * Status most recently written by the set* methods, or reloaded from preferences by
     * setBelling.
     */
    private String BELL_SATTUS = "";
    /**
     * Status loaded once in initData; empty on first launch.
     */
    private String GET_BELL_STATUS = "";
    /**
     * Handler message codes, one per clickable row or icon.
     */
    private final int bell_only = 1111;
    private final int vibrate_only = 2222;
    private final int bell_vibrate = 3333;
    private final int dont_find = 4444;
    private NotificationManager mNotificationManager = null;
    /**
     * Newest channel id, taken from the clock in the handler.
     */
    private String id = "";
    /**
     * Derived from the stored status in setBelling; a status that matches none of the three values
     * leaves both flags as they were, false at first.
     */
    private boolean singEnable;
    private boolean vibrateteEnable;
    /**
     * Id of the channel registered now; it is deleted on the next change and then replaced by id.
     */
    private String Currentid = "";

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_bell;
    }

    @Override
    protected void initData() {
        // The "BELL_SATTUS" and "CURRRENT_ID" keys must be spelled the same way everywhere they
        // are read or written in this class.
        GET_BELL_STATUS = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("BELL_SATTUS");
        String idCurrent = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("CURRRENT_ID");
        // Falls back to the same default id that setBelling uses, so the first deletion targets
        // the channel setBelling would have made.
        if (TextUtils.isEmpty(idCurrent)) {
            Currentid = "bell_setting_01";
        }else{
            Currentid=idCurrent;
        }
    }

    /**
     * Repaints the three rows from the radio states. Each set* call acts only when its flag is
     * true, so at most one row is highlighted when the buttons are exclusive. On first launch the
     * status is empty, so vibration only is forced on and stored as the default. Example: a saved
     * "bell_only_ll" checks bell_only_tv, so only setBell acts.
     */
    private void initChooseView() {
        setBell(bell_only_tv.isChecked());
        if (TextUtils.isEmpty(GET_BELL_STATUS)) {
            setVibrate(true);
        } else {
            setVibrate(vibrate_only_tv.isChecked());
        }
        setBellAndVibrate(bell_vibrate_tv.isChecked());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed later by deleteNoNumberNotification to remove the previous channel.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Maps the saved status string back to its radio button. An empty or unknown status checks
        // none of them, and initChooseView then applies the vibration default.
        if (GET_BELL_STATUS.equals("bell_only_ll")) {
            bell_only_tv.setChecked(true);
        } else if (GET_BELL_STATUS.equals("vibrate_only_ll")) {
            vibrate_only_tv.setChecked(true);
        } else if (GET_BELL_STATUS.equals("bell_vibrate_ll")) {
            bell_vibrate_tv.setChecked(true);
        }
        initChooseView();
        back.setOnClickListener(this);
        bell_only_tv.setOnClickListener(this);
        vibrate_only_tv.setOnClickListener(this);
        bell_vibrate_tv.setOnClickListener(this);
        dont_find_me_iv.setOnClickListener(this);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initTitle() {
        title.setText("铃声");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bell_only_tv:
                // Taps are routed through the handler, so the work runs on a later pass of the
                // main message loop rather than inside the click callback.
                handler.sendEmptyMessage(bell_only);
                break;
            case R.id.vibrate_only_tv:
                handler.sendEmptyMessage(vibrate_only);
                break;
            case R.id.bell_vibrate_tv:
                handler.sendEmptyMessage(bell_vibrate);
                break;
            case R.id.dont_find_me_iv:
                handler.sendEmptyMessage(dont_find);
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case bell_only:
                    // A new id is needed because an app cannot change a channel's sound or
                    // vibration after the channel is created. The id is saved before setBell and
                    // deleteNoNumberNotification, because setBelling reads it back from
                    // preferences. Without that order the new channel would reuse the old id.
                    id = "" + System.currentTimeMillis();
                    ToastUtils.showToast("id:" + id);
                    ConfigManager.getInstance().getFzSpUtils().putString2SP("CURRRENT_ID", id);
                    // Persists the new status before setBelling reads it back.
                    setBell(bell_only_tv.isChecked());
                    deleteNoNumberNotification(mNotificationManager, Currentid);
                    break;
                case vibrate_only:
                    id = "" + System.currentTimeMillis();
                    ConfigManager.getInstance().getFzSpUtils().putString2SP("CURRRENT_ID", id);
                    setVibrate(vibrate_only_tv.isChecked());
                    deleteNoNumberNotification(mNotificationManager, Currentid);
                    break;
                case bell_vibrate:
                    id = "" + System.currentTimeMillis();
                    ConfigManager.getInstance().getFzSpUtils().putString2SP("CURRRENT_ID", id);
                    setBellAndVibrate(bell_vibrate_tv.isChecked());
                    deleteNoNumberNotification(mNotificationManager, Currentid);
                    break;
                case dont_find:
                    setDontFind();
                    break;
            }
        }
    };

    /**
     * Removes the channel named by ChannelId if it exists, then has setBelling register a channel
     * under the newly stored id. It then advances Currentid, so the next change deletes this new
     * channel. Finally it opens the app's notification settings when notifications are enabled,
     * and otherwise shows a toast asking the user to enable notifications in system settings.
     */
    private void deleteNoNumberNotification(NotificationManager manager, String ChannelId) {
        ToastUtils.showToast("ChannelId:"+ChannelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = manager.getNotificationChannel(ChannelId);
            // getNotificationChannel returns null for an unknown id, such as the default on first
            // use, so nothing is deleted then.
            if (!TextUtils.isEmpty(ChannelId) && channel != null) {
                manager.deleteNotificationChannel(channel.getId());
            }
        }
        setBelling();
        // Advanced only after setBelling, which has already read the new id from preferences.
        Currentid = id;
        boolean notificationEnabled = isNotificationEnabled(BellActivity.this);
        if (notificationEnabled) {
            gotoNotificationSetting(BellActivity.this);
        } else {
            ToastUtils.showToast("请在系统设置中打开通知");
        }
    }

    /**
     * When checked, shows this row's check mark, hides its divider and colours its text blue,
     * resets the other two rows, and persists "bell_only_ll". Does nothing when unchecked.
     */
    private void setBell(boolean isChecked) {
        if (isChecked) {
            bell_only_iv.setVisibility(View.VISIBLE);
            bell_only_view.setVisibility(View.GONE);
            bell_only_tv.setTextColor(Color.parseColor("#1296db"));
            vibrate_only_iv.setVisibility(View.GONE);
            vibrate_only_view.setVisibility(View.VISIBLE);
            vibrate_only_tv.setTextColor(Color.BLACK);
            bell_vibrate_iv.setVisibility(View.GONE);
            bell_vibrate_view.setVisibility(View.VISIBLE);
            bell_vibrate_tv.setTextColor(Color.BLACK);
            BELL_SATTUS = "bell_only_ll";
            ConfigManager.getInstance().getFzSpUtils().putString2SP("BELL_SATTUS", BELL_SATTUS);
        }
    }

    /**
     * Same pattern as setBell for the vibration row; persists "vibrate_only_ll".
     */
    private void setVibrate(boolean isChecked) {
        if (isChecked) {
            vibrate_only_iv.setVisibility(View.VISIBLE);
            vibrate_only_view.setVisibility(View.GONE);
            vibrate_only_tv.setTextColor(Color.parseColor("#1296db"));
            bell_only_iv.setVisibility(View.GONE);
            bell_only_view.setVisibility(View.VISIBLE);
            bell_only_tv.setTextColor(Color.BLACK);
            bell_vibrate_iv.setVisibility(View.GONE);
            bell_vibrate_view.setVisibility(View.VISIBLE);
            bell_vibrate_tv.setTextColor(Color.BLACK);
            BELL_SATTUS = "vibrate_only_ll";
            ConfigManager.getInstance().getFzSpUtils().putString2SP("BELL_SATTUS", BELL_SATTUS);
        }
    }

    /**
     * Same pattern for the combined row; persists "bell_vibrate_ll".
     */
    private void setBellAndVibrate(boolean isChecked) {
        if (isChecked) {
            bell_vibrate_iv.setVisibility(View.VISIBLE);
            bell_vibrate_view.setVisibility(View.GONE);
            bell_vibrate_tv.setTextColor(Color.parseColor("#1296db"));
            bell_only_iv.setVisibility(View.GONE);
            bell_only_view.setVisibility(View.VISIBLE);
            bell_only_tv.setTextColor(Color.BLACK);
            vibrate_only_iv.setVisibility(View.GONE);
            vibrate_only_view.setVisibility(View.VISIBLE);
            vibrate_only_tv.setTextColor(Color.BLACK);
            BELL_SATTUS = "bell_vibrate_ll";
            ConfigManager.getInstance().getFzSpUtils().putString2SP("BELL_SATTUS", BELL_SATTUS);
        }
    }

    /**
     * Flips flag and the icon's selected state. First tap: flag false to true, status "dont_find".
     * Second tap: back to "dont_find_no_choose". The status is held in the field only and is not
     * written to preferences.
     */
    private void setDontFind() {
        boolean find;
        if (flag) {
            flag = false;
            find = flag;
            BELL_SATTUS = "dont_find_no_choose";
        } else {
            flag = true;
            find = flag;
            BELL_SATTUS = "dont_find";
        }
        dont_find_me_iv.setSelected(find);
    }

    /**
     * Toggle state for the icon; starts false, so the first tap selects it.
     */
    private boolean flag = false;
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String TAG = "BellActivity";

    /**
     * 判断通知权限是否打开
     */
    public static boolean isNotificationEnabled(Context context) {
        // API 26+ goes through isEnableV26, older devices through the app-ops check.
        boolean isOpened = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isOpened = isEnableV26(context);
        } else {
            isOpened = isEnableV19(context);
        }
        return isOpened;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isEnableV19(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE,
                    Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            LogUtils.debug(TAG, e.getMessage());
        } catch (NoSuchMethodException e) {
            LogUtils.debug(TAG, e.getMessage());
        } catch (NoSuchFieldException e) {
            LogUtils.debug(TAG, e.getMessage());
        } catch (InvocationTargetException e) {
            LogUtils.debug(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtils.debug(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * Calls the hidden getService and areNotificationsEnabledForPackage(pkg, uid) by reflection.
     * On any exception, falls back to the public areNotificationsEnabled check on API 24+.
     */
    public static boolean isEnableV26(Context context) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService is looked up as a declared method of the manager's runtime class and made
            // accessible before it is called.
            Method sServiceField = mNotificationManager.getClass().getDeclaredMethod("getService");
            sServiceField.setAccessible(true);
            Object sService = sServiceField.invoke(mNotificationManager);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Method method = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            method.setAccessible(true);
            return (boolean) method.invoke(sService, pkg, uid);
        } catch (Exception e) {
            LogUtils.debug(TAG, e.getMessage());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
        }
        // Reached only below API 24 after a reflection failure; isNotificationEnabled sends only
        // API 26+ here.
        return false;
    }

    /**
     * 跳转到系统通知设置页
     *
     * @param activity activity
     */
    public static void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            // Below Lollipop nothing is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);

                // Plain-string package and uid keys are added alongside the Settings extras.
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // If starting the notification screen throws, the general system settings screen is
            // opened instead.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            LogUtils.debug(TAG, e.getMessage());
        }
    }

    /**
     * Builds and registers the notification channel from the values stored in preferences. The
     * status selects the sound and vibration flags, and the stored id, or "bell_setting_01" when
     * empty, names the channel. On API 26+ the channel gets high importance and red lights. It
     * plays the raw "pig" resource with default audio attributes or no sound, and vibrates or not
     * according to the flags. Below API 26 only the flags are updated.
     */
    private void setBelling() {
        BELL_SATTUS = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("BELL_SATTUS");

        if (BELL_SATTUS.equals("bell_only_ll")) {
            singEnable = true;
            vibrateteEnable = false;
        } else if (BELL_SATTUS.equals("vibrate_only_ll")) {
            vibrateteEnable = true;
            singEnable = false;
        } else if (BELL_SATTUS.equals("bell_vibrate_ll")) {
            singEnable = true;
            vibrateteEnable = true;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String idCurrent = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("CURRRENT_ID");
            if (TextUtils.isEmpty(idCurrent)) {
                idCurrent = "bell_setting_01";
            }
            NotificationChannel channel = new NotificationChannel(idCurrent, "suzhou notification channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            ToastUtils.showToast("ChannelId:"+idCurrent);
            if (singEnable) {
                Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/raw/pig");
                channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                channel.setSound(null, null);
            }
            if (vibrateteEnable){
                ToastUtils.showToast("开启震动");
                channel.enableVibration(true);
                // The pattern alternates off and on times in milliseconds: wait 100, vibrate 200,
                // pause 300.
                channel.setVibrationPattern(new long[]{100, 200, 300});
            }else{
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
            }
            // Registering an id that already exists would not change its sound or vibration, which
            // is why callers store a fresh id first.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
