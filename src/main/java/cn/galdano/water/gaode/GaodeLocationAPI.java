package cn.galdano.water.gaode;

import cn.galdano.water.util.ContextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位：全局一个 AMapLocationClient，按调用方要求单次或连续定位。
 */
public class GaodeLocationAPI {

    private static GaodeLocationAPI instance;
    private AMapLocationClient locationClient;
    private AMapLocationListener listener;

    private GaodeLocationAPI() {
    }

    public static synchronized GaodeLocationAPI getInstance() {
        if (instance == null) {
            instance = new GaodeLocationAPI();
        }
        return instance;
    }

    /**
     * 初始化定位客户端
     *
     * @param once true 只定位一次，false 连续定位
     */
    public void initLocation(boolean once) {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(ContextUtils.getContext());
        }
        AMapLocationClientOption option = getDefaultOption();
        option.setOnceLocation(once);
        locationClient.setLocationOption(option);
    }

    /**
     * 初始化并开始定位，结果交给 listener；前一个 listener 被替换
     */
    public void initLocation(boolean once, AMapLocationListener listener) {
        initLocation(once);
        locationClient.stopLocation();
        if (this.listener != null) {
            locationClient.unRegisterLocationListener(this.listener);
        }
        this.listener = listener;
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    /**
     * 默认定位参数：高精度模式，2 秒一次，返回地址
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setLocationCacheEnable(true);
        return option;
    }
}
