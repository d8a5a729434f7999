package cn.galdano.water.querystatistics.entity;

/**
 * A water body of /patorl/get_all_watername; checked marks the one chosen in the list.
 */
public class RiverInfo extends cn.galdano.water.onlinemonitor.entity.RiverInfo {
}
