/*
 * Receives broadcasts and, only for the device monitor action, calls the registered listener's
 * received method; the intent's extras are not passed on. Null or other actions are ignored.
 */
package cn.galdano.water.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.galdano.water.util.LogUtils;

public class MonitorReceiver extends BroadcastReceiver {

    private static final String TAG = "MonitorReceiver";

    private ReceiverListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.debug(TAG, "receive action:" + intent.getAction());
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (action.equals(Config.device_monitor_action)) {
            LogUtils.debug(TAG, "报警信息");
            // The listener is optional; without one the broadcast is only logged.
            if (listener != null) {
                listener.received();
            }

        }
    }

    public void setReceiverListener(ReceiverListener listener) {
        this.listener = listener;
    }

    interface ReceiverListener {
        public void received();
    }
}
