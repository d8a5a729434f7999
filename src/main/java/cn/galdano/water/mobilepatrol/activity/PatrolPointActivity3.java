/*
 * Shows one patrol point as a vertical list of rows, with devices first and surroundings after
 * them. Each row is a ViewControl built in addView and stored in layoutArray under its list
 * position. initData hands the point id, point status and task id from the launching Intent to
 * PatrolPointPresenter3; start asks the presenter to load, and its showData callback builds the
 * rows. Camera and gallery results come back through onActivityResult, which uses the remembered
 * position to give the image path to the row and a re-encoded JPEG file to the presenter's
 * per-device or per-surrounding photo lists. The ok button either submits, after a confirm dialog,
 * by copying every row's ReportInfo into the presenter's report maps and calling report, or, while
 * the presenter status is 3, switches every row and the presenter to status 2 for editing.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract3;
import cn.galdano.water.mobilepatrol.entity.DeviceReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.entity.SurReportInfo;
import cn.galdano.water.mobilepatrol.presenter.PatrolPointPresenter3;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description: (巡更点流程界面)
 */
public class PatrolPointActivity3 extends BaseActivity<PatrolPointPresenter3> implements View.OnClickListener, BaseView, PatrolPointContract3.View {
    /**
     * Tag passed to every LogUtils.debug call in this class.
     */
    public static final String TAG = "PatrolPointActivity";
    /**
     * These fields are assigned by PatrolPointActivity3_ViewBinding from the views with matching
     * ids and set back to null on unbind, so they hold views only while bound.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;
    @BindView(R.id.layout)
    RelativeLayout layout;

    /**
     * Request codes matched in onActivityResult; a row's callback must pass one of these for its
     * result to be handled.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    /**
     * Rows keyed by list position: devices take keys 0 to devices.size()-1 and surroundings
     * follow.
     */
    private SparseArray<ViewControl> layoutArray = new SparseArray<>();
    /**
     * Row position of the most recent camera or gallery launch. It is set in the row callback and
     * read in onActivityResult, and each new launch overwrites it.
     */
    int position;

    public PatrolPointActivity3() {
    }

    @Override
    public int setLayoutResource() {
        // ADJUST_PAN pans the window rather than resizing it when the soft keyboard opens, so the
        // row list keeps its size while a remark is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_patrol_order_1;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PatrolPointPresenter3();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Each extra falls back to 0 when the Intent does not carry it.
        int id = intent.getIntExtra("point_id", 0);

        int point_status = intent.getIntExtra("point_status", 0);

        int task_id = intent.getIntExtra("task_id", 0);
        // The presenter takes the task id as text, so an id of 42 becomes "42".
        String taskID = "" + task_id;

        int status = intent.getIntExtra("status", 0);
        // This reads the Intent's status, not the presenter's, and only hides the ok button;
        // onClick separately branches on mPresenter.getStatus().
        if (status == 3) {
            ok.setVisibility(View.GONE);
        }
        mPresenter.setPointID(id);

        mPresenter.setPoint_status(point_status);

        mPresenter.setTask_id(taskID);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        ok.setOnClickListener(this);
        int point_status = mPresenter.getPoint_status();
        // A point_status of 1 shows "未完成", 2 shows "进行中", and any other value, including the
        // default 0, shows "已完成". The button reads "确定" for 1 and 2 and "编辑" otherwise.
        status_tv.setText(point_status == 1 ? "未完成" : point_status == 2 ? "进行中" : "已完成");
        ok.setText(point_status == 1 ? "确定" : point_status == 2 ? "确定" : "编辑");

    }

