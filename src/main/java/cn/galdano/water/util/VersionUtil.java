/*
 * Reads this app's versionName from the package manager and logs it.
 */
package cn.galdano.water.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {

    public static final String TAG = "VersionUtil";

    /**
     * 获取当前本地apk的版本
     */
    public static String getLocalVersionName(Context mContext) {
        // Stays an empty string when the package lookup fails, so callers get "" rather than an
        // exception on that path.
        String localVersion = "";
        try {
            PackageInfo packageInfo = mContext.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            LogUtils.debug(TAG, "本软件的版本号:" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
