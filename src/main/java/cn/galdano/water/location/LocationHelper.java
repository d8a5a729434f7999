package cn.galdano.water.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dbflow.Location;
import cn.galdano.water.tianditu.TiandituAPI;
import cn.galdano.water.tianditu.TiandituResult;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.TimeUtils;

/**
 * Process-wide singleton. The context from the first getInstance call is kept for system services
 * and geocoding.
 */
public class LocationHelper {
    private static final String TAG = "LocationHelper";
    private final LocationManager locationManager;
    private static LocationHelper helper;
    private MyLocationListener listener;
    private boolean running;
    private Context context;

    private LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        running = false;
        this.context = context;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The first caller's context wins; contexts passed later are ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if(helper == null){
            helper = new LocationHelper(context);
        }
        return helper;
    }

    private LocationManager getLocationManager(){
        return locationManager;
    }

    /**
     * GPS is chosen only when it is enabled and already has a last known fix. Otherwise the
     * network provider is used: every 30 s after the GPS check, or every 300 s (5 min) when GPS is
     * off. running becomes true only when a registration was made, so a failed attempt can be
     * retried.
     */
    private void setLocationUpdateListener(Context context,LocationListener listener){
        if(!LocationUtils.checkLocationPermission()){
            LogUtils.debug(TAG,"no permission");
            return;//权限不满足，直接返回
        }
        if(locationManager == null){
            LogUtils.debug(TAG,"locationManager is null");
            return;
        }
        if(LocationUtils.isGPSEnable()){
            LogUtils.debug(TAG,"isGPSEnable:true");
            if(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)!=null){
                LogUtils.debug(TAG,"request gps listener");
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,30000,0,listener);
                running = true;
            }else {//GPS没有最近位置，改用网络定位
                LogUtils.debug(TAG,"request network listener");
                if(LocationUtils.isNetworkEnable()){
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,30000,0,listener);
                    running = true;
                }else {//GPS和网络定位都不可行
                    LogUtils.debug(TAG,"isNetworkEnable:false");
                    running = false;
                }
            }
        }else {//GPS不可用，就用网络定位
            LogUtils.debug(TAG,"isGPSEnable:false");
            if(LocationUtils.isNetworkEnable()){
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,300000,0,listener);
                running = true;
            }else {
                LogUtils.debug(TAG,"isNetworkEnable:false");
                running = false;
            }
        }
    }

    /**
     * The same as setLocationUpdateListener but preferring the network provider. It polls at 1 s,
     * or at 10 s with GPS when network location is off.
     */
    private void setLocationUpdateListener2(Context context,LocationListener listener){
        if(!LocationUtils.checkLocationPermission()){
            LogUtils.debug(TAG,"no permission");
            return;//权限不满足，直接返回
        }
        if(locationManager == null){
            LogUtils.debug(TAG,"locationManager is null");
            return;
        }
        if(LocationUtils.isNetworkEnable()){
            LogUtils.debug(TAG,"isNetworkEnable:true");
            if(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)!=null){
                LogUtils.debug(TAG,"request network listener");
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,1000,0,listener);
                running = true;
            }else {//网络定位没有最近位置，改用GPS
                LogUtils.debug(TAG,"request gps listener");
                if(LocationUtils.isGPSEnable()){
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,1000,0,listener);
                    running = true;
                }else {//GPS和网络定位都不可行
                    LogUtils.debug(TAG,"isGPSEnable:false");
                    running = false;
                }
            }
        }else {//网络定位不可用，就用GPS定位
            LogUtils.debug(TAG,"isNetworkEnable:false");
            if(LocationUtils.isGPSEnable()){
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,10000,0,listener);
                running = true;
            }else {
                LogUtils.debug(TAG,"isGPSEnable:false");
                running = false;
            }

        }

    }

    /**
     * Removes only the listener last created by startRequestLocationUpdates.
     */
    public synchronized void stopListener(){
        LogUtils.debug(TAG,"stopListener");
        locationManager.removeUpdates(listener);
        running = false;
    }



    public synchronized void startRequestLocationUpdates(){
        LogUtils.debug(TAG,"startRequestLocationUpdates");
        LogUtils.debug(TAG,"running:"+running);
        // Guards against registering a second listener while one is active.
        if(running){//防止重复开启监听
            return;
        }
        // Replaced before registering, so stopListener always removes the listener that is
        // currently registered.
        listener = new MyLocationListener();
        setLocationUpdateListener(context,listener);
    }

    private void save(double lng, double lat) {
        // Two-digit year format, stored as text.
        String time = TimeUtils.getCurrentTime("yy-MM-dd HH:mm:ss");
        Location location = new Location();
        location.setLng(lng);
        location.setLat(lat);
        location.setCreate_time(time);
        location.save();
    }


     /**
      * Inner class, so each callback reaches the singleton's stopListener, save and context.
      */
     class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(android.location.Location location) {
            LogUtils.debug(TAG,"onLocationChanged");
            //回调通知所有的观察者对象
            LocationSubject instance = LocationSubject.getInstance();
            // removeObserver never stops updates. Updates stop here, on the first fix that arrives
            // after the last observer is gone.
            if(instance.getObservers().size()==0){//没有观察者时停止监听
                stopListener();
                return;
            }else {
                LogUtils.debug(TAG,"lng|lat:"+location.getLongitude()+"|"+location.getLatitude());
                // The fix is saved to the database before observers are notified, then
                // reverse-geocoded.
                save(location.getLongitude(),location.getLatitude());
                instance.update(location);
                TiandituAPI.instance().queryGeocoder(context, location.getLongitude(), location.getLatitude(), new TiandituAPI.ResultListener() {
                    @Override
                    public void success(TiandituResult result) {
                        String address = result.getAddressComponent().getAddress();
                        if(!TextUtils.isEmpty(address)){
                            ConfigManager.getInstance().getFzSpUtils().putString2SP("address_current",address);
                            // Stores the fix's own coordinates, not ones from the geocoder result.
                            ConfigManager.getInstance().getFzSpUtils().putString2SP("x_current",""+location.getLongitude());
                            ConfigManager.getInstance().getFzSpUtils().putString2SP("y_current",""+location.getLatitude());
                        }
                    }
                });
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            // Provider status changes are only logged; they never switch provider or stop updates.
            switch (i) {
                case LocationProvider.OUT_OF_SERVICE://LocationProvider状态是“不在服务范围”
                    LogUtils.debug(TAG,"onStatusChanged:out_of_service");
                    break;

                case LocationProvider.TEMPORARILY_UNAVAILABLE://LocationProvider状态是“暂不可用”
                    LogUtils.debug(TAG,"onStatusChanged:temporarily_unavailable");
                    break;

                case LocationProvider.AVAILABLE://LocationProvider状态是可用
                    LogUtils.debug(TAG,"onStatusChanged:available");
                    break;
            }
        }

        @Override
        public void onProviderEnabled(String s) {
            LogUtils.debug(TAG,"onProviderEnabled:"+s);
        }

        @Override
        public void onProviderDisabled(String s) {
            LogUtils.debug(TAG,"onProviderDisabled:"+s);
        }
    }

}
