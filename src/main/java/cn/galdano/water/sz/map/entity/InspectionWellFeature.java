package cn.galdano.water.sz.map.entity;

/**
 * 检查井：ArcGIS 要素查询返回的一项（attributes + geometry，坐标为经纬度）。
 */
public class InspectionWellFeature {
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
        private String natual;  //自然地面标高
        private String design;  //设计地面标高
        private String number;  //管道桩号
        private String type;    //井类别
        private String high;    //井底高程

        public String getName() {
            return name;
        }

        public String getNatual() {
            return natual;
        }

        public String getDesign() {
            return design;
        }

        public String getNumber() {
            return number;
        }

        public String getType() {
            return type;
        }

        public String getHigh() {
            return high;
        }
    }
}
