/*
 * Supplies map tiles by turning each requested tile's x, y and zoom into a WMS GetMap request for
 * the PS_PIPE layer on a host taken from ConfigManager. TitleBounds computes the tile corners in
 * meters and converts them to degrees. It then passes each corner through
 * PositionUtil.gcj_To_Gps84, converts the results back to meters and appends them to mRootUrl as
 * the BBOX, WIDTH and HEIGHT parameters.
 */
package cn.galdano.water.pipeoperation;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.gaode.PositionModel;
import cn.galdano.water.gaode.PositionUtil;
import cn.galdano.water.util.LogUtils;

import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

public class HeritageScopeTileProvider extends UrlTileProvider {
    public static final String TAG = "HeritageScopeTileProvider";
    /**
     * Pixel edge used for the SDK tile size in the default constructor and for pixel-to-meter
     * scaling; TitleBounds separately writes 256 as the WMS image size.
     */
    private static int tileSize = 256;
    private final double initialResolution = 156543.03392804062;
    private final double originShift = 20037508.342789244;
    private final double HALF_PI = Math.PI / 2;
    private final double RAD_PER_DEGREE = Math.PI / 180;
    private final double HALF_RAD_PER_DEGREE = Math.PI / 360;
    private final double METER_PER_DEGREE = 111319.49079327358;
    /**
     * Reciprocal of METER_PER_DEGREE, so Meters2Lon and Lon2Meter undo each other.
     */
    private final double DEGREE_PER_METER = 8.983152841195214e-06;
    private String mRootUrl;

    public HeritageScopeTileProvider() {
        super(tileSize, tileSize);
        // Fixed parameters ask for a transparent PNG in EPSG:3857; only the BBOX value and image
        // size vary per tile.
        mRootUrl="http://" + ConfigManager.getInstance().getDIp() + ":6080/arcgis/services/demo/demo_test/MapServer/WMSServer?" +
                "LAYERS=PS_PIPE&FORMAT=image%2Fpng&TRANSPARENT=TRUE&SERVICE=WMS&VERSION=1.3.0&REQUEST=GetMap&STYLES=&CRS=EPSG%3A3857&" +
                "BBOX=";

    }

    public HeritageScopeTileProvider(int tile_width, int tile_height) {
        super(tile_width, tile_height);
    }

    @Override
    public URL getTileUrl(int x, int y, int z) {
        try {

            String url = mRootUrl +
                    TitleBounds(x, y, z);
            LogUtils.debug(TAG, "url:" + url);
            return new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Null is returned when the built string is not a valid URL.
        return null;
    }

    private double Pixels2Meters(int p, int zoom) {
        double res = Resolution(zoom);
        // At zoom 0, pixel 0 maps to -20037508.34 and pixel 256 maps to 40075016.69 - 20037508.34
        // = 20037508.34, which is symmetric around zero.
        double m = p * res - originShift;
        return m;
    }

    private String TitleBounds(int x, int y, int z) {
        double minx, miny, maxx, maxy;
        minx = Pixels2Meters(x * tileSize, z);
        // Tile rows count downward while meters grow upward, so y is negated: row y's top edge
        // gives maxy and row y+1's gives miny.
        maxy = -Pixels2Meters(y * tileSize, z);
        maxx = Pixels2Meters((x + 1) * tileSize, z);
        miny = -Pixels2Meters((y + 1) * tileSize, z);
        double minlon = Meters2Lon(minx);
        double minlat = Meters2Lat(miny);
        double maxlon = Meters2Lon(maxx);
        double maxlat = Meters2Lat(maxy);

        PositionModel PositionModelMin = PositionUtil.gcj_To_Gps84(minlat, minlon);
        double minLon = PositionModelMin.getWgLon();
        double minLat = PositionModelMin.getWgLat();

        PositionModel PositionMode2Max = PositionUtil.gcj_To_Gps84(maxlat, maxlon);
        double maxLon = PositionMode2Max.getWgLon();
        double maxLat = PositionMode2Max.getWgLat();

        double min_Lon = Lon2Meter(minLon);
        double min_Lat = Lat2Meter(minLat);
        double max_Lon = Lon2Meter(maxLon);
        double max_Lat = Lat2Meter(maxLat);
        // Values go in min-x, min-y, max-x, max-y order, all in meters.
        String bbox = min_Lon
                + "," + Double.toString(min_Lat)
                + "," + Double.toString(max_Lon)
                + "," + Double.toString(max_Lat) + "&WIDTH=256&HEIGHT=256";
        return bbox;

    }

    private double Meters2Lon(double m) {

        return m * DEGREE_PER_METER;
    }

    //* 分辨率:
    private double Resolution(int zoom) {
        return initialResolution / Math.pow(2, zoom);
    }

    private double Meters2Lat(double m) {
        // Inverse of Lat2Meter: m = 0 gives 2·atan(e^0) − π/2 = 0, that is, latitude 0.
        return (Math.atan(Math.exp(m * DEGREE_PER_METER * RAD_PER_DEGREE)) * 2 - HALF_PI) * (180 / Math.PI);
    }

    private double Lat2Meter(double d) {

        // Takes ln(tan((90 + d)/2 degrees)), divides by RAD_PER_DEGREE to turn radians into
        // degrees, then scales to meters; d = 0 gives ln(tan 45°) = 0.
        return Math.log(Math.tan((90 + d) * HALF_RAD_PER_DEGREE))
                / RAD_PER_DEGREE * METER_PER_DEGREE;
    }
    private double Lon2Meter(double d){

        return d*METER_PER_DEGREE;
    }

}
