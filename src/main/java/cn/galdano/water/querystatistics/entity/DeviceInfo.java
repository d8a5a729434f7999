package cn.galdano.water.querystatistics.entity;

/**
 * A device of an area, as /patorl/get_device_by_area_d_type lists it.
 */
public class DeviceInfo extends cn.galdano.water.facilityoperation.entity.DeviceInfo {
}
