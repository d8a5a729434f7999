package cn.galdano.water.home.entity;

/**
 * 监测点图表中的一个点：time 为横轴标签，level 为数值
 */
public class WaterLevelInfo extends cn.galdano.water.fz.mvp.entity.WaterLevelInfo {
}
