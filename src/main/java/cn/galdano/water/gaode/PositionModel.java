package cn.galdano.water.gaode;

/**
 * 一个经纬度坐标点
 */
public class PositionModel {
    private double wgLat;
    private double wgLon;

    public PositionModel(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    @Override
    public String toString() {
        return wgLat + "," + wgLon;
    }
}
