/*
 * Lets the user pick ring only, vibrate only or ring and vibrate, and rebuilds the Android
 * notification channel to match. Two config keys carry the state between runs: "BELL_SATTUS" holds
 * the chosen option and "CURRRENT_ID" holds the id of the live channel. initData must run before
 * initView, because initView checks a radio button from the stored status and then paints the
 * selection. A click only posts a message, and the handler does the real work on the main thread
 * in a fixed order. The static helpers check whether notifications are allowed and open the
 * settings screen; each has its own fallbacks.
 */
package cn.galdano.water.sz.mine.activity;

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

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseSimapleActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.sz.mine.entity.BellInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 铃声设置：
 * 每点击一次选项，通过handler用当前毫秒数生成新的渠道id并保存到config中，
 * 同时保存所选的铃声/震动状态，然后删除旧的通知渠道并按所选状态重新创建。
 */
public class BellActivity extends BaseSimapleActivity implements View.OnClickListener {

    /**
     * Log tag passed to LogUtils.debug by the static helpers.
     */
    private static final String TAG = "BellActivity";
    /**
     * Names of a hidden AppOpsManager method and field, looked up by reflection in isEnableV19.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    /**
     * Each option has an icon (_iv), a radio button (_tv) and a view (_view); the setters show the
     * icon and hide the view of the chosen option, and do the opposite for the others.
     */
    @BindView(R.id.bell_only_iv)
    ImageView bell_only_iv;
    @BindView(R.id.bell_only_tv)
    RadioButton bell_only_tv;
    @BindView(R.id.bell_only_view)
    View bell_only_view;
    @BindView(R.id.vibrate_only_iv)
    ImageView vibrate_only_iv;
    @BindView(R.id.vibrate_only_tv)
    RadioButton vibrate_only_tv;
    @BindView(R.id.vibrate_only_view)
    View vibrate_only_view;
    @BindView(R.id.bell_vibrate_iv)
    ImageView bell_vibrate_iv;
    @BindView(R.id.bell_vibrate_tv)
    RadioButton bell_vibrate_tv;
    @BindView(R.id.bell_vibrate_view)
    View bell_vibrate_view;
    @BindView(R.id.dont_find_me_iv)
    ImageView dont_find_me_iv;
    /**
     * Set in setBelling from the stored status; an unrecognised status leaves both at their
     * previous values, which start as false.
     */
    private boolean singEnable;
    private boolean vibrateteEnable;
    /**
     * 选择方式：当前选择的那个状态
     */
    private String BELL_SATTUS = "";
    /**
     * Read once in initData; an empty value means no option has been stored yet.
     */
    private String GET_BELL_STATUS = "";
    private List<BellInfo> datas;

    /**
     * Message codes for the handler, which only need to differ from each other.
     */
    private final int bell_only = 1111;
    private final int vibrate_only = 2222;
    private final int bell_vibrate = 3333;
    private final int dont_find = 4444;
    private NotificationManager mNotificationManager = null;
    /**
     * The newest channel id, taken from the current time in milliseconds when an option is
     * clicked.
     */
    private String id = "";
    /**
     * The id of the channel to delete on the next click: the stored id, or "bell_setting_01" when
     * none is stored.
     */
    private String Currentid = "";
    /*
    判断是否选中
     */
    private boolean flag = false;

    /**
     * Created without a Looper while the activity is built, so handleMessage runs on the main
     * thread and can update the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case bell_only:
                    // The new id is written to config before setBelling runs, because setBelling
                    // reads the channel id back from config rather than from this field.
                    id = System.currentTimeMillis() + "";
                    ToastUtils.showToast("id:" + id);
                    ConfigManager.getInstance().getSzSpUtils().putString2SP("CURRRENT_ID", id);
                    // Repaints the options and stores "bell_only_ll" when the radio is checked, so
                    // the status is saved before setBelling reads it.
                    setBell(bell_only_tv.isChecked());
                    // Passes the old id: for example, "bell_setting_01" is deleted while the new
                    // channel is created under the millisecond id just stored.
                    deleteNoNumberNotification(mNotificationManager, Currentid);
                    break;
                case vibrate_only:
                    id = System.currentTimeMillis() + "";
                    ConfigManager.getInstance().getSzSpUtils().putString2SP("CURRRENT_ID", id);
                    setVibrate(vibrate_only_tv.isChecked());
                    deleteNoNumberNotification(mNotificationManager, Currentid);
                    break;
                case bell_vibrate:
                    id = System.currentTimeMillis() + "";
                    ConfigManager.getInstance().getSzSpUtils().putString2SP("CURRRENT_ID", id);
                    setBellAndVibrate(bell_vibrate_tv.isChecked());
                    deleteNoNumberNotification(mNotificationManager, Currentid);
                    break;
                case dont_find:
                    // This option only toggles its icon; it changes neither the channel nor the
                    // config.
                    setDontFind();
                    break;

            }
        }
    };

    /**
     * Each setter acts only when its argument is true, so this repaints just the checked option.
     */
    private void initChooseView() {
        setBell(bell_only_tv.isChecked());
        if (TextUtils.isEmpty(GET_BELL_STATUS)) {
            // With nothing stored, vibrate only is painted and saved as the default, although its
            // radio button stays unchecked.
            setVibrate(true);
        } else {
            setVibrate(vibrate_only_tv.isChecked());
        }
        setBellAndVibrate(bell_vibrate_tv.isChecked());
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_bell;
    }


