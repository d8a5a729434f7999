/*
 * Holds public double XCoor and YCoor with matching accessors; PumpDeviceInfo inherits both, and
 * the fields can also be used directly.
 */
package cn.galdano.water.fz.mvp.entity;

public class MapBaseEntity {
    public double XCoor;
    public double YCoor;

    public double getXCoor() {
        return XCoor;
    }

    public void setXCoor(double XCoor) {
        this.XCoor = XCoor;
    }

    public double getYCoor() {
        return YCoor;
    }

    public void setYCoor(double YCoor) {
        this.YCoor = YCoor;
    }
}
