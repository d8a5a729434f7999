/*
 * Holds an Address plus XCoor and YCoor as Strings, unlike the doubles in MapBaseEntity, so
 * callers must parse them before any arithmetic.
 */
package cn.galdano.water.fz.mvp.entity;

public class QueryClickDeviceInfo {

    private String Address;
    private String XCoor;
    private String YCoor;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getXCoor() {
        return XCoor;
    }

    public void setXCoor(String XCoor) {
        this.XCoor = XCoor;
    }

    public String getYCoor() {
        return YCoor;
    }

    public void setYCoor(String YCoor) {
        this.YCoor = YCoor;
    }

}
