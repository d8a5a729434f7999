package cn.galdano.water.facilityoperation.entity;

/**
 * A water body, as /patorl/get_all_watername lists it for the issue report.
 */
public class RiverInfo extends cn.galdano.water.onlinemonitor.entity.RiverInfo {
}
