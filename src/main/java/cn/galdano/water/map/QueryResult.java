/*
 * Runs a keyword POI search around a point and shows the hits in a PoiResultDialog. When a row is
 * tapped, it drops a marker and a callout there and moves the map to it. query sends one GET; the
 * response callback parses the "pois" array into list and posts SUCCESS or FAIL to handler.
 * handleMessage then shows either the dialog or a toast. handler uses the no-argument Handler
 * constructor, so it is tied to the looper of the thread that builds the QueryResult, and the
 * dialog and toast run on that thread. list is shared: the callback fills it and the dialog reads
 * it.
 */
package cn.galdano.water.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.map.entity.PoiResultInfo;
import cn.galdano.water.okhttp.HttpCallback;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询回调结果
 */

@SuppressWarnings("ALL")
public class QueryResult {

    public static final String TAG = "QueryResult";
    /**
     * These two values only tell apart the message kinds handled below; any other what is ignored.
     */
    public static final int SUCCESS = 123;
    public static final int FAIL = -123;

    private Context context;

    private MapView mapView;

    private String keyWord;

    /**
     * Inserted into the request JSON unchanged.
     */
    private String pointLonlat;

    /**
     * Appended to by each parse and handed to the dialog as the same object, so dialog positions
     * index into it.
     */
    private List<PoiResultInfo> list = new ArrayList<>();

    QueryResult(Context context, MapView mapView, String keyWord, String pointLonlat) {
        this.mapView = mapView;
        this.context = context;
        this.keyWord = keyWord;
        this.pointLonlat = pointLonlat;
    }

    /**
     * Created during construction, so the constructing thread must have a Looper or construction
     * throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case FAIL:
                    // FAIL messages carry their text in obj, which is cast to String here.
                    String s = (String) msg.obj;
                    ToastUtils.showToast(s);
                    break;
                case SUCCESS:
                    showDialog();
                    break;
                default:
                    break;
            }
        }
    };

    private void showDialog() {
        final PoiResultDialog poiResultDialog = new PoiResultDialog(context, list);
        poiResultDialog.setOnclickListener(new PoiResultDialog.OnDialogClickListener() {
            @Override
            public void click(int position) {
                // lonlat holds longitude and latitude separated by a space; for example "116.4
                // 39.9" gives lon 116.4 and lat 39.9. A value without a space makes split[1]
                // throw.
                String s = list.get(position).getLonlat();
                String[] split = s.split(" ");

                //科学计数法处理
                double lon = ConvertUtils.scienceString2double(split[0]);

                double lat = ConvertUtils.scienceString2double(split[1]);

                Point point = new Point(lon, lat, SpatialReferences.getWgs84());

                //标注图标
                InputStream markerStream = context.getResources().openRawResource(R.drawable.maker);
                // BitmapDrawable decodes the stream in its constructor, so the stream can be
                // closed right afterwards; errors on close are ignored.
                PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(new BitmapDrawable(markerStream));
                try {
                    markerStream.close();
                } catch (IOException ignored) {
                }
                Graphic graphic = new Graphic(point, pictureMarkerSymbol);
                // Each tap adds a new overlay with one marker, so markers from earlier taps stay
                // on the map.
                GraphicsOverlay graphicsOverlay = new GraphicsOverlay();
                graphicsOverlay.getGraphics().add(graphic);

                //移动视角
                mapView.setViewpointCenterAsync(point, 2500);
                mapView.getGraphicsOverlays().add(graphicsOverlay);

                //callout
                TextView calloutContent = new TextView(context);
                calloutContent.setTextColor(Color.BLACK);
                calloutContent.setSingleLine();
                calloutContent.setText(list.get(position).getName());
                Callout callout = mapView.getCallout();
                callout.setLocation(point);
                callout.setContent(calloutContent);
                // Places the callout at the point, showing the single-line name.
                callout.show(calloutContent, point);

                // The dialog is dismissed only after the map has been updated.
                poiResultDialog.dismiss();
            }
        });

        poiResultDialog.show();

    }

    /**
     * poi查询
     */
    public void query() {

        // Closes any callout left from an earlier pick before the new search starts.
        mapView.getCallout().dismiss();

        HashMap<String, String> params = new HashMap<>();
        // keyWord and pointLonlat are spliced into the JSON text as given. The fixed fields ask
        // for up to 20 results starting at 0, with queryRadius 1000.
        String str = "{\"keyWord\":\"" + keyWord
                + "\",\"level\":\"15\",\"mapBound\":\"116.40466,39.90684,116.45016,39.93138\",\"queryType\":\"3\",\"pointLonlat\":\"" + pointLonlat
                + "\",\"queryRadius\":\"1000\",\"count\":\"20\",\"start\":\"0\"}";


        // The JSON text is appended to the query string as is.
        String posStr = ConfigManager.getInstance().getDServer() + "/query.shtml?postStr=" + str + "&type=query&tk=YOUR_TIANDITU_KEY";

        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONArray throws if "pois" is missing, which leads to the FAIL branch
                    // with no results added.
                    JSONArray pois = jsonObject.getJSONArray("pois");
                    for (int i = 0; i < pois.length(); i++) {
                        // Each element is turned into text, logged, and parsed again as its own
                        // object.
                        String json = pois.get(i).toString();
                        LogUtils.debug(TAG, json);
                        JSONObject jsonObject1 = new JSONObject(json);
                        PoiResultInfo info = new PoiResultInfo();
                        // Every field is read with getString, so a hit missing any of these keys
                        // throws, stops the loop and sends FAIL. Hits added before that point stay
                        // in list.
                        info.setName(jsonObject1.getString("name"));
                        info.setAddress(jsonObject1.getString("address"));
                        info.setPhone(jsonObject1.getString("phone"));
                        info.setLonlat(jsonObject1.getString("lonlat"));
                        info.setDistance(jsonObject1.getString("distance"));
                        info.setHotPointID(jsonObject1.getString("hotPointID"));
                        list.add(info);
                    }
                    // Sent only after the whole array is parsed; the dialog is shown from
                    // handleMessage, not here.
                    handler.sendEmptyMessage(SUCCESS);
                } catch (JSONException e) {
                    Message message = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String errorMessage) {
                // The error text travels in the message so handleMessage can show it as a toast.
                Message message = MessageUtils.create(errorMessage, FAIL);
                handler.sendMessage(message);
            }
        }, posStr);
    }

}
