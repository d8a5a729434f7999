package cn.galdano.water.mobilepatrol.entity;

/**
 * 河道: one item of /patorl/get_all_watername, a water the river chief can start a patrol on.
 */
public class RiverInfo extends cn.galdano.water.onlinemonitor.entity.RiverInfo {
}
