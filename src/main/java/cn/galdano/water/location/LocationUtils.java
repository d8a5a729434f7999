package cn.galdano.water.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import cn.galdano.water.util.ContextUtils;
import cn.galdano.water.util.PermissionUtils;

/**
 * 定位权限、定位开关和最近位置
 */
public class LocationUtils {

    /**
     * 精确和粗略定位权限都已授予
     */
    public static boolean checkLocationPermission() {
        Context context = ContextUtils.getContext();
        return PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isGPSEnable() {
        return isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetworkEnable() {
        return isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private static boolean isProviderEnabled(String provider) {
        LocationManager manager = (LocationManager) ContextUtils.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(provider);
    }

    /**
     * 最近一次位置，GPS 优先，其次网络
     *
     * @return {经度, 纬度}；没有权限或没有位置时为 null
     */
    public static double[] getLonAndLat(Context context) {
        if (!checkLocationPermission()) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return null;
        }
        return new double[]{location.getLongitude(), location.getLatitude()};
    }
}
