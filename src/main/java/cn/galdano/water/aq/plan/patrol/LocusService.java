/*
 * Background service that records device locations while recording is on. Once created, it
 * registers a local broadcast receiver. The start action registers GPS updates every 1000 ms with
 * no minimum distance. The stop action removes them. Each fix is saved with a timestamp through
 * the dbflow Location model. Two public static flags share state with the activities: isStart
 * means the service exists, and isRecoding means updates should be flowing. When a provider is
 * disabled, the listener falls back from GPS to network, and clears the flag when neither is
 * enabled.
 */
package cn.galdano.water.aq.plan.patrol;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;

import cn.galdano.water.location.LocationUtils;
import cn.galdano.water.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocusService extends Service {

    private static final String TAG = "LocusService";

    /**
     * Read by both activities to label the record controls. It is set here on start or provider
     * enable, and cleared on stop, on destroy, or when no provider is left.
     */
    public static boolean isRecoding = false; // 记录标识
    /**
     * Set in onCreate and cleared in onDestroy, so LocusRecordingActivity starts the service only
     * when it is not already running.
     */
    public static boolean isStart = false; // 服务启动标识
    private LocationManager locationManager;
    private LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtils.debug(TAG, "onStatusChanged,threadId is" + Thread.currentThread().getId());
            LogUtils.debug(TAG, "provider|status:" + provider + "|" + status);
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtils.debug(TAG, "onProviderEnabled,threadId is" + Thread.currentThread().getId());
            // Any provider becoming enabled marks recording as active.
            isRecoding = true;
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtils.debug(TAG, "onProviderDisabled");
            boolean isGpsEnable = LocationUtils.isGPSEnable();
            boolean isNetworkEnable = LocationUtils.isNetworkEnable();
            // Tries GPS first, then network. With neither enabled, recording is marked off but
            // listener registration is left as it was.
            if (isGpsEnable) openGPSLinstener();
            else if (isNetworkEnable) openNetworkLinstener();
            else isRecoding = false;
        }

        @Override
        public void onLocationChanged(Location location) {
            //记录位置信息
            saveLocaton(location);
        }
    };

    /**
     * 动态广播-记录位置信息
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.debug(TAG, "action:" + action);
            // An intent with no action is ignored. Unknown actions fall through the switch.
            if (action == null) return;
            switch (action) {
                case "com.galdano.aq.start.record.location":
                    startListener();
                    break;
                case "com.galdano.aq.stop.record.location":
                    stopListener();
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        LogUtils.debug(TAG, "onCreate,threadId is" + Thread.currentThread().getId());
        super.onCreate();
        // Set before the receiver is registered, so the activity will not start a second instance.
        isStart = true;
        initLocationManager();
        initReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug(TAG, "onStartCommand,threadId is" + Thread.currentThread().getId());
        // Asks the system to recreate the service and redeliver the last intent if the process is
        // killed.
        return START_REDELIVER_INTENT;
    }

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galdano.aq.start.record.location");
        filter.addAction("com.galdano.aq.stop.record.location");
        // Registered locally, so broadcasts from LocalBroadcastManager in this app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, filter);
    }

    private void initLocationManager() {
        if (locationManager == null)
            locationManager =
                    (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    public void startListener() {
        openGPSLinstener(); // 默认GPS定位
        // Sets the flag right after the GPS request is attempted. openGPSLinstener returns quietly
        // when permission or the manager is missing.
        isRecoding = true;
    }


    private void openGPSLinstener() {
        LogUtils.debug(TAG, "openGPSLinstener");
        // Continues if either fine or coarse location is granted, and returns only when both are
        // denied.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager == null) {
            LogUtils.debug(TAG, "locationManager is null");
            return;
        }
        // Asks for updates at most every 1000 ms, with minimum distance 0, so even a stationary
        // device keeps reporting.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
    }

    private void openNetworkLinstener() {
        LogUtils.debug(TAG, "openNetworkLinstener");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager == null) {
            LogUtils.debug(TAG, "locationManager is null");
            return;
        }
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
    }

    public void stopListener() {
        // Removes whichever provider registration the listener holds and clears the flag.
        locationManager.removeUpdates(locationListener);
        isRecoding = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver so stale broadcasts no longer reach a destroyed service. The
        // static flags are then reset for the activities.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        locationManager.removeUpdates(locationListener);
        isRecoding = false;
        isStart = false;
    }

    private void saveLocaton(Location location) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. It uses the
        // default locale and time zone.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp is the device clock at save time, not the fix's own time.
        String time = format.format(new Date(System.currentTimeMillis()));
        cn.galdano.water.dbflow.Location loc = new cn.galdano.water.dbflow.Location();
        loc.setLng(location.getLongitude());
        loc.setLat(location.getLatitude());
        loc.setCreate_time(time);
        loc.save();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound. It is used only through startService
        // and broadcasts.
        return null;
    }

}
