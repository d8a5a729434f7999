/*
 * Runs as a foreground service that keeps the app's background work alive. onCreate starts log
 * capture and registers SocketIOReceiver for "userid_change" and LocationReceiver for
 * "upload_location". It then starts location updates and moves the service to the foreground.
 * onDestroy undoes this: it leaves the foreground, disconnects the sockets, unregisters both
 * receivers, stops the location listener and stops log capture. The two receiver fields are the
 * state shared between creation and destruction.
 */
package cn.galdano.water.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import cn.galdano.water.location.LocationHelper;
import cn.galdano.water.log.LogcatHelper;
import cn.galdano.water.notification.NotificationHelper;
import cn.galdano.water.socketio.SocketIOReceiver;
import cn.galdano.water.util.LogUtils;

public class AppService extends Service {

    private static final String TAG = "AppService";
    /**
     * Opens socket connections when a "userid_change" broadcast arrives; it is kept so onDestroy
     * can call disconnect on it and then unregister it.
     */
    private SocketIOReceiver receiver;
    private LocationReceiver locationReceiver;

    @Override
    public void onCreate() {
        LogUtils.debug(TAG,"onCreate - Thread ID = " + Thread.currentThread().getId());
        super.onCreate();
        LogcatHelper.getInstance(this).start();
        initSocketIO();
        initLocationReceiver();
        LocationHelper.getInstance(this).startRequestLocationUpdates();
        // 8888 is the notification id given to startForeground, so any later update to this
        // notification must use the same id.
        startForeground(8888, NotificationHelper.getForegroundNotification());
    }

    private void initLocationReceiver() {
        locationReceiver = new LocationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("upload_location");
        registerAppReceiver(locationReceiver,filter);
    }

    /**
     * From API 33 (TIRAMISU) on, the receiver is registered with RECEIVER_NOT_EXPORTED, so other
     * apps cannot send it broadcasts; older releases take no flag argument.
     */
    private void registerAppReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    private void initSocketIO() {
        receiver = new SocketIOReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("userid_change");
        registerAppReceiver(receiver,filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug(TAG,"onStartCommand - Thread ID = " + Thread.currentThread().getId());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.debug(TAG,"onBind - Thread ID = " + Thread.currentThread().getId());
        // Returning null means clients cannot bind; the service is only ever started.
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtils.debug(TAG,"onDestroy - Thread ID = " + Thread.currentThread().getId());
        super.onDestroy();
        stopForeground(true);
        stopSocketIO();
        LocationHelper.getInstance(this).stopListener();
        LogcatHelper.getInstance(this).stop();
    }

    private void stopSocketIO() {
        // This needs receiver to be non-null, which holds only if onCreate ran initSocketIO first.
        receiver.disconnect();
        unregisterReceiver(receiver);
        unregisterReceiver(locationReceiver);
        receiver = null;
    }

}
