package cn.galdano.water.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The conversions the map screens chain on a tap or a fix: map metres to lon/lat, WGS84 to and
 * from GCJ-02, the punch-in distance and the tap box.
 */
public class CoordinateTest {
    private static final PointUtils.GaussSphere WGS84 = PointUtils.GaussSphere.WGS84;

    private static double metres(PositionUtils.Point a, PositionUtils.Point b) {
        return PointUtils.distanceOfTwoPoints(a.lng, a.lat, b.lng, b.lat, WGS84);
    }

    @Test
    public void gcj02ShiftsInsideChinaAndRoundTrips() {
        double[][] places = {{116.404, 39.915}, {120.5853, 31.2989}, {119.2965, 26.0745}};
        for (double[] p : places) {
            PositionUtils.Point wgs = new PositionUtils.Point(p[0], p[1]);
            PositionUtils.Point gcj = PositionUtils.wgs84togcj02(p[0], p[1]);
            // the published offset is some hundreds of metres
            double shift = metres(wgs, gcj);
            assertTrue("shift " + shift, shift > 100 && shift < 1000);
            PositionUtils.Point back = PositionUtils.gcj02towgs84(gcj.lng, gcj.lat);
            assertTrue("round trip off by " + metres(wgs, back), metres(wgs, back) < 5);
        }
        // outside China both ways leave the point as it is
        PositionUtils.Point tokyo = PositionUtils.wgs84togcj02(139.69, 35.69);
        assertEquals(139.69, tokyo.lng, 0);
        assertEquals(35.69, PositionUtils.gcj02towgs84(139.69, 35.69).lat, 0);
    }

    @Test
    public void mercatorMetresBecomeLonLat() {
        double[] origin = ConvertUtils.mercator2WGS84(0, 0);
        assertEquals(0, origin[0], 1e-9);
        assertEquals(0, origin[1], 1e-9);
        // the corner of the Web Mercator square
        PositionUtils.Point corner = PositionUtils.mercator2WGS84(20037508.34, 20037508.34);
        assertEquals(180, corner.lng, 1e-6);
        assertEquals(85.0511288, corner.lat, 1e-6);
        // Beijing: x = R * lon, y = R * ln(tan(pi/4 + lat/2)) with R = 6378137
        double lat = Math.toRadians(39.915);
        double[] beijing = ConvertUtils.mercator2WGS84(6378137 * Math.toRadians(116.404),
                6378137 * Math.log(Math.tan(Math.PI / 4 + lat / 2)));
        assertEquals(116.404, beijing[0], 1e-6);
        assertEquals(39.915, beijing[1], 1e-6);
    }

    @Test
    public void punchInDistanceIsInMetres() {
        // 0.001 degree of latitude is about 111 m, out of the 100 m punch range; 0.0008 is inside
        assertEquals(110.9, PointUtils.distanceOfTwoPoints(120.5853, 31.2989, 120.5853, 31.2999, WGS84), 1);
        assertTrue(PointUtils.distanceOfTwoPoints(120.5853, 31.2989, 120.5853, 31.2997, WGS84) < 100);
        // a degree of longitude shrinks with cos(latitude)
        double east = PointUtils.distanceOfTwoPoints(120.5853, 31.2989, 120.5863, 31.2989, WGS84);
        assertEquals(110.9 * Math.cos(Math.toRadians(31.2989)), east, 1);
        assertEquals(0, PointUtils.distanceOfTwoPoints(116.4, 39.9, 116.4, 39.9, WGS84), 0);
    }

    @Test
    public void tapBoxIsWiderThanHigh() {
        double d = 0.001;
        assertTrue(PositionUtils.isIn(116.4035, 39.9005, 116.4, 39.9, 4 * d, d));
        assertTrue(PositionUtils.isIn(116.3965, 39.8995, 116.4, 39.9, 4 * d, d));
        assertFalse(PositionUtils.isIn(116.4, 39.9015, 116.4, 39.9, 4 * d, d));
        assertFalse(PositionUtils.isIn(116.4045, 39.9, 116.4, 39.9, 4 * d, d));
    }

    @Test
    public void coordinateStringsMayUseScientificNotation() {
        assertEquals(116.40466, ConvertUtils.scienceString2double("1.1640466E2"), 1e-9);
        assertEquals(39.90684, ConvertUtils.scienceString2double("39.90684"), 1e-9);
        assertEquals(0.00012, ConvertUtils.scienceString2double(" 1.2e-4"), 1e-12);
    }
}
