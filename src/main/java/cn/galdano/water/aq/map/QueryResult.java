/*
 * Runs one keyword search around the device location and shows the results. MapActivity creates a
 * new instance for each search. query builds a JSON postStr, percent-encodes it into the request
 * URL and sends a GET. The success callback parses the "pois" array into list, and the Handler
 * then opens PoiResultDialog. Picking an entry places a marker, centres the map on it and shows
 * its name in the callout.
 */
package cn.galdano.water.aq.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.map.entity.PoiResultInfo;
import cn.galdano.water.aq.map.view.PoiResultDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图查询
 */
public class QueryResult {
    public final static String TAG = "QueryResult";
    public final static int SUCCESS = 123;
    public final static int FAIL = -123;
    private Context context;
    private MapView mapView;
    /**
     * Expected as "lon,lat" in WGS84 degrees, as built by MapActivity.
     */
    private String pointLonlat;// 当前定位点
    private String keyWord;
    /**
     * Filled by a single response and then shown by showDialog. Entries are added, never cleared.
     */
    private List<PoiResultInfo> list = new ArrayList<>();

    QueryResult(Context context, MapView mapView, String keyword, String pointLonlat) {
        this.mapView = mapView;
        this.context = context;
        this.keyWord = keyword;
        this.pointLonlat = pointLonlat;
    }

    /**
     * The Handler binds to the thread that creates this object, which is the UI thread in
     * MapActivity's editor callback. Dialogs and toasts therefore run there. A FAIL message must
     * carry a String in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    showDialog();
                    break;
                case FAIL:
                    ToastUtils.showToast((String) msg.obj);
                    break;
            }
        }
    };

    private void showDialog() {
        PoiResultDialog dialog = new PoiResultDialog(context, list);
        dialog.setOnclickListener(new PoiResultDialog.OnDialogClickListener() {
            @Override
            public void click(int pos) {
                // The space-separated pair is read as lonlat[0] for x (longitude) and lonlat[1]
                // for y (latitude). A value without a space throws an index error.
                String[] lonlat = list.get(pos).getLonlat().split(" ");// 经纬度 116.480195 40.024876
                double d1 = ConvertUtils.scienceString2double(lonlat[0]);
                double d2 = ConvertUtils.scienceString2double(lonlat[1]);

                Point point = new Point(d1, d2, SpatialReferences.getWgs84());
                InputStream markerStream = context.getResources().openRawResource(R.drawable.maker);
                // The BitmapDrawable constructor decodes the whole stream, so closing it right
                // after does not affect the marker image.
                Drawable drawable = new BitmapDrawable(markerStream);
                try {
                    markerStream.close();
                } catch (IOException ignored) {
                }
                PictureMarkerSymbol pointSymbol = new PictureMarkerSymbol((BitmapDrawable) drawable);
                Graphic graphic = new Graphic(point, pointSymbol);
                // 创建并设置graphicsOverlay和view关聯
                GraphicsOverlay overlay = new GraphicsOverlay();
                overlay.getGraphics().add(graphic);
                // Centres on the result at 1:2500, the same fixed scale the location button uses.
                mapView.setViewpointCenterAsync(point, 2500);
                mapView.getGraphicsOverlays().add(overlay);

                TextView calloutContent = new TextView(context);
                calloutContent.setTextColor(Color.BLACK);
                calloutContent.setSingleLine();
                calloutContent.setText(list.get(pos).getName());

                Callout callout = mapView.getCallout();
                callout.setLocation(point);
                callout.setContent(calloutContent);
                callout.show(calloutContent, point);
                // The dialog closes only after the marker and callout have been placed.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void query() {
        // Closes any open callout, such as a measurement readout, before searching.
        mapView.getCallout().dismiss();

        Map<String, String> params = new HashMap<>();

        // Only keyWord and pointLonlat vary; every other request field is a fixed literal in this
        // string.
        String postStr = "{\"keyWord\":\"" + keyWord +
                "\",\"level\":\"15\",\"mapBound\":\"116.40466,39.90684,116.45016,39.93138\",\"queryType\":\"3\",\"pointLonlat\":\""
                + pointLonlat + "\",\"queryRadius\":\"1000\",\"count\":\"20\",\"start\":\"0\"}";
        // 上述字串需进行url_encode 处理
        String url = ConfigManager.getInstance().getAqServer() + "/query.shtml" + "?postStr=" + Uri.encode(postStr) + "&type=query&tk=YOUR_TIANDITU_KEY";
        // Uri.encode percent-encodes the braces, quotes and commas so the whole JSON travels as a
        // single postStr query value.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // A missing "pois" key, or any item without one of the six keys read below,
                    // aborts parsing and sends the FAIL message "JSONException".
                    JSONArray pois = jsonObject.getJSONArray("pois");
                    for (int i = 0; i < pois.length(); i++) {
                        // Each array element is turned back into text and parsed again as its own
                        // JSONObject.
                        String poi = pois.get(i).toString();
                        LogUtils.debug(TAG, poi);
                        JSONObject json2 = new JSONObject(poi);
                        PoiResultInfo queryResult = new PoiResultInfo();
                        queryResult.setName(json2.getString("name"));
                        queryResult.setAddress(json2.getString("address"));
                        queryResult.setPhone(json2.getString("phone"));
                        queryResult.setLonlat(json2.getString("lonlat"));
                        queryResult.setDistance(json2.getString("distance"));
                        queryResult.setHotPointID(json2.getString("hotPointID"));
                        list.add(queryResult);
                    }
                    // SUCCESS is also sent for an empty "pois" array, in which case the dialog
                    // opens with no entries.
                    handler.sendEmptyMessage(SUCCESS);

                } catch (JSONException e) {
                    Message msg = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMessage) {
                // Network failures follow the same FAIL path as parse errors, so both end in a
                // toast.
                Message msg = MessageUtils.create(errorMessage, FAIL);
                handler.sendMessage(msg);
            }
        }, url);

    }
}
