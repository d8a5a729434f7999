/*
 * Holds one entry with a name, several int ids, a coordinate pair, an order value and a chosen
 * flag, all as plain fields with getters and setters and no other logic.
 */
package cn.galdano.water.function.entity;

public class RiverInfo {

    private String name;
    private int id;
    private int river_id;
    private int type_id;
    private int facility_id;
    /**
     * XCoor and YCoor start at 0.0, so an entry whose position was never set reads as the point
     * (0, 0).
     */
    private double XCoor;
    private double YCoor;
    //在巡查河道中的排序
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

    /**
     * Starts false, so a new entry is unselected until setChoose(true) is called; its accessors
     * are isChoose and setChoose.
     */
    private boolean isChoose;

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
