/*
 * A service that switches location updates on and off when it receives two broadcast actions, and
 * that reports its state through two static flags the activities read. onCreate sets isStart, gets
 * the LocationManager and registers the receiver. The receiver calls startListener or
 * stopListener, which register or remove locationListener and set isRecoding. When a provider is
 * disabled, the listener falls back to GPS if it is enabled, else to the network provider, else it
 * clears isRecoding. Each fix goes to saveLocaton, which fills a ContentValues with lon, lat and a
 * timestamp. onDestroy unregisters the receiver, removes updates and clears both flags.
 */
package cn.galdano.water.patrolMaintain;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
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

import cn.galdano.water.location.LocationUtils;
import cn.galdano.water.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocusService extends Service {
    private static final String TAG = "LocusService";
    /**
     * One listener serves every provider, so a single removeUpdates call detaches it from GPS and
     * network alike.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtils.debug(TAG,"onStatusChanged,threadId is" + Thread.currentThread().getId());
            LogUtils.debug(TAG,"provider|status:"+provider + "|" + status);
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtils.debug(TAG,"onProviderEnabled,threadId is" + Thread.currentThread().getId());
            // Turning a provider back on sets the flag even if startListener was not called.
            isRecoding = true;
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtils.debug(TAG,"onProviderDisabled");
            // Fallback order: GPS first, then network; with neither enabled, recording is marked
            // off.
            if(LocationUtils.isGPSEnable()){
                openGPSLinstener();
            }else {
                if(LocationUtils.isNetworkEnable()){
                    openNetworkLinstener();
                }else {
                    isRecoding = false;
                }
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            saveLocaton(location);
        }
    };
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.debug(TAG,"action:"+action);
            // A null action is ignored, and actions outside the two cases fall through the switch.
            if(action == null){
                return;
            }
            switch (action){
                case "cn.galdano.water.start.record.location":
                    startListener();
                    break;
                case "cn.galdano.water.stop.record.location":
                    stopListener();
                    break;
            }
        }
    };
    private LocationManager locationManager;

    public LocusService() {
    }

    /**
     * Static fields are shared across the process; the activities read them directly instead of
     * binding to the service.
     */
    public static boolean isStart= false;

    public static boolean isRecoding= false;

    @Override
    public void onCreate() {
        LogUtils.debug(TAG,"onCreate,threadId is" + Thread.currentThread().getId());
        super.onCreate();
        // Set before the receiver is registered; onDestroy clears it so the next visit to the
        // recording screen restarts the service.
        isStart = true;
        initLocationManager();
        initReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug(TAG,"onStartCommand,threadId is" + Thread.currentThread().getId());
        // If the system kills the service after this returns, it recreates the service and
        // delivers the last intent again.
        return Service.START_REDELIVER_INTENT;
    }


    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.galdano.water.start.record.location");
        filter.addAction("cn.galdano.water.stop.record.location");
        registerReceiver(locationReceiver,filter);
    }

    private void initLocationManager() {
        if(locationManager == null){
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
    }

    public void startListener(){
        openGPSLinstener();
        isRecoding = true;
    }

    private void openGPSLinstener() {
        LogUtils.debug(TAG,"openGPSLinstener");
        // Returns only when both fine and coarse permission are missing; either one alone lets the
        // request go ahead.
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        if(locationManager == null){
            LogUtils.debug(TAG,"locationManager is null");
            return;
        }
        // A minimum of 1000 ms between updates and 0 m of distance, so fixes are limited by time
        // only.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,1000,0,locationListener);
    }

    private void openNetworkLinstener() {
        LogUtils.debug(TAG,"openNetworkLinstener");
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        if(locationManager == null){
            LogUtils.debug(TAG,"locationManager is null");
            return;
        }
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,1000,0,locationListener);
    }
    public void stopListener(){
        // Relies on locationManager, which onCreate set before the receiver that calls this was
        // registered.
        locationManager.removeUpdates(locationListener);
        isRecoding = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; removing updates too stops callbacks after the
        // service is gone.
        unregisterReceiver(locationReceiver);
        locationManager.removeUpdates(locationListener);
        isRecoding = false;
        isStart = false;
    }

    private void saveLocaton(Location location) {
        // Uses the current clock rather than the fix's own time, in the default time zone, with a
        // 24-hour clock.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
        ContentValues contentValues = new ContentValues();
        contentValues.put("lon",location.getLongitude());
        contentValues.put("lat",location.getLatitude());
        contentValues.put("date",date);
    }


}
