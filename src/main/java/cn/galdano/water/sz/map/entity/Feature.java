package cn.galdano.water.sz.map.entity;

/**
 * 监测站：ArcGIS 要素查询返回的一项（attributes + geometry，坐标为经纬度）。
 */
public class Feature {
    private Attributes attributes;
    private Geometry geometry;

    public Attributes getAttributes() {
        return attributes;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public static class Attributes {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 要素坐标，x 为经度，y 为纬度。
     */
    public static class Geometry {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
