package cn.galdano.water.util;

import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUtils {
    // 与各界面直接调用 FileProvider 时所用的 authority 相同
    private static final String AUTHORITY = "cn.galdano.water.fileprovider";

    /**
     * 文件的 Uri，供拍照等 Intent 使用；Android 7.0 起须经 FileProvider。
     */
    public static Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(ContextUtils.getContext(), AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
