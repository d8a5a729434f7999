package cn.galdano.water.facilityoperation.entity;

/**
 * An area of a water body, as /patorl/get_area_by_watername lists it.
 */
public class AreaInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
