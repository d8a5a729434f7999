/*
 * Collects camera photos and a geocoded address on one screen. Tapping the add-photo area builds a
 * timestamped path under Constant.photo_path, stores it in photoPath and launches the camera with
 * that file as output. When the camera returns OK, onActivityResult reads the same photoPath,
 * shows a thumbnail and records the File in files. photoPath is saved and restored because the
 * activity can be recreated while the camera is in front. Tapping the location row reads device
 * coordinates and fills the location label from a Tianditu reverse-geocoding result.
 */
package cn.galdano.water.aq.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.location.LocationUtils;
import cn.galdano.water.config.Constant;
import cn.galdano.water.tianditu.TiandituAPI;
import cn.galdano.water.tianditu.TiandituResult;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataUploadActivity extends Activity implements View.OnClickListener {
    /**
     * Request code shared by startActivityForResult in takePhoto and the switch in
     * onActivityResult; results with any other request code are ignored.
     */
    private final int TAKE_PHOTO = 111;
    private static final String TAG = "DataUploadActivity";
    private LinearLayout photo_ll;
    private String photoPath;
    /**
     * Holds one File for each photo the camera returned OK, in capture order; nothing in this
     * class removes entries.
     */
    private List<File> files = new ArrayList<>();
    private TextView location;
    private TiandituResult tiandituAddress = new TiandituResult();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this restore, a recreated activity would reach onActivityResult with photoPath
        // null and could not locate the new photo.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_data_upload);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    private void initView() {
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("数据上传");
        ((RelativeLayout) findViewById(R.id.add_photo)).setOnClickListener(this);
        photo_ll = findViewById(R.id.photo_content);
        ((Button) findViewById(R.id.report_upload)).setOnClickListener(this);
        location = findViewById(R.id.location);
        ((LinearLayout) findViewById(R.id.location_ll)).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture adds no thumbnail and no entry to files.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                    LogUtils.debug(TAG, (bitmap == null) + "");
                    addImg(bitmap);
                    File file = new File(photoPath);
                    files.add(file);
                    break;
            }
        }
    }

    private void addImg(Bitmap bitmap) {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);

        // Each thumbnail is a 100 dp square with 10 dp on every side, so two neighbouring
        // thumbnails sit 20 dp apart (10 + 10).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
        int margin = ConvertUtils.dp2px(10);
        params.setMargins(margin, margin, margin, margin);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo_ll.addView(imageView, params);
    }

    public void takePhoto() {
        File path = new File(Constant.photo_path);
        if (!path.exists()) {
            path.mkdirs();
        }
        String name = System.currentTimeMillis() + ".jpg";
        // The string kept in photoPath and the File built next point at the same location; only
        // the string survives recreation and is read back in onActivityResult.
        photoPath = Constant.photo_path + "/" + name;

        File file = new File(Constant.photo_path, name);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // With EXTRA_OUTPUT set, the camera writes the full image to this URI, which is why
        // onActivityResult decodes from photoPath instead of reading the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_photo:
                takePhoto();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.location_ll:
                loadLocation();
                break;
            case R.id.report_upload:
                ToastUtils.showToast("上报成功");
                break;
        }
    }

    private static final int QUERY_ADDRESS_SUCCESS = 1234;
    private static final int QUERY_ADDRESS_FAIL = -1234;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QUERY_ADDRESS_FAIL:
                    ToastUtils.showToast("逆地理编码查询失败");
                    break;
                case QUERY_ADDRESS_SUCCESS:
                    location.setText(tiandituAddress.getAddressComponent().getAddress());
                    break;
            }
        }
    };

    private void loadLocation() {
        double[] lonAndLat = LocationUtils.getLonAndLat(getApplication());
        // With no coordinates, the method logs and returns, leaving the label unchanged and
        // sending no geocoder request.
        if (lonAndLat == null) {
            LogUtils.debug(TAG, "lonAndLat is null");
            return;
        }
        // Elements 0 and 1 are passed in that order, and the label is updated in the success
        // callback from the result's address component.
        TiandituAPI.instance().queryGeocoder(getApplication(), lonAndLat[0], lonAndLat[1], new TiandituAPI.ResultListener() {
            @Override
            public void success(TiandituResult result) {
                location.setText(result.getAddressComponent().getAddress());
            }
        });
    }
}
