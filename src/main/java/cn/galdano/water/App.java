/*
 * Initialises process-wide services when the application starts: the DBFlow database, the ArcGIS
 * runtime license, the crash handler, stored configuration and, on newer Android, notification
 * channels.
 */
package cn.galdano.water;

import android.os.Build;
import android.support.multidex.MultiDexApplication;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.log.CrashHandler;
import cn.galdano.water.notification.NotificationHelper;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.raizlabs.android.dbflow.config.FlowManager;

public class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_LICENSE_KEY");
        //初始化错误处理
        CrashHandler.getInstance().init(getApplicationContext());
        //存储配置
        ConfigManager.getInstance().initSp();
        //创建通知栏消息提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26 (Android O), so older devices skip this
            // call.
            NotificationHelper.initChannels();
        }
    }



}
