package cn.galdano.water.util;

/**
 * 两点间地面距离(米)。
 */
public class PointUtils {
    /**
     * 参考椭球：长半轴(米)与扁率。
     */
    public enum GaussSphere {
        WGS84(6378137.0, 1 / 298.257223563);

        final double a;
        final double f;

        GaussSphere(double a, double f) {
            this.a = a;
            this.f = f;
        }
    }

    /**
     * 取两点平均纬度处的高斯平均曲率半径，按大圆(haversine)计算距离，单位米。
     */
    public static double distanceOfTwoPoints(double lng1, double lat1, double lng2, double lat2, GaussSphere gs) {
        double e2 = gs.f * (2 - gs.f);
        double sinLat = Math.sin(Math.toRadians((lat1 + lat2) / 2));
        double radius = gs.a * Math.sqrt(1 - e2) / (1 - e2 * sinLat * sinLat);
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double sinDLat = Math.sin((radLat2 - radLat1) / 2);
        double sinDLng = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        double h = sinDLat * sinDLat + Math.cos(radLat1) * Math.cos(radLat2) * sinDLng * sinDLng;
        return 2 * radius * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
