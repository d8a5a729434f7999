package cn.galdano.water.gaode;

import cn.galdano.water.util.PositionUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The GCJ-02 to WGS84 conversion that HeritageScopeTileProvider applies to tile corners.
 */
public class PositionUtilTest {

    @Test
    public void gcjToGps84UndoesTheShiftLatitudeFirst() {
        double lat = 31.2989;
        double lon = 120.5853;
        PositionUtils.Point gcj = PositionUtils.wgs84togcj02(lon, lat);
        // the shift is a few hundred metres in China
        assertTrue(Math.abs(gcj.lng - lon) > 0.001);

        PositionModel back = PositionUtil.gcj_To_Gps84(gcj.lat, gcj.lng);
        assertEquals(lat, back.getWgLat(), 2e-5);
        assertEquals(lon, back.getWgLon(), 2e-5);
    }

    @Test
    public void pointsOutsideChinaAreNotShifted() {
        PositionModel london = PositionUtil.gcj_To_Gps84(51.5007, -0.1246);
        assertEquals(51.5007, london.getWgLat(), 0);
        assertEquals(-0.1246, london.getWgLon(), 0);
    }
}
