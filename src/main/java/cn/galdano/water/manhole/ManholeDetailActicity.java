/*
 * Shows one manhole cover from the intent on a Tianditu web-tiled map, with a marker and a status
 * callout, and offers buttons to play a video, open a bottom detail popup, edit the record or
 * delete it. onCreate reads the entity and an optional displacement string, wires the views,
 * builds the basemap and posts INITMAP to a handler. The handler runs after onCreate returns; it
 * sets the map, centres it and draws the marker. A non-empty displacement starts a one-second
 * runnable that redraws the marker with an alternating icon and the movement callout; otherwise
 * the marker is drawn once. onDestroy stops that runnable and closes the popup.
 */
package cn.galdano.water.manhole;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.manhole.entity.ManholeEntity;
import cn.galdano.water.tianditu.TiandituFactory;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.video.VideoDetailActivity;
import cn.galdano.water.video.VideoInfo;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import java.util.HashMap;
import java.util.Map;

public class ManholeDetailActicity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ManholeDetailActicity";
    ImageView back;
    TextView title;
    ImageView menu;
    MapView mapview;
    ImageView enlarge;
    ImageView reduce;
    TextView vedio_manhole_adh;
    TextView detail_adh;
    TextView modify_manhole;
    TextView delete_manhole;
    private Basemap mBasemap;
    private GraphicsOverlay overlay;
    private ManholeEntity rainFall;
    private ArcGISMap gisMap;
    TextView calloutContent = null;
    private WindowManager.LayoutParams parms;
    private PopupWindow popupWindow;
    /**
     * Message code that the handler treats as the signal to attach the basemap and start drawing.
     */
    private final int INITMAP = 33333;
    /**
     * Mode passed to AddManholeDialog.setType so that the dialog edits the current record.
     */
    private final int MODIFYTYPE = 2;

    /**
     * If the intent has no displacement extra this becomes null; null and empty both lead to a
     * single static draw, and any other text starts the blinking loop.
     */
    private String displacement = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_hole);
        initData();
        initView();
    }

    protected void initData() {
        // The intent must carry a ManholeEntity under rail_data; without it the next line fails on
        // getLng.
        rainFall = getIntent().getParcelableExtra("rail_data");
        displacement = getIntent().getStringExtra("displacement");
        double lng = rainFall.getLng();
        double lat = rainFall.getLat();
        // Every callout reuses this WGS84 point, while each marker builds its own point from the
        // entity.
        point = new Point(lng, lat, SpatialReferences.getWgs84());
        LogUtils.debug(TAG,"displacement:"+displacement);
    }

    protected void initView() {
        // initTitle reads rainFall, so initData has to run before this.
        initTitle();
        initview();
        initTianditu();
        // The overlay is added here, before the INITMAP message can be handled, so showDevice
        // finds it in place.
        overlay = new GraphicsOverlay();
        mapview.getGraphicsOverlays().add(overlay);

        reduce.setOnClickListener(this);
        enlarge.setOnClickListener(this);
    }

    private void initview() {
        this.vedio_manhole_adh.setOnClickListener(this);
        this.detail_adh.setOnClickListener(this);
        this.modify_manhole.setOnClickListener(this);
        this.delete_manhole.setOnClickListener(this);

        parms = getWindow().getAttributes();
        // A single TextView is created once and reused as the callout content on every redraw.
        calloutContent = new TextView(getApplicationContext());
        calloutContent.setTextColor(Color.BLACK);
        calloutContent.setSingleLine();
    }

    protected void initTitle() {
        back.setOnClickListener(this);
        title.setText(rainFall.getAddress() + "井盖");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                finish();
                break;
            case R.id.vedio_manhole_adh:
                VideoInfo videoInfo = new VideoInfo(1000, "井盖",
                        "", "", "", "", "", "", "", "", "","",
                        "", "",ConfigManager.getInstance().getDServer() + "/video/DFLW001-W002.mp4","",false);
                Bundle bundle = new Bundle();
                bundle.putParcelable("video_info", videoInfo);
                Intent intent = new Intent(ManholeDetailActicity.this, VideoDetailActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.detail_adh:
                popup(detail_adh);
                break;
            case R.id.modify_manhole:
                // Overriding updateEditContent lets the dialog return the edited record; the title
                // is refreshed and rainFall replaced, so later edits, deletes and ticks use the
                // new values.
                final AddManholeDialog d1 = new AddManholeDialog(this){
                    @Override
                    public void updateEditContent(ManholeEntity manholeEntity) {
                        title.setText(manholeEntity.getAddress() + "井盖");
                        rainFall = manholeEntity;
                    }
                };
                d1.show();
                // The dialog is sized after show(), as is the delete dialog below.
                setDialogSize(d1);
                d1.setType(MODIFYTYPE,rainFall);
                break;
            case R.id.delete_manhole:
                final DeleteManholeDialog deleteManholeDialog = new DeleteManholeDialog(this);
                deleteManholeDialog.show();
                setDialogSize(deleteManholeDialog);
                // The dialog receives the address to display, the record id and this activity.
                deleteManholeDialog.setContent(""+rainFall.getAddress(),rainFall.getId(),this);
                break;
            case R.id.enlarge:
                // Multiplying the scale by 2/3 shows a smaller area: from 120000 the new scale is
                // 80000.
                mapview.setViewpointScaleAsync(mapview.getMapScale() * 2 / 3);
                break;
            case R.id.reduce:
                // Multiplying by 3/2 shows a larger area: from 120000 the new scale is 180000.
                mapview.setViewpointScaleAsync(mapview.getMapScale() * 3 / 2);
                break;
        }
    }
    public void setDialogSize(Dialog dialog) {
        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // On a display 1080 pixels wide the dialog becomes 864 pixels wide; its height is left
        // unchanged.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
    }
    @Override
    public void onResume() {
        super.onResume();
        mapview.resume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mapview.pause();
    }
    @Override
    public void onDestroy () {
        // The map is disposed before the field is cleared, and the blink runnable is removed so
        // that no later tick reaches the map.
        mapview.dispose();
        super.onDestroy();
        mapview = null;
        handlerThread.removeCallbacks(runnable);
        // Restores the window alpha if the popup is still open.
        dismiss();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 添加天地图底图
     */
    private void initTianditu() {
        // The vector tile layer is the base, and the Chinese annotation layer is stacked above it
        // in the same basemap.
        WebTiledLayer vector = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.
                LayerType.TIANDITU_VECTOR_MERCATOR);
        mBasemap = new Basemap(vector);
        WebTiledLayer vector_anno = TiandituFactory.CreateTianDiTuTiledLayer(TiandituFactory.
                LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
        mBasemap.getBaseLayers().add(vector_anno);
        gisMap = new ArcGISMap();
        if (mBasemap != null) {
            // Map setup goes through the handler, so it runs on a later pass of the looper, after
            // onCreate has returned.
            handler.sendEmptyMessage(INITMAP);
        }
    }

    /**
     * 对地图中心点初始化
     */
    private void initCenter(ArcGISMap map) {
        String s_lng = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lng");
        String s_lat = ConfigManager.getInstance().getDSpUtils().getStringFromSP("lat");
        // parseDouble throws if the stored lng or lat is missing or not numeric, and then the map
        // is never set.
        double lng = Double.parseDouble(s_lng);
        double lat = Double.parseDouble(s_lat);
        // The initial view is centred on the stored coordinates at scale 120000, not on this
        // manhole; showCallout recentres on the manhole afterwards.
        map.setInitialViewpoint(new Viewpoint(new Point(
                lng, lat,
                SpatialReferences.getWgs84()), 120000));
        mapview.setMap(map);
    }

    /**
     * 显示井盖状态气泡
     */
    private void showCallout(String mId, Point point, int flag) {
        ManholeEntity rainFallEntity = ManholeManager.getInstance().getManhole(mId);
        if (rainFallEntity != null) {
            calloutContent.setText("井盖移动");
        }else {
            calloutContent.setText("正常");
        }
        // Positive flags from the blinking loop show the movement text; the one-off draw passes -1
        // and gets the normal text.
        if (flag > 0) {
            calloutContent.setText("井盖发生移动");
        } else {
            calloutContent.setText("正常");
        }
        Callout mCallout = mapview.getCallout();
        mCallout.setLocation(point);
        mCallout.setContent(calloutContent);
        // The callout is shown at the manhole's point, and the view then recentres there at scale
        // 5000, so each tick brings the view back to the manhole.
        mCallout.show(calloutContent, point);
        mapview.setViewpointCenterAsync(point, 5000);
    }
    private Point point;
    /**
     * Tick counter for the blinking loop; it only increases, and its parity chooses the marker
     * icon.
     */
    private int flag = 0;

    /**
     * 将设备添加至地图中
     */
    private void showDevice(int flag) {
        // Clearing first keeps a single marker on the overlay, and the old callout is dismissed
        // before the new state is shown.
        this.clearOverlay();
        mapview.getCallout().dismiss();
        // 向图层中添加点
        this.drawOverLay(this.intRainFallGraphic(rainFall,flag));
    }
    /**
     * 向覆盖物上添加点
     */
    private void drawOverLay(Graphic graphic) {
        overlay.getGraphics().add(graphic);
    }

    /**
     * 清空覆盖物
     */
    private void clearOverlay() {
        overlay.getGraphics().clear();
    }
    /**
     * 生成Graphic实例
     */
    private Graphic intRainFallGraphic(ManholeEntity manholeEntity,int flag) {
        double lng = manholeEntity.getLng();
        double lat = manholeEntity.getLat();
        Point point = new Point(lng, lat, SpatialReferences.getWgs84());
        PictureMarkerSymbol symbol = null;
        // Positive flags alternate the icons: flag 1 uses rainfall4, flag 2 rainfall1, flag 3
        // rainfall4, so the marker switches every second; zero or negative flags use rainfall1.
        if (flag > 0) {
            if(flag % 2 == 0)
                symbol = getPictureMarkerSymbol(R.drawable.rainfall1);
            else
                symbol = getPictureMarkerSymbol(R.drawable.rainfall4);
        } else {
            symbol = getPictureMarkerSymbol(R.drawable.rainfall1);
        }
        Map<String, Object> attrs = new HashMap<String, Object>();
        // The phone id is attached as the marker's only attribute, under the key phone.
        attrs.put("phone", manholeEntity.getPhoneid());
        return new Graphic(point, attrs, symbol);
    }
    private PictureMarkerSymbol getPictureMarkerSymbol(int resId) {
        // A zero resource id yields no symbol.
        if (resId == 0)
            return null;
        Bitmap bmp;
        bmp = BitmapFactory.decodeResource(getResources(), resId);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bmp);
        PictureMarkerSymbol markerSymbol = new PictureMarkerSymbol(drawable);
        // The value 40 is passed through px2dp before it becomes the symbol's height and width.
        markerSymbol.setHeight(ConvertUtils.px2dp(40));
        markerSymbol.setWidth(ConvertUtils.px2dp(40));
        return markerSymbol;
    }
    private Handler handlerThread = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The counter is incremented before drawing, so the first tick uses flag 1.
            flag += 1;
            showDevice(flag);
            showCallout(rainFall.getPhoneid(),point,flag);
            // Re-posting itself makes this runnable run every second until onDestroy removes it.
            handlerThread.postDelayed(this,1000);
        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == INITMAP) {
                gisMap.setBasemap(mBasemap);
                initCenter(gisMap);
                if (rainFall != null) {
                    // A non-empty displacement starts the one-second loop; otherwise the marker
                    // and callout are drawn once with flag -1.
                    if(!TextUtils.isEmpty(displacement)) {
                        handlerThread.post(runnable);
                    }else {
                        showDevice(-1);
                        showCallout(rainFall.getPhoneid(),point,-1);
                    }
                }
            }
        }
    };

    private void popup(View view) {
        if (popupWindow == null) {
            initPopup();
        }
        // The flag stops a second tap from dimming the window and showing the popup again while it
        // is already open.
        if (!mIsShowing) {
            // Dims the activity window to 0.3 alpha behind the popup; dismiss sets it back to 1.0.
            parms.alpha = 0.3f;
            getWindow().setAttributes(parms);
            popupWindow.showAtLocation((View) findViewById(R.id.manhoe_detail_ly), Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
        }
    }

    private boolean mIsShowing = false;

    private void initPopup() {
        View view = View.inflate(this, R.layout.popu_manhole_ly, null);
        ImageView close_img = view.findViewById(R.id.close_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The popup spans the full width and has a fixed height of 100 pixels.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 100);
        popupWindow.setTouchable(true);
        // Outside touches do not close the popup; the close image, the back button and onDestroy
        // close it through dismiss.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.anim_manhole_bottombar);
        mIsShowing = false;
    }

    private void dismiss() {
        // Does nothing unless a popup exists and is showing, so repeated calls have no further
        // effect.
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
            parms.alpha = 1.0f;
            getWindow().setAttributes(parms);
        }
    }

}