    @Override
    protected void initData() {
        // Status strings are the ones the setters write: "bell_only_ll", "vibrate_only_ll" or
        // "bell_vibrate_ll".
        GET_BELL_STATUS = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("BELL_SATTUS");
        String stringFromSP = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("CURRRENT_ID");
        if (TextUtils.isEmpty(stringFromSP))
            Currentid = "bell_setting_01";
        else
            Currentid = stringFromSP;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A stored value that matches none of the three leaves every radio button unchecked.
        if (GET_BELL_STATUS.equals("bell_only_ll")) {
            bell_only_tv.setChecked(true);
        } else if (GET_BELL_STATUS.equals("vibrate_only_ll")) {
            vibrate_only_tv.setChecked(true);
        } else if (GET_BELL_STATUS.equals("bell_vibrate_ll")) {
            bell_vibrate_tv.setChecked(true);
        }
        // Runs after the checks above, so the painted selection follows the stored status.
        initChooseView();
        back.setOnClickListener(this);
        bell_only_tv.setOnClickListener(this);
        vibrate_only_tv.setOnClickListener(this);
        bell_vibrate_tv.setOnClickListener(this);
        dont_find_me_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bell_only_tv:
                // Clicks only post a message, and the work runs when the handler receives it.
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
            default:
                break;
        }

    }

    /**
     * Deletes the channel named by the given id, creates the new channel through setBelling, moves
     * Currentid to the new id and then opens notification settings. Notification channels exist
     * only from API 26, so on older versions just the last three steps run.
     */
    private void deleteNoNumberNotification(NotificationManager mNotificationManager, String Currentid) {
        ToastUtils.showToast("ChannelId:" + Currentid);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //删除之前的通知渠道，渠道尚未创建时为null
            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(Currentid);
            // The channel is deleted only when the id is non-empty and a channel with that id
            // exists.
            if (!TextUtils.isEmpty(Currentid) && notificationChannel != null)
                mNotificationManager.deleteNotificationChannel(notificationChannel.getId());
        }
        // Must follow the deletion, since it creates the replacement channel from the stored
        // status and id.
        setBelling();
        // From now on the channel just created is the one the next click deletes.
        this.Currentid = id;
        // The settings screen is opened only when notifications are enabled; otherwise a toast
        // asks the user to turn them on.
        if (isNotificationEnabled(this)) {
            gotoNotificationSetting(this);
        } else {
            ToastUtils.showToast("请在系统设置中打开通知");
        }
    }


    /**
     * An unchecked argument changes nothing; the option loses its highlight only when another
     * setter selects its own option.
     */
    private void setBell(boolean isChecked) {
        if (isChecked) {
            bell_only_iv.setVisibility(View.VISIBLE);
            bell_only_view.setVisibility(View.GONE);
            // The chosen option's text is set to #1296db and the other two to #000000.
            bell_only_tv.setTextColor(Color.parseColor("#1296db"));

            vibrate_only_iv.setVisibility(View.GONE);
            vibrate_only_view.setVisibility(View.VISIBLE);
            vibrate_only_tv.setTextColor(Color.parseColor("#000000"));
            bell_vibrate_iv.setVisibility(View.GONE);
            bell_vibrate_view.setVisibility(View.VISIBLE);
            bell_vibrate_tv.setTextColor(Color.parseColor("#000000"));

            BELL_SATTUS = "bell_only_ll";
            ConfigManager.getInstance().getSzSpUtils().putString2SP("BELL_SATTUS", BELL_SATTUS);
        }
    }

    private void setVibrate(boolean isChecked) {
        if (isChecked) {
            vibrate_only_iv.setVisibility(View.VISIBLE);
            vibrate_only_view.setVisibility(View.GONE);
            vibrate_only_tv.setTextColor(Color.parseColor("#1296db"));

            bell_only_iv.setVisibility(View.GONE);
            bell_only_view.setVisibility(View.VISIBLE);
            bell_only_tv.setTextColor(Color.parseColor("#000000"));
            bell_vibrate_iv.setVisibility(View.GONE);
            bell_vibrate_view.setVisibility(View.VISIBLE);
            bell_vibrate_tv.setTextColor(Color.parseColor("#000000"));

            BELL_SATTUS = "vibrate_only_ll";
            ConfigManager.getInstance().getSzSpUtils().putString2SP("BELL_SATTUS", BELL_SATTUS);
        }
    }

    private void setBellAndVibrate(boolean isChecked) {
        if (isChecked) {
            bell_vibrate_iv.setVisibility(View.VISIBLE);
            bell_vibrate_view.setVisibility(View.GONE);
            bell_vibrate_tv.setTextColor(Color.parseColor("#1296db"));

            bell_only_iv.setVisibility(View.GONE);
            bell_only_view.setVisibility(View.VISIBLE);
            bell_only_tv.setTextColor(Color.parseColor("#000000"));
            vibrate_only_iv.setVisibility(View.GONE);
            vibrate_only_view.setVisibility(View.VISIBLE);
            vibrate_only_tv.setTextColor(Color.parseColor("#000000"));

            BELL_SATTUS = "bell_vibrate_ll";
            ConfigManager.getInstance().getSzSpUtils().putString2SP("BELL_SATTUS", BELL_SATTUS);
        }
    }

    /**
     * Alternates BELL_SATTUS between "dont_find" and "dont_find_no_choose" in memory only;
     * setBelling later overwrites the field from config.
     */
    private void setDontFind() {
        if (!flag) {
            flag = true;
            BELL_SATTUS = "dont_find";
        } else {
            flag = false;
            BELL_SATTUS = "dont_find_no_choose";
        }
        dont_find_me_iv.setSelected(flag);
    }

    /**
     * API 26 and later use the NotificationManager check; older versions use the AppOpsManager
     * check.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnableV19(context);
        }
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
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode returns false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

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
        // Reached when any reflection step fails, so a failed lookup is reported as disabled.
        return false;
    }

    /**
     * Reads the enabled flag through reflection on the notification service. On any exception it
     * falls back to the public areNotificationsEnabled check.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isEnableV26(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // getService is not public, so it is looked up as a declared method and made
            // accessible before the call.
            Method sService = notificationManager.getClass().getDeclaredMethod("getService");
            sService.setAccessible(true);
            Object iNotificationManager = sService.invoke(notificationManager);
            Method method = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage"
                    , String.class, Integer.TYPE);
            method.setAccessible(true);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            return (boolean) method.invoke(iNotificationManager, pkg, uid);
        } catch (Exception e) {
            LogUtils.debug(TAG, e.getMessage());
        }
        return ((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings with the package and uid in both the Settings extras
     * and the plain "app_package" and "app_uid" keys. Below API 21 nothing is started.
     */
    public static void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Intent intent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);

                activity.startActivity(intent);

            }
        } catch (Exception e) {
            // If starting the screen throws, for example when no activity handles the action, the
            // general settings screen opens instead.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            LogUtils.debug(TAG, e.getMessage());
        }
    }

    /**
     * 根据保存的状态创建通知渠道（铃声/震动）
     */
    private void setBelling() {
        // Takes the status from config rather than from the field, so it reflects what the setters
        // last saved.
        BELL_SATTUS = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("BELL_SATTUS");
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
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String currentId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("CURRRENT_ID");
            // Uses the same "bell_setting_01" default as initData when no id has been stored.
            if (TextUtils.isEmpty(currentId))
                currentId = "bell_setting_01";
            //每个渠道都有名称和等级
            CharSequence name = "suzhou notification channel";
            //重要等级
            int importants = NotificationManager.IMPORTANCE_HIGH;
            // A channel's sound and vibration cannot be changed after it is created, so each
            // choice produces a channel with a new id.
            NotificationChannel channel = new NotificationChannel(currentId, name, importants);
            //设置渠道描述
            channel.setDescription("notification description");
            channel.enableLights(true);
            //指定闪光灯的颜色
            channel.setLightColor(Color.RED);
            //设置铃声
            ToastUtils.showToast("ChannelId:" + currentId);
            if (singEnable) {
                // The sound points to the raw resource named pig in this app's own package.
                Uri sound = Uri.parse("android.resource://" + getPackageName() + "/raw/pig");
                channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                // A null sound makes this channel silent.
                channel.setSound(null, null);
            }
            //设置震动
            if (vibrateteEnable) {
                ToastUtils.showToast("开启震动");
                channel.enableVibration(true);
                // Android reads the array as alternating wait and vibrate times, so this waits 100
                // ms, vibrates for 200 ms, then waits 300 ms.
                long[] vibrate = {100, 200, 300};
                channel.setVibrationPattern(vibrate);
            } else {
                channel.enableVibration(false);
                // A single zero is only a wait, so the pattern never vibrates.
                long[] vibrate = {0};
                channel.setVibrationPattern(vibrate);
            }
            // Registers the channel under currentId; the old channel was already removed in
            // deleteNoNumberNotification.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
