/*
 * Holds one item shown on a patrol route: map coordinates, a name, a selection flag, ids linking
 * it to a river, a type and a facility, and an order value. It is a plain bean with getters and
 * setters and no other logic.
 */
package cn.galdano.water.mobilepatrol.entity;

/**
 * 用于巡查路线中设备、设施、区间展示
 */
public class RiverInfo2 {

    /**
     * type_id : 1
     * facility_id : 74
     * id : 35
     * river_id : 53
     * order : 2
     */

    private double XCoor;
    private double YCoor;
    private String name;
    /**
     * isChoose is read by isChoose() and written by setChoose(); it starts false.
     */
    private boolean isChoose;
    private int id;
    private int river_id;
    private int type_id;
    private int facility_id;

    /**
     * order defaults to 0 when unset, so unset items share the same value; nothing here sorts by
     * it.
     */
    private int order;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRiver_id() {
        return river_id;
    }

    public void setRiver_id(int river_id) {
        this.river_id = river_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(int facility_id) {
        this.facility_id = facility_id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
