/*
 * Hosts one report form at a time and submits it with photos and an address. The launching
 * intent's report_type picks one of the six forms in fragments, keyed 1 to 6, and the top spinner
 * can switch forms later. showFragment hides the current form and then shows or adds the next,
 * tagged by class name. Camera photos are collected in files and previewed in photo_ll. Pressing
 * report asks the current form for its map, adds the plan number and location text, and posts
 * everything; the result returns through handler, which shows a toast and closes the loading
 * dialog.
 */
package cn.galdano.water.report;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.location.LocationUtils;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.tianditu.TiandituAPI;
import cn.galdano.water.tianditu.TiandituResult;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportActivity extends Activity implements View.OnClickListener{
    private static final String TAG = "ReportActivity";
    /**
     * Codes the network callbacks send to handler; the callbacks in report only send these codes.
     */
    private static final int REPORT_SUCCESS = 123;
    private static final int REPORT_FAIL = -123;
    private FragmentManager manager;
    /**
     * A placeholder that is not one of the forms, so the first showFragment call always sees a
     * different fragment and adds the chosen form.
     */
    private ReportBaseFragment currentFragment =new ReportBaseFragment();
    private HashMap<Integer,ReportBaseFragment> fragments = new HashMap<>();
    private int index;
    private ArrayAdapter adapter;
    private TextView title;
    /**
     * Captured photo files in capture order; report uploads all of them, and this activity only
     * appends to the list.
     */
    private List<File> files = new ArrayList<>();
    private final int TAKE_PHOTO =111;
    /**
     * Path of the photo the camera is writing, kept across recreation so onActivityResult can
     * still find the file.
     */
    private String photoPath;
    private LinearLayout photo_ll;
    private TextView location;
    /**
     * Created with the activity on the main thread, so handleMessage runs there and can show
     * toasts and dismiss dialog whichever thread the HTTP callbacks use.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case REPORT_SUCCESS:{
                    ToastUtils.showToast("上报成功");
                    dialog.dismiss();
                    break;
                }
                case REPORT_FAIL:{
                    ToastUtils.showToast("上报失败");
                    dialog.dismiss();
                    break;
                }
            }
        }
    };
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores photoPath first, because the camera app can cause this activity to be destroyed
        // and recreated before the capture result arrives.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_report);
        initView();
        initFragments();
    }

    private void initView() {
        // Defaults to 0 when the extra is absent; the keys that name forms are 1 to 6.
        index = getIntent().getIntExtra("report_type",0);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText(Constant.reportType.get(index));

        // The spinner texts must equal values in Constant.reportType for a selection to switch
        // forms.
        adapter = ArrayAdapter.createFromResource(
                this, R.array.report_type, R.layout.spinner_item);
        // 设置弹出时的布局
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        Spinner spinner = (Spinner) findViewById(R.id.spinner_reason_type);
        spinner.setAdapter(adapter);
        spinner.setSelection(0, true);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        Button report = (Button) findViewById(R.id.report);
        report.setOnClickListener(this);
        RelativeLayout add = (RelativeLayout)findViewById(R.id.add_photo);
        add.setOnClickListener(this);
        photo_ll = (LinearLayout) findViewById(R.id.photo_content);

        location = (TextView) findViewById(R.id.location);
        LinearLayout location_ll = (LinearLayout) findViewById(R.id.location_ll);
        location_ll.setOnClickListener(this);
    }

    private void initFragments(){
        WZReport wz = new WZReport();
        YHReport yh = new YHReport();
        JSReport js = new JSReport();
        XCReport xc = new XCReport();
        GDReport gd = new GDReport();
        QXReport qx = new QXReport();
        fragments.put(1,wz);
        fragments.put(2,yh);
        fragments.put(3,js);
        fragments.put(4,xc);
        fragments.put(5,gd);
        fragments.put(6,qx);
        manager = getFragmentManager();
        // Swaps in any fragments the FragmentManager restored after recreation before one is
        // shown, so showFragment finds them already added. setValue during entrySet iteration is
        // allowed for HashMap.
        for (Map.Entry<Integer, ReportBaseFragment> entry : fragments.entrySet()) {
            entry.setValue(restored(entry.getValue()));
        }
        showFragment(fragments.get(index));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture for TAKE_PHOTO adds a preview and a file; a cancelled capture
        // leaves files unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == TAKE_PHOTO){
                Bitmap bm = ImageUtils.getSmallBitmap(photoPath);
                LogUtils.debug(TAG,""+(bm == null));
                addImg(bm);
                File file = new File(photoPath);
                files.add(file);
            }
        }
    }

    private void addImg(Bitmap bm){
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bm);
        // Each preview is 100dp square with 10dp margins on every side and is cropped to fill;
        // ConvertUtils turns dp into pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ConvertUtils.dp2px(100),ConvertUtils.dp2px(100));
        int m = ConvertUtils.dp2px(10);
        params.setMargins(m,m,m,m);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo_ll.addView(imageView,params);
    }

    public void takePhoto(){
        File defaultPathFile = new File(Constant.photo_path);
        if (!defaultPathFile.exists()) {
            defaultPathFile.mkdirs();
        }
        // The file name is the current time in milliseconds plus ".jpg". photoPath and out name
        // the same file, e.g. photo_path + "/123.jpg".
        String filename = System.currentTimeMillis()+".jpg";
        photoPath = Constant.photo_path +"/"+ filename;
        File out = new File(Constant.photo_path, filename);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileUtils.getUriForFile(out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * After a rotation, returns the restored form of the fresh one's class instead, and takes it as
     * current when it is shown, so fresh forms are not added over the restored ones.
     */
    private ReportBaseFragment restored(ReportBaseFragment fresh) {
        ReportBaseFragment restored = (ReportBaseFragment) manager.findFragmentByTag(fresh.getClass().getName());
        if (restored != null && !restored.isHidden()) currentFragment = restored;
        return restored != null ? restored : fresh;
    }

    private void showFragment(ReportBaseFragment fragment) {
        //判断到底显示哪个碎片
        if(currentFragment!= fragment){
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = fragment;
            // Forms are added once and afterwards only hidden and shown, so each keeps its entered
            // text while another form is visible.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fragment_report, fragment, fragment.getClass().getName()).
                        show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.report:{
                // The current form builds its map at click time, so the map reflects the spinners
                // and text fields as they are now.
                report(currentFragment.getData(),files);
                break;
            }
            case R.id.add_photo:{
                takePhoto();
                break;
            }
            case R.id.location_ll:{
                loadLocation();
                break;
            }
        }
    }

    private void loadLocation() {
        // When no position is available, the address line is left as it is.
        double[] dots = LocationUtils .getLonAndLat(getApplication());
        if(dots == null ){
            LogUtils.debug(TAG,"lonAndLat is null");
            return;
        }
        // Passes dots[0] and dots[1] in the order getLonAndLat returns them. On success, the
        // geocoded address replaces the location text, which report later sends.
        TiandituAPI.instance().queryGeocoder(getApplication(), dots[0], dots[1], new TiandituAPI.ResultListener() {
            @Override
            public void success(TiandituResult o) {
                location.setText(o.getAddressComponent().getAddress());
            }
        });
    }

    protected void report(Map<String,String> map,List<File> files) {
        // The optional "order" extra is sent as plan_number only when it is non-empty.
        String number = getIntent().getStringExtra("order");
        if(!TextUtils.isEmpty(number)){
            map.put("plan_number",number);
        }
        // When non-empty, the location text overwrites any address key the form put in the map.
        String address = location.getText().toString();
        if(!TextUtils.isEmpty(address)){
            map.put("address",address);
        }
        // A new loading dialog opens for each submission and stays until handler dismisses it;
        // touches outside it do not close it.
        dialog = new LoadingDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Posts to the configured server's /report/postsave path with the stored token, the form
        // fields and every file in files.
        String urlStr = ConfigManager.getInstance().getDServer()+"/report/postsave";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");

        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String responseStr) {
                handler.sendEmptyMessage(REPORT_SUCCESS);
            }

            @Override
            public void fail(String msg) {

                handler.sendEmptyMessage(REPORT_FAIL);
            }
        }, urlStr, token, map, files);
    }
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Sets the title to the chosen text and shows the form whose Constant.reportType value
            // equals it. Text with no matching value changes only the title.
            String content = (String)adapter.getItem(position);
            title.setText(content);
            for (Map.Entry<Integer, String> entry :
                    Constant.reportType.entrySet()) {
                if(entry.getValue().equals(content)) {
                    showFragment(fragments.get(entry.getKey()));
                    currentFragment = fragments.get(entry.getKey());
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
