package cn.galdano.water.sz.map.entity;

/**
 * 排水口：ArcGIS 要素查询返回的一项（attributes + geometry，坐标为经纬度）。
 */
public class OutfallFeature extends Feature {
}
