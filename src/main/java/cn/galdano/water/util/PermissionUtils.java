package cn.galdano.water.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查与申请。
 */
public class PermissionUtils {
    private static final int REQUEST_ALL = 100;
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_GPS = 102;
    private static final int REQUEST_PHONE = 103;
    private static final int REQUEST_SDCARD = 104;

    private static final String[] CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] GPS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] PHONE = {Manifest.permission.CALL_PHONE};
    private static final String[] SDCARD = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 已授予该权限时返回 true。
     */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // 拍照需要相机与存储权限
    public static void requestCameraPermission(Activity activity) {
        request(activity, CAMERA, REQUEST_CAMERA);
    }

    public static void requestGpsPermission(Activity activity) {
        request(activity, GPS, REQUEST_GPS);
    }

    public static void requestPhonePermission(Activity activity) {
        request(activity, PHONE, REQUEST_PHONE);
    }

    public static void requestSdcardPermission(Activity activity) {
        request(activity, SDCARD, REQUEST_SDCARD);
    }

    // 相机、存储、定位与电话权限一并申请
    public static void requestAllPermissions(Activity activity) {
        request(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE}, REQUEST_ALL);
    }

    // 只申请尚未授予的权限
    private static void request(Activity activity, String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(activity, permission)) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }
}
