package cn.galdano.water.facilityoperation.entity;

/**
 * A facility of an area (/patorl/get_facility_by_area, /patorl/get_outfall_by_area). facility_type_id tells a monitor station (1) from an outfall (2); type_id is the facility's type sent back when its devices are asked for.
 */
public class FacilityInfo {
    private int id;
    private String name;
    private int type_id;
    private int facility_type_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType_id() {
        return type_id;
    }

    public int getFacility_type_id() {
        return facility_type_id;
    }

    public void setFacility_type_id(int facility_type_id) {
        this.facility_type_id = facility_type_id;
    }
}