    @Override
    protected void start() {
        mPresenter.loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // With presenter status 3 the tap only switches to editing: the label becomes
                // "确定", each row and the presenter move to status 2, and because the status is
                // then no longer 3, the next tap submits.
                if (mPresenter.getStatus() != 3) {
                    report();
                } else {
                    setBtnText("确定");
                    for (int i = 0; i < layoutArray.size(); i++) {
                        layoutArray.valueAt(i).setStatus(2);
                    }
                    mPresenter.setStatus(2);
                }

                break;

        }
    }

    /**
     * Maps a list position to either a device or a surrounding. With 3 devices, position 2 is
     * devices.get(2) with type 1, and position 4 is surroundings.get(1) with type 2.
     */
    private void addView(int position) {
        ViewControl.ViewInfo info = new ViewControl.ViewInfo();
        ReportInfo reportInfo = new ReportInfo();
        List<SurDeviceInfo.device> devices = mPresenter.getDevices();
        List<SurDeviceInfo.Surrounding> surroundings = mPresenter.getSurroundings();
        if (position < devices.size()) {
            info.setTitle(mPresenter.getDevices().get(position).getName());
            info.setPosition(position);
            info.setStatus(mPresenter.getStatus());
            info.setType(1);
        } else {
            info.setTitle(surroundings.get(position - mPresenter.getDevices().size()).getType());
            info.setPosition(position);
            info.setStatus(mPresenter.getStatus());
            info.setType(2);

        }

        //加载已上报数据,展示在该页面
        if (mPresenter.getStatus() == 3) {
            if (position < devices.size()) {
                SurDeviceInfo.device de = devices.get(position);
                //已上报的设备数据
                List<DeviceReportInfo> report = mPresenter.getReportInfo().getDevices();
                for (int j = 0; j < report.size(); j++) {
                    DeviceReportInfo deviceReportInfo = report.get(j);
                    if (deviceReportInfo.getDevice_id() == de.getId()) {
                        reportInfo.setSituation(deviceReportInfo.getSituation());
                        reportInfo.setId(deviceReportInfo.getId());
                        reportInfo.setStatus(deviceReportInfo.getStatus());
                        reportInfo.setRemark(deviceReportInfo.getRemark());
                        String pics = deviceReportInfo.getPics();
                        // Saved pictures arrive as a JSON array string and are turned into a
                        // List<String> for the row.
                        List<String> list = new Gson().fromJson(pics, new TypeToken<List<String>>() {
                        }.getType());
                        reportInfo.setPics(list);
                    }
                }

            } else {
                SurDeviceInfo.Surrounding surrounding = surroundings.get(position - devices.size());
                List<SurReportInfo> report = mPresenter.getReportInfo().getSurroundings();
                for (int j = 0; j < report.size(); j++) {
                    SurReportInfo surReportInfo = report.get(j);
                    if (surReportInfo.getSur_id() == surrounding.getId()) {
                        reportInfo.setSituation(surReportInfo.getSituation());
                        reportInfo.setId(surReportInfo.getId());
                        reportInfo.setStatus(surReportInfo.getStatus());
                        reportInfo.setRemark(surReportInfo.getRemark());
                        String pics = surReportInfo.getPics();
                        List<String> list = new Gson().fromJson(pics, new TypeToken<List<String>>() {
                        }.getType());
                        reportInfo.setPics(list);
                    }
                }
            }
        }

        info.setReportInfo(reportInfo);
        // showData calls this in increasing order, so append keeps layoutArray sorted, and rows
        // join parent_ll in the same order.
        ViewControl viewControl = new ViewControl(getContext(), info);
        layoutArray.append(position, viewControl);
        parent_ll.addView(viewControl.getLayout());

        viewControl.setCallback(new ViewControl.CallBack() {

            @Override
            public void startActivityForResult(Intent intent, int requestCode, int position) {
                PatrolPointActivity3.this.startActivityForResult(intent, requestCode);
                PatrolPointActivity3.this.position = position;
            }

            @Override
            public void requestCameraPermission() {
                PermissionUtils.requestCameraPermission(PatrolPointActivity3.this);
            }
        });

    }

    @Override
    public void showData() {
        // Builds rows 0 to getAllSize()-1. addView needs every position to fall within devices
        // plus surroundings, or the list lookup throws IndexOutOfBoundsException.
        for (int i = 0; i < mPresenter.getAllSize(); i++) {
            addView(i);
        }
    }

    private void report() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle("确定提交数据")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // get(i) looks rows up by key, which matches index i here because the keys
                        // run from 0 without gaps. Each row's current ReportInfo is logged before
                        // saving.
                        for (int i = 0; i < layoutArray.size(); i++) {
                            ReportInfo reportInfo = layoutArray.get(i).getData().getReportInfo();
                            LogUtils.debug(TAG, "layoutArray:" + reportInfo.toString());
                        }
                        // saveReportData must run before mPresenter.report so that the presenter's
                        // report maps hold the values currently entered in the rows.
                        saveReportData();
                        mPresenter.report();
                    }
                }).show();
    }

    /**
     * 上报数据的封装
     */
    private void saveReportData() {
        for (int i = 0; i < layoutArray.size(); i++) {
            // Keys are list positions, so a key indexes devices directly or, after subtracting
            // devices.size(), surroundings.
            int position = layoutArray.keyAt(i);
            ViewControl viewControl = layoutArray.get(position);
            ReportInfo reportInfo = viewControl.getData().getReportInfo();
            if (viewControl.getData().getType() == 1) {//设备
                SparseArray<ReportInfo> deviceReports = mPresenter.getDeviceReports();
                int device_id = mPresenter.getDevices().get(position).getId();
                // Reports are keyed by device id, not by position. An entry the presenter already
                // holds is updated in place, and append with an existing key replaces the stored
                // value.
                ReportInfo info = deviceReports.get(device_id);
                if (info == null) {
                    info = new ReportInfo();
                }
                info.setId(reportInfo.getId());
                info.setRemark(reportInfo.getRemark());
                info.setSituation(reportInfo.getSituation());
                info.setStatus(reportInfo.getStatus());
                info.setPics(reportInfo.getPics());
                deviceReports.append(device_id, info);
            } else {//环境
                SparseArray<ReportInfo> surReports = mPresenter.getSurReports();
                // With 3 devices, the row at position 4 reads surroundings.get(1).
                int sur_id = mPresenter.getSurroundings().get(position - mPresenter.getDevices().size()).getId();
                ReportInfo info = surReports.get(sur_id);
                if (info == null) {
                    info = new ReportInfo();
                }
                info.setId(reportInfo.getId());
                info.setRemark(reportInfo.getRemark());
                info.setSituation(reportInfo.getSituation());
                info.setStatus(reportInfo.getStatus());
                info.setPics(reportInfo.getPics());
                surReports.append(sur_id, info);
            }
        }
    }

    @Override
    public void reportSuccess() {
        // Result code 1 goes to the activity that launched this one before the screen closes.
        setResult(1);
        finish();
        ToastUtils.showToast("上报成功");
    }

    @Override
    public void setBtnText(String msg) {
        ok.setText(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped and leave the row and the presenter lists
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // The camera wrote into the file the row reported through getPhotoPath. The
                    // bitmap is loaded from that path and re-encoded by getFile below.
                    String photoPath = layoutArray.get(position).getPhotoPath();
                    Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                    LogUtils.debug(TAG, "photoPath" + layoutArray.get(position).getPhotoPath());
                    // The file list for a device or surrounding id is created on its first photo
                    // and appended to afterwards, so each id collects all of its photos across
                    // results.
                    if (layoutArray.get(position).getData().getType() == 1) {
                        int device_id = mPresenter.getDevices().get(position).getId();
                        List<File> filesList = mPresenter.getDevicePhotoListArray().get(device_id);
                        if (filesList == null) {
                            List<File> files = new ArrayList<>();
                            files.add(getFile(bitmap));
                            mPresenter.getDevicePhotoListArray().append(device_id, files);
                        } else {
                            filesList.add(getFile(bitmap));
                        }
                    } else {
                        int sur_id = mPresenter.getSurroundings().get(position - mPresenter.getDevices().size()).getId();
                        List<File> filesList = mPresenter.getSurPhotoListArray().get(sur_id);
                        if (filesList == null) {
                            List<File> files = new ArrayList<>();
                            files.add(getFile(bitmap));
                            mPresenter.getSurPhotoListArray().append(sur_id, files);
                        } else {
                            filesList.add(getFile(bitmap));
                        }

                    }
                    // The row receives the original path, while the presenter holds the re-encoded
                    // copy.
                    layoutArray.get(position).addPath(photoPath);

                    break;
                case CHOOSE_PHOTO:
                    // Objects.requireNonNull throws NullPointerException if the gallery result
                    // carries no Uri.
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(Objects.requireNonNull(uri),
                            filePathColumn, null, null, null);
                    // -1 marks both a null cursor and a missing column. Because the condition
                    // below short-circuits, a null cursor is never dereferenced, and an empty
                    // cursor or an empty path also ends the case after closing the cursor.
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    String imagePath = cursor.getString(columnIndex);
                    cursor.close();
                    // Unlike the camera case, the row receives the path before the re-encoded file
                    // is stored.
                    layoutArray.get(position).addPath(imagePath);
                    LogUtils.debug(TAG, "photoPath" + imagePath + "position" + position);
                    int type = layoutArray.get(position).getData().getType();
                    Bitmap bm = ImageUtils.getSmallBitmap(imagePath);
                    if (type == 1) {
                        int device_id = mPresenter.getDevices().get(position).getId();
                        List<File> filesList = mPresenter.getDevicePhotoListArray().get(device_id);
                        if (filesList == null) {
                            List<File> files = new ArrayList<>();
                            files.add(getFile(bm));
                            mPresenter.getDevicePhotoListArray().put(device_id, files);
                        } else {
                            filesList.add(getFile(bm));
                        }

                    } else {
                        int sur_id = mPresenter.getSurroundings().get(position - mPresenter.getDevices().size()).getId();
                        List<File> filesList = mPresenter.getSurPhotoListArray().get(sur_id);
                        if (filesList == null) {
                            List<File> files = new ArrayList<>();
                            files.add(getFile(bm));
                            mPresenter.getSurPhotoListArray().put(sur_id, files);
                        } else {
                            filesList.add(getFile(bm));
                        }
                    }

                    break;

            }
        }
    }

    /**
     * Re-encodes a bitmap as a JPEG file under Constant.photo_path and returns that File.
     */
    public File getFile(Bitmap bitmap) {
        File file = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 encodes the whole image into memory before anything is written to disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // The name is the current time in milliseconds plus ".jpg". FileOutputStream fails if
        // Constant.photo_path is not an existing directory.
        String photoName = System.currentTimeMillis() + ".jpg";
        file = new File(Constant.photo_path + "/" + photoName);
        try (FileOutputStream fos = new FileOutputStream(file)) {

            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            // Copies the encoded bytes in 100 KB chunks; try-with-resources closes the output
            // stream even when a write throws.
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }
        } catch (Exception e) {
            // A write failure is printed rather than thrown, and the same File is still returned
            // to the caller.
            e.printStackTrace();
        }

        return file;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs the coordinates of touches that reach the activity, then leaves handling to the
        // default implementation.
        LogUtils.debug(TAG, "X:" + event.getX() + "||Y:" + event.getY());
        return super.onTouchEvent(event);
    }
}
