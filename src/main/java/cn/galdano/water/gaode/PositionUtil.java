package cn.galdano.water.gaode;

import cn.galdano.water.util.PositionUtils;

/**
 * 坐标转换，纬度在前；换算由 util.PositionUtils 完成
 */
public class PositionUtil {

    /**
     * 火星坐标系 (GCJ-02) 转 WGS84
     */
    public static PositionModel gcj_To_Gps84(double lat, double lon) {
        PositionUtils.Point point = PositionUtils.gcj02towgs84(lon, lat);
        return new PositionModel(point.lat, point.lng);
    }
}
