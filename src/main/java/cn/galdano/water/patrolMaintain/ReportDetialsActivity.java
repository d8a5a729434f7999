/*
 * Shows one submitted report that arrives as a ReportInfo extra. onCreate reads the extra,
 * initView fills the title bar, map and text fields, and initPhoto then loads a photo into the
 * ImageView that initView looked up. The map gets a vector basemap with a Chinese annotation
 * layer. When the report address yields two coordinates, the map is centred on that point and
 * marked with a picture symbol.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.tianditu.TiandituFactory;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

public class ReportDetialsActivity extends Activity {

    private static final String TAG = "ReportDetialsActivity";
    private MapView mapView;
    private ReportInfo mReportinfo;
    private ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detials);
        Intent intent = getIntent();
        // Both list screens put a ReportInfo under "reportinfo"; initView and initMapView read it
        // directly, so the extra must be present.
        mReportinfo = intent.getParcelableExtra("reportinfo");
        initView();
        // Must follow initView, which assigns imageView.
        initPhoto();
    }

    private void initPhoto() {
        // Only the host comes from ConfigManager; the port and image path are fixed and do not
        // depend on mReportinfo.
        String imgUrl = "http://" + ConfigManager.getInstance().getDIp() + ":9998/20171214164413/1513241047825.jpg";
        Picasso.with(this).load(imgUrl).into(imageView);
    }

    private void initView() {
        initTitle();
        mapView = (MapView) findViewById(R.id.mapview_reported);
        initMapView();
        TextView type = (TextView) findViewById(R.id.report_detial_type);
        TextView name = (TextView) findViewById(R.id.report_detial_name);
        TextView time = (TextView) findViewById(R.id.report_time);
        TextView remark = (TextView) findViewById(R.id.report_remark);
        imageView = (ImageView) findViewById(R.id.report_photo_iv);
        // The int type is turned into a string for the switch, so type 3 becomes "3". A type
        // outside 1 to 6 hits the empty default and leaves whatever text the layout gave the view.
        String ty = mReportinfo.getType()+"";
        switch (ty) {
            case "1":
                type.setText("违章上报");
                break;
            case "2":
                type.setText("隐患上报");
                break;
            case "3":
                type.setText("积水上报");
                break;
            case "4":
                type.setText("巡查上报");
                break;
            case "5":
                type.setText("管道清疏上报");
                break;
            case "6":
                type.setText("维修上报");
                break;
            default:
                break;
        }
        name.setText(mReportinfo.getName());
        time.setText(mReportinfo.getCreate_time());
        remark.setText(mReportinfo.getRemark());
    }

    private void initTitle() {
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("已上报详情");
    }

    private void initMapView() {
        String address = mReportinfo.getAddress();
        String[] add = {};
        if (!TextUtils.isEmpty(address)) {
            // Brackets are dropped and everything up to the first '$' is cut off. With no '$',
            // indexOf gives -1, so substring starts at 0 and keeps the whole string. Example:
            // "[a$114123456,30567890]" becomes "114123456,30567890".
            address = address.replace("[", "").replace("]", "");
            address = address.substring(address.indexOf("$") + 1, address.length());
        } else {
            address = "";
        }
        add = address.split(",");
        ArcGISMap arcGISMap = new ArcGISMap();
        //创建底图图层，使用天地图矢量图层
        WebTiledLayer baseLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_MERCATOR);
        //创建Basemap.使用指定的底图图层（baseLayer）
        Basemap basemap = new Basemap(baseLayer);
        //创建注记图层
        WebTiledLayer webtileLayer = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        //添加注记图层到底图中
        basemap.getBaseLayers().add(webtileLayer);
        //将basemap应用到map上
        mapView.setMap(arcGISMap);
        // The basemap is applied whether or not coordinates are found, so a report without a
        // usable address still shows a map.
        arcGISMap.setBasemap(basemap);
        // Returns early for a single element or for an empty first or second part; an empty
        // address also splits into one empty element. The map then has no initial viewpoint and no
        // marker.
        if (add.length == 1 || TextUtils.isEmpty(add[0]) || TextUtils.isEmpty(add[1])) {
            return;
        } else {
            // Coordinates are stored as integers scaled by one million: "114123456" gives
            // 114.123456 and "30567890" gives 30.56789, used as x and y in WGS84. A part that is
            // not an integer, such as "114.12", makes parseInt throw NumberFormatException.
            double x = Integer.parseInt(add[0]) / 1000000.00;
            double y = Integer.parseInt(add[1]) / 1000000.00;
            Viewpoint viewpoint = new Viewpoint(new Point(x, y, SpatialReferences.getWgs84()), 120000);
            arcGISMap.setInitialViewpoint(viewpoint);
            // 创建图形覆盖层对象
            GraphicsOverlay graphicsOverlay = new GraphicsOverlay();
            // The overlay is added to the MapView rather than to the map, so the marker is drawn
            // above the basemap layers.
            mapView.getGraphicsOverlays().add(graphicsOverlay);
            // 准备一个图片资源
            InputStream is = getResources().openRawResource(R.drawable.ic_map_unmarked);
            BitmapDrawable d = new BitmapDrawable(is);
            try {
                is.close();
            } catch (IOException e) {
                // The bitmap is already decoded.
            }
            // 根据上面的图片资源创建图片标记符号
            PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(d);
            // 创建绘图对象。采用图片标注符号和一个点，来创建绘图对象
            Graphic graphic = new Graphic(new Point(x, y, SpatialReferences.getWgs84()), pictureMarkerSymbol);
            graphicsOverlay.getGraphics().add(graphic);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView follows the activity lifecycle: resume and pause start and stop its rendering,
        // and dispose in onDestroy releases its resources.
        mapView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.dispose();
    }


}
