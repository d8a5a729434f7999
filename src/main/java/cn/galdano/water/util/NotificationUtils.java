package cn.galdano.water.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import cn.galdano.water.notification.NotificationHelper;

public class NotificationUtils {
    private static int notifyId = 1;

    /**
     * 在"工单通知"渠道发一条通知，点击后执行 pendingIntent 并自动消失。
     */
    public static void notifyWithIntent(String title, String content, Bitmap largeIcon, PendingIntent pendingIntent) {
        Context context = ContextUtils.getContext();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.channelIdList[1])
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // 每条用新 id，多个工单通知并存
            manager.notify(notifyId++, builder.build());
        }
    }
}
