package cn.galdano.water.sz.factorypumpsluice.entity;

/**
 * One alarm of a water plant: where, why and when.
 */
public class WaterAlarmInfo extends PumpAlarmInfo {
}
