package cn.galdano.water.sz.map.entity;

/**
 * 闸门：ArcGIS 要素查询返回的一项（attributes + geometry，坐标为经纬度）。
 */
public class SluiceGateFeature {
    private Attributes attributes;
    private Feature.Geometry geometry;

    public Attributes getAttributes() {
        return attributes;
    }

    public Feature.Geometry getGeometry() {
        return geometry;
    }

    public static class Attributes {
        private String name;
        private String high;   //闸门底高程
        private String width;  //闸门宽度
        private String x;      //闸孔数

        public String getName() {
            return name;
        }

        public String getHigh() {
            return high;
        }

        public String getWidth() {
            return width;
        }

        public String getX() {
            return x;
        }
    }
}
