package cn.galdano.water.util;

/**
 * 坐标转换：WGS84 与 GCJ-02(火星坐标)互转，墨卡托转经纬度。
 */
public class PositionUtils {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static class Point {
        public double lng;
        public double lat;

        public Point(double lng, double lat) {
            this.lng = lng;
            this.lat = lat;
        }
    }

    public static Point wgs84togcj02(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new Point(lng, lat);
        }
        double[] d = delta(lng, lat);
        return new Point(lng + d[0], lat + d[1]);
    }

    /**
     * 近似逆变换：在 GCJ-02 点处求偏移后减去，误差在几米以内。
     */
    public static Point gcj02towgs84(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new Point(lng, lat);
        }
        double[] d = delta(lng, lat);
        return new Point(lng - d[0], lat - d[1]);
    }

    public static Point mercator2WGS84(double x, double y) {
        double[] lonlat = ConvertUtils.mercator2WGS84(x, y);
        return new Point(lonlat[0], lonlat[1]);
    }

    /**
     * 点(x, y)是否落在以(lng, lat)为中心、经向半宽 xRange、纬向半高 yRange 的矩形内。
     */
    public static boolean isIn(double x, double y, double lng, double lat, double xRange, double yRange) {
        return Math.abs(x - lng) <= xRange && Math.abs(y - lat) <= yRange;
    }

    private static boolean outOfChina(double lng, double lat) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    // GCJ-02 相对 WGS84 的经纬度偏移
    private static double[] delta(double lng, double lat) {
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLng, dLat};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
