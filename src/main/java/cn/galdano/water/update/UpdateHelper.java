package cn.galdano.water.update;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OnDownloadListener;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.util.VersionUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新: asks the edition's server for the latest app version
 * ({"ret":1,"data":{"versionName":"1.2.0","url":"/app/download/water.apk"}}), and when it is newer
 * than the installed one offers to download it and hands the apk to the installer. A failed check
 * is only logged, so the screen carries on as usual.
 */
public class UpdateHelper {

    private static final String TAG = "UpdateHelper";
    static final String VERSION_PATH = "/app/version/";
    static final String APK_NAME = "water.apk";

    private final Activity activity;

    public UpdateHelper(Activity activity) {
        this.activity = activity;
    }

    public void checkVersion() {
        check(ConfigManager.getInstance().getDServer());
    }

    public void checkSzVersion() {
        check(ConfigManager.getInstance().getSzServer());
    }

    private void check(final String server) {
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody);
                    if (json.getInt("ret") != 1) {
                        LogUtils.debug(TAG, "version check refused: " + responseBody);
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    String versionName = data.getString("versionName");
                    String url = data.getString("url");
                    String local = VersionUtil.getLocalVersionName(activity);
                    if (isNewer(versionName, local) && !activity.isFinishing()) {
                        // A path is taken as one on the same server.
                        showUpdateDialog(versionName, url.startsWith("/") ? server + url : url);
                    }
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "version parse error:" + e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {
                LogUtils.debug(TAG, "version check failed:" + msg);
            }
        }, server + VERSION_PATH);
    }

    /**
     * Compares dotted version names part by part as numbers, e.g. 1.10 is newer than 1.9. A part
     * that is not a number counts as 0.
     */
    static boolean isNewer(String remote, String local) {
        if (TextUtils.isEmpty(remote)) return false;
        if (TextUtils.isEmpty(local)) return true;
        String[] r = remote.split("\\.");
        String[] l = local.split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? toInt(r[i]) : 0;
            int b = i < l.length ? toInt(l[i]) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUpdateDialog(String versionName, final String url) {
        new ConfirmDialog(activity)
                .setTitle("发现新版本" + versionName + "，是否更新？")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        download(url);
                    }
                })
                .show();
    }

    private void download(String url) {
        ToastUtils.showToast("正在下载新版本");
        File dir = activity.getExternalFilesDir("download");
        if (dir == null) dir = new File(activity.getFilesDir(), "download");
        OkHttp.instance().download(url, dir.getAbsolutePath(), APK_NAME, null, null, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                ToastUtils.showToast("下载失败");
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUriForFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
