package cn.galdano.water.util;

import java.math.BigDecimal;

public class ConvertUtils {
    /**
     * dp 转像素，四舍五入。
     */
    public static int dp2px(float dp) {
        float density = ContextUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 像素转 dp，四舍五入。
     */
    public static int px2dp(float px) {
        float density = ContextUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * Web 墨卡托(米)转经纬度，返回 {经度, 纬度}。
     */
    public static double[] mercator2WGS84(double x, double y) {
        double lng = x / 20037508.34 * 180;
        double lat = y / 20037508.34 * 180;
        lat = 180 / Math.PI * (2 * Math.atan(Math.exp(lat * Math.PI / 180)) - Math.PI / 2);
        return new double[]{lng, lat};
    }

    /**
     * 数字字符串(可为科学计数法，如 "1.2E3")转 double。
     */
    public static double scienceString2double(String str) {
        return new BigDecimal(str.trim()).doubleValue();
    }
}
