package cn.galdano.water.facilityoperation.entity;

/**
 * A water body, as /patorl/get_all_watername lists it.
 */
public class WaterInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
