package cn.galdano.water.facilityoperation.entity;

/**
 * A monitor station on the facility map (/patorl/get_all_facility, data_monitor).
 */
public class StationInfo extends cn.galdano.water.sz.facilityoperation.entity.StationInfo {
}
