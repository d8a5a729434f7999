package cn.galdano.water.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.tianditu.TiandituAPI;
import cn.galdano.water.tianditu.TiandituResult;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

/**
 * 类描述：开启gps和获取当前位置信息
 */
public class CurrentLocationUtils {
    private Context context;
    private LocationManager locationManager;

    private double lat = 0; // 纬度
    private double lnt = 0; // 经度
    private LocationListener locationListener;

    /**
     * lat and lnt are what getLat() and getlnt() return until a fix is read, and the geocoder
     * query also uses them when no GPS fix exists yet.
     */
    public CurrentLocationUtils(double lat,double lnt, Context context, LocationListener locationListener) {
        this.lat=lat;
        this.lnt=lnt;
        this.context = context;
        this.locationListener = locationListener;

    }

    public void getCurrentLocation() {
        // 获取系统LocationManager服务
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // 判断GPS模块是否开启，如果没有则开启
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            getLocation();
        } else{
            toggleGPS();
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one. The 2000 ms delay gives the GPS provider time to come up after
            // the toggle broadcast before reading it.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    getLocation();
                }
            }, 2000);
        }

    }

    /**
     * 强制开启GPS
     */
    private void toggleGPS() {
        Intent gpsIntent = new Intent();
        gpsIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
        gpsIntent.setData(Uri.parse("custom:3"));
        try {
            // The network-provider fallback below runs only if this send throws CanceledException.
            // Otherwise getCurrentLocation's delayed getLocation() is the only follow-up.
            PendingIntent.getBroadcast(context, 0, gpsIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
            //如果开启GPS异常，则获取当前网络位置
            boolean isPermission = PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            boolean isPermission2 = PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Both fine and coarse permission are required before the location manager is touched.
            if (isPermission&&isPermission2){
                //进行监听
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                        locationListener);
                //获取当前位置信息
                Location lastknownLocation = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                //保存经纬度
                if (lastknownLocation != null){
                    lat = lastknownLocation.getLatitude();
                    lnt = lastknownLocation.getLongitude();
                }
            }else {
                ToastUtils.showToast("没有获取到地理位置权限");
            }


        }
    }

    /**
     * 获取当前位置信息
     */
    public void getLocation() {
        boolean isPermission = PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean isPermission2 = PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (isPermission&&isPermission2){
            // getLastKnownLocation()方法用户获取位置信息
            Location location = locationManager
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (null != location) {
                lat = location.getLatitude();
                lnt = location.getLongitude();
            } else {
                // A fix delivered here goes to the caller's listener only. The geocoder query
                // below still uses the current lat and lnt.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,
                        locationListener);
            }
            LogUtils.debug("QXL", "经度:" + lat + "   维度:" + lnt);
            // queryGeocoder takes longitude first, then latitude.
            TiandituAPI.instance().queryGeocoder(context, lnt, lat, new TiandituAPI.ResultListener() {
                @Override
                public void success(TiandituResult result) {
                    // A null or empty address skips saving.
                    String address = result.getAddressComponent().getAddress();
                    if(!TextUtils.isEmpty(address)){
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("address_current",address);
                        // x holds longitude and y holds latitude, both saved as strings alongside
                        // the address.
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("x_current",""+lnt);
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("y_current",""+lat);
                    }
                }
            });
        }else {
            ToastUtils.showToast("没有获取到地理位置权限");
        }

    }

    /**
     * 切换GPS的开关状态
     */
    public void openGPSSetting() {
        // Flips the current GPS state, so two calls leave it unchanged.
        boolean gpsEnabled = Settings.Secure.isLocationProviderEnabled(
                context.getContentResolver(), LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            Settings.Secure.setLocationProviderEnabled(
                    context.getContentResolver(), LocationManager.GPS_PROVIDER,
                    false);
        } else {
            Settings.Secure.setLocationProviderEnabled(
                    context.getContentResolver(), LocationManager.GPS_PROVIDER,
                    true);
        }
    }

    /**
     * 返回纬度
     */
    public double getLat() {
        return lat;
    }
    /**
     * 返回经度
     */
    public double getlnt() {
        return lnt;
    }
}
