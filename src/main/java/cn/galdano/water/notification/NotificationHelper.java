/*
 * Registers the app's notification channels with the system and builds the notification used by a
 * foreground service. initChannels pairs channelIdList and channelNameList by index, so the two
 * arrays must keep the same length and order. getForegroundNotification posts on the first channel
 * id, so on Android 8.0 and later initChannels has to run before that notification is shown, or
 * the system has no channel to show it on. Both methods take their Context from ContextUtils.
 */
package cn.galdano.water.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import cn.galdano.water.util.ContextUtils;

public class NotificationHelper {
    public static final String TAG = "NotificationHelper";

    /**
     * Display names shown in system settings; entry i names the channel whose id is
     * channelIdList[i].
     */
    public static final String[] channelNameList = {"服务通知", "工单通知", "其他通知"};
    public static final String[] channelIdList = {"com_galdano_water_1", "com_galdano_water_2", "com_galdano_water_3"};

    /**
     * Creates one channel per id. All three switch branches currently set the same importance, red
     * light, badge and public lock-screen visibility, so a channel that needs different settings
     * gets them in its own case. For a channel id that already exists, the system keeps the user's
     * settings, so changing importance here does not reach installs where the channel was created
     * before.
     */
    public static void initChannels() {
        NotificationManager manager = (NotificationManager) ContextUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < channelIdList.length; i++) {
            NotificationChannel notificationChannel;
            switch (channelIdList[i]) {
                case "com_galdano_water_1":
                    notificationChannel = new NotificationChannel(channelIdList[i], channelNameList[i], NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    break;
                case "com_galdano_water_2":
                    notificationChannel = new NotificationChannel(channelIdList[i], channelNameList[i], NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    break;
                default:
                    notificationChannel = new NotificationChannel(channelIdList[i], channelNameList[i], NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    break;
            }
            // With no NotificationManager, no channel is created and nothing is reported.
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
        }
    }

    public static Notification getForegroundNotification() {
        Context context = ContextUtils.getContext();
        // Below API 26 there are no channels, so an empty Notification is returned with no channel
        // and no icon set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new Notification();
        }
        Notification.Builder builder = new Notification.Builder(context, channelIdList[0]);
        // A foreground notification without a small icon is refused by the system.
        builder.setSmallIcon(android.R.drawable.stat_notify_sync);
        Notification notification = builder.build();
        // OR keeps the flags the builder already set and adds auto-cancel.
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        return notification;
    }
}
