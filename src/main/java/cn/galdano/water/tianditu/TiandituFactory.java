package cn.galdano.water.tianditu;

import cn.galdano.water.util.LogUtils;

import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.WebTiledLayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds an ArcGIS WebTiledLayer for a Tianditu WMTS layer in Web Mercator (tile matrix set "w",
 * levels 1 to 18).
 */
public class TiandituFactory {
    public enum LayerType {
        /** 矢量底图 */
        TIANDITU_VECTOR_MERCATOR,
        /** 矢量中文注记 */
        TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR,
        /** 影像底图 */
        TIANDITU_IMAGE_MERCATOR,
        /** 影像中文注记 */
        TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR,
        /** 卫星图，同影像底图 */
        SATELLITE_MAP,
        /** 卫星图注记，同影像中文注记 */
        SATELLITE_ANNOTION
    }

    private static final String TAG = "TiandituFactory";
    private static final List<String> SubDomain = Arrays.asList("t0", "t1", "t2", "t3", "t4", "t5", "t6", "t7");
    private static final String URL_FORMAT = "http://{SubDomain}.tianditu.gov.cn/%1$s_w/wmts?SERVICE=WMTS&REQUEST=GetTile"
            + "&VERSION=1.0.0&LAYER=%1$s&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles"
            + "&TILEMATRIX={level}&TILEROW={row}&TILECOL={col}&tk=" + Config.TK;
    private static final double ORIGIN_SHIFT = 20037508.3427892D;
    /** Metres per pixel at level 0: the world width over one 256 px tile. */
    private static final double RESOLUTION_0 = 2 * ORIGIN_SHIFT / 256;
    private static final int DPI = 96;
    private static final int TILE_SIZE = 256;
    private static final int MIN_LEVEL = 1;
    private static final int MAX_LEVEL = 18;

    public static WebTiledLayer CreateTianDiTuTiledLayer(LayerType layerType) {
        WebTiledLayer layer = null;
        try {
            String layerName = "";
            switch (layerType) {
                case TIANDITU_VECTOR_MERCATOR:
                    layerName = "vec";
                    break;
                case TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR:
                    layerName = "cva";
                    break;
                case TIANDITU_IMAGE_MERCATOR:
                case SATELLITE_MAP:
                    layerName = "img";
                    break;
                case TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR:
                case SATELLITE_ANNOTION:
                    layerName = "cia";
                    break;
            }
            List<LevelOfDetail> levels = new ArrayList<>();
            for (int i = MIN_LEVEL; i <= MAX_LEVEL; i++) {
                double resolution = RESOLUTION_0 / Math.pow(2, i);
                // scale = resolution × 96 dpi ÷ 0.0254 m per inch
                levels.add(new LevelOfDetail(i, resolution, resolution * DPI / 0.0254));
            }
            SpatialReference sr = SpatialReference.create(102100);
            Point origin = new Point(-ORIGIN_SHIFT, ORIGIN_SHIFT, sr);
            Envelope extent = new Envelope(-ORIGIN_SHIFT, -ORIGIN_SHIFT, ORIGIN_SHIFT, ORIGIN_SHIFT, sr);
            TileInfo tileInfo = new TileInfo(DPI, TileInfo.ImageFormat.PNG24, levels, origin, sr, TILE_SIZE, TILE_SIZE);
            layer = new WebTiledLayer(String.format(URL_FORMAT, layerName), SubDomain, tileInfo, extent);
            layer.setName(layerName);
            layer.loadAsync();
        } catch (Exception e) {
            LogUtils.debug(TAG, e.getMessage());
        }
        return layer;
    }
}
