package cn.galdano.water.onlinemonitor.entity;

/**
 * A monitor station of /monitor/station/list; checked marks the one chosen in the list.
 */
public class StationInfo extends cn.galdano.water.sz.onlinemonitor.entity.StationInfo {
}
