/*
 * Builds ArcGIS WebTiledLayer instances that fetch tiles from a templated tile URL. The chosen
 * LayerType selects a URL template and a layer name. A TileInfo gives 18 zoom levels from the
 * resolution and scale tables, a top-left origin and 256-pixel tiles. A referer header is added to
 * every tile request before loading starts.
 */
package cn.galdano.water.gaode;

import cn.galdano.water.util.LogUtils;

import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.WebTiledLayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GaodeFactory {
    public enum LayerType {AMAP_VECTOR, AMAP_IMAGE, AMAP_ROAD, AMAP_TRAFFIC};
    public static final String TAG = "GaodeFactory";
    private static final String url = "http://{SubDomain}.is.autonavi.com/appmaptile";
    /**
     * WebTiledLayer fills the {SubDomain} placeholder from this list, while {col}, {row} and
     * {level} come from the tile being requested.
     */
    private static final List<String> SubDomain = Arrays.asList("wprd01", "wprd02", "wprd03", "wprd04");
    private static final String URL_AMAP_VECTOR = url + "?lang=zh_cn&size=1&scl=1&style=7&x={col}&y={row}&z={level}";
    private static final String URL_AMAP_ROAD = url + "?lang=zh_cn&size=1&scl=1&style=8&x={col}&y={row}&z={level}";
    private static final String URL_AMAP_IMAGE = url + "?lang=zh_cn&size=1&scl=1&style=6&x={col}&y={row}&z={level}";
    /**
     * Each layer name equals the style value in its URL template, for example 7 for the vector
     * URL.
     */
    private static final String LAYER_NAME_VECTOR = "7";
    private static final String LAYER_NAME_ROAD = "8";
    private static final String LAYER_NAME_IMAGE = "6";
    //每个显示级别对相应的比例尺、分辨率
    private static final double[] SCALES = {5.91657527591555E8D, 2.95828763795777E8D, 1.47914381897889E8D, 7.3957190948944E7D,
            3.6978595474472E7D, 1.8489297737236E7D, 9244648.868618D, 4622324.434309D, 2311162.217155D, 1155581.108577D,
            577790.554289D, 288895.277144D, 144447.638572D, 72223.819286D, 36111.909643D, 18055.954822D, 9027.977411D, 4513.988705D,
            2256.994353D, 1128.497176D};
    /**
     * Indexed by zoom level alongside SCALES, with each resolution half the previous one: level 0
     * is 156543.034 and level 1 is 78271.517.
     */
    private static final double[] RESOLUTIONS = {156543.03392800014D, 78271.51696399994D, 39135.75848200009D, 19567.87924099992D,
            9783.93962049996D, 4891.96981024998D, 2445.98490512499D, 1222.992452562495D, 611.49622628138D, 305.748113140558D,
            152.874056570411D, 76.4370282850732D, 38.2185141425366D, 19.1092570712683D, 9.55462853563415D, 4.77731426794937D,
            2.388657133974685D, 1.1943285668550503D, 0.5971642835598172D, 0.29858214164761665D};
    /**
     * The full width is X_MAX minus X_MIN, or 40075016.69, which equals 256 pixels times the
     * level-0 resolution of 156543.034.
     */
    private static final double X_MIN = -20037508.3427892D;
    private static final double X_MAX = 20037508.3427892D;
    private static final double Y_MIN = -20037508.3427892D;
    private static final double Y_MAX = 20037508.3427892D;
    private static final SpatialReference SRID = SpatialReference.create(102100);
    /**
     * The origin is the top-left corner (X_MIN, Y_MAX), so tile rows count downward from the top
     * of the extent.
     */
    private static final Point ORIGIN_POINT = new Point(X_MIN, Y_MAX, SRID);
    private static final Envelope ENVELOPE = new Envelope(X_MIN, Y_MIN, X_MAX, Y_MAX, SRID);
    //地图信息标准设置
    private static final int DPI = 96;
    private static final int tileWidth = 256;
    private static final int tileHeight = 256;
    private static final int minZoomLevel = 0;
    /**
     * The loop below includes both ends, giving levels 0 to 17 (18 levels); maxZoomLevel must stay
     * below 20, the length of both tables.
     */
    private static final int maxZoomLevel = 17;


    /**
     * Returns null if anything in construction throws. Because loading starts with loadAsync, the
     * returned layer may not be loaded yet.
     */
    public static WebTiledLayer createGaodeTiledLayer(LayerType type) {
        WebTiledLayer layer = null;
        try {
            String url = "";
            String layerName = "";
            switch (type) {
                case AMAP_VECTOR:
                    url = URL_AMAP_VECTOR;
                    layerName = LAYER_NAME_VECTOR;
                    break;
                case AMAP_ROAD:
                    url = URL_AMAP_ROAD;
                    layerName = LAYER_NAME_ROAD;
                    break;
                case AMAP_IMAGE:
                    url = URL_AMAP_IMAGE;
                    layerName = LAYER_NAME_IMAGE;
                    break;
            }
            //add level of detail
            List<LevelOfDetail> levels = new ArrayList<>();
            for (int i = minZoomLevel; i <= maxZoomLevel; i++) {
                // The same index i is used as the level id and to read both tables, so the level
                // ids match the {level} values in the URL.
                levels.add(new LevelOfDetail(i, RESOLUTIONS[i], SCALES[i]));
            }

            Envelope extent = ENVELOPE;
            TileInfo localTileInfo = new TileInfo(DPI, TileInfo.ImageFormat.PNG24, levels, ORIGIN_POINT,
                    ORIGIN_POINT.getSpatialReference(), tileWidth, tileHeight);
            layer = new WebTiledLayer(url, SubDomain, localTileInfo, extent);
            layer.setName(layerName);
            //测试使用    referer设置是关键
            RequestConfiguration rc = new RequestConfiguration();
            Map<String, String> headers = new HashMap<>();
            // The header goes into the layer's request configuration, so every tile request sends
            // it.
            headers.put("referer", "http://cloud.vendor.example/");
            rc.setHeaders(headers);
            layer.setRequestConfiguration(rc);
            layer.loadAsync();
        } catch (Exception e) {
            e.getCause();
            // Only the message is logged, and the method then returns null or the partly built
            // layer.
            LogUtils.debug(TAG, e.getMessage());
        }
        return layer;
    }

}
