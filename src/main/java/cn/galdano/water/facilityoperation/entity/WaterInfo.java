package cn.galdano.water.facilityoperation.entity;

/**
 * A water body, as /patorl/get_all_watername lists it.
 */
public class WaterInfo extends cn.galdano.water.onlinemonitor.entity.RiverInfo {
}
