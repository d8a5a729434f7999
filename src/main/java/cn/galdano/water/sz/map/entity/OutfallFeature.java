package cn.galdano.water.sz.map.entity;

/**
 * 排水口：ArcGIS 要素查询返回的一项（attributes + geometry，坐标为经纬度）。
 */
public class OutfallFeature {
    private Feature.Attributes attributes;
    private Feature.Geometry geometry;

    public Feature.Attributes getAttributes() {
        return attributes;
    }

    public Feature.Geometry getGeometry() {
        return geometry;
    }
}
