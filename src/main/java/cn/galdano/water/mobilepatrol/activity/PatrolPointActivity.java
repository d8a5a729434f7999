/*
 * Shows one patrol point as a column of rows, devices first and then surrounding items, and lets
 * the user fill in and submit a report for each. initData passes the intent's ids and status to
 * the presenter, and start asks the presenter to load. showData then builds one row per position.
 * Row state lives in layoutArray, keyed by position. The per-id report copies and photo file lists
 * live in the presenter. Photos taken or picked come back through onActivityResult, which finds
 * the right row from the position saved when that row launched the camera or gallery.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract;
import cn.galdano.water.mobilepatrol.entity.DeviceReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.entity.SurReportInfo;
import cn.galdano.water.mobilepatrol.presenter.PatrolPointPresenter;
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

public class PatrolPointActivity extends BaseActivity<PatrolPointPresenter> implements View.OnClickListener, BaseView, PatrolPointContract.View {
    public static final String TAG = "PatrolPointActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;
    /**
     * Request codes that onActivityResult compares against to tell a camera capture from a gallery
     * pick.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    /**
     * Position of the row that last launched the camera or gallery. Each row's callback sets it,
     * and onActivityResult reads it, so only one pending request is tracked at a time.
     */
    int position;
    /**
     * Maps row position to its ViewControl. showData fills it with keys 0 to getAllSize() - 1 in
     * rising order, so keyAt(i) equals i and get(i) returns row i.
     */
    private SparseArray<ViewControl> layoutArray = new SparseArray<>();


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_patrol_order_1;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PatrolPointPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        int point_id = intent.getIntExtra("point_id", 0);
        int point_status = intent.getIntExtra("point_status", 0);
        int status = intent.getIntExtra("status", 0);
        // An intent status of 3 hides the ok button, which removes both the submit path and the
        // edit path in onClick.
        if (status == 3) {
            ok.setVisibility(View.GONE);
        }
        // A missing task_id extra defaults to 0 and reaches the presenter as the string "0".
        String task_id = intent.getIntExtra("task_id", 0) + "";
        mPresenter.setPointID(point_id);
        mPresenter.setPoint_status(point_status);
        mPresenter.setTask_id(task_id);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        ok.setOnClickListener(this);
        int point_status = mPresenter.getPoint_status();
        // Status 1 shows not finished and 2 shows in progress. Any other value, including 0 from a
        // missing extra, shows completed. The button reads confirm for 1 or 2 and edit otherwise.
        status_tv.setText(point_status == 1 ? "未完成" : (point_status == 2 ? "进行中" : "已完成"));
        ok.setText(point_status == 1 || point_status == 2 ? "确定" : "编辑");
    }

    @Override
    protected void start() {
        mPresenter.loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // Status 3 shows the saved report read-only. The first press moves every row and
                // the presenter to status 2 and relabels the button confirm, so the next press
                // goes to report().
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
     * Builds the row for one position. Positions below the device count are devices (type 1), and
     * the rest are surroundings (type 2), indexed from zero after the devices. With 3 devices and
     * 2 surroundings, position 4 uses surroundings.get(1).
     */
    private void addView(int position) {
        ViewControl.ViewInfo viewInfo = new ViewControl.ViewInfo();
        ReportInfo reportInfo = new ReportInfo();
        List<SurDeviceInfo.device> devices = mPresenter.getDevices();
        List<SurDeviceInfo.Surrounding> surroundings = mPresenter.getSurroundings();
        if (position < devices.size()) {
            viewInfo.setTitle(mPresenter.getDevices().get(position).getName());
            viewInfo.setPosition(position);
            viewInfo.setStatus(mPresenter.getStatus());
            viewInfo.setType(1);
        } else {
            viewInfo.setTitle(surroundings.get(position - mPresenter.getDevices().size()).getType());
            viewInfo.setPosition(position);
            viewInfo.setStatus(mPresenter.getStatus());
            viewInfo.setType(2);
        }
        // In status 3 the row is prefilled from the presenter's earlier report entry whose device
        // or surrounding id matches. With no match the ReportInfo stays blank; with several
        // matches the loop keeps the last one.
        if (mPresenter.getStatus() == 3) {//设置上报的值
            if (position < devices.size()) {//设备
                SurDeviceInfo.device device = devices.get(position);
                List<DeviceReportInfo> deviceReportInfos = mPresenter.getReportInfo().getDevices();
                for (int i = 0; i < deviceReportInfos.size(); i++) {
                    DeviceReportInfo deviceReportInfo = deviceReportInfos.get(i);
                    if (deviceReportInfo.getDevice_id() == device.getId()) {
                        reportInfo.setSituation(deviceReportInfo.getSituation());
                        reportInfo.setId(deviceReportInfo.getId());
                        reportInfo.setStatus(deviceReportInfo.getStatus());
                        reportInfo.setRemark(deviceReportInfo.getRemark());
                        String pics = deviceReportInfo.getPics();
                        Gson gson = new Gson();
                        // pics holds a JSON array of strings, which Gson parses into the row's
                        // picture list.
                        List<String> temp = gson.fromJson(pics, new TypeToken<List<String>>() {
                        }.getType());
                        reportInfo.setPics(temp);
                    }
                }
            } else {//周边
                SurDeviceInfo.Surrounding surrounding = surroundings.get(position - devices.size());
                List<SurReportInfo> surReportInfos = mPresenter.getReportInfo().getSurroundings();
                for (int i = 0; i < surReportInfos.size(); i++) {
                    SurReportInfo surReportInfo = surReportInfos.get(i);
                    if (surReportInfo.getSur_id() == surrounding.getId()) {
                        reportInfo.setSituation(surReportInfo.getSituation());
                        reportInfo.setId(surReportInfo.getId());
                        reportInfo.setStatus(surReportInfo.getStatus());
                        reportInfo.setRemark(surReportInfo.getRemark());
                        String pics = surReportInfo.getPics();
                        Gson gson = new Gson();
                        List<String> temp = gson.fromJson(pics, new TypeToken<List<String>>() {
                        }.getType());
                        reportInfo.setPics(temp);
                    }
                }
            }
        }
        viewInfo.setReportInfo(reportInfo);

        ViewControl viewControl = new ViewControl(getContext(), viewInfo);
        // append keeps the keys sorted because showData calls this with rising positions, and the
        // row's layout goes into parent_ll in the same order.
        layoutArray.append(position, viewControl);
        parent_ll.addView(viewControl.getLayout());
        viewControl.setCallback(new ViewControl.CallBack() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode, int position) {
                PatrolPointActivity.this.startActivityForResult(intent, requestCode);
                PatrolPointActivity.this.position = position;
            }

            @Override
            public void requestCameraPermission() {
                PermissionUtils.requestCameraPermission(PatrolPointActivity.this);
            }
        });
    }

    @Override
    public void showData() {
        // Positions 0 through getAllSize() - 1 each get one row. addView splits them between
        // devices and surroundings by the device count, so getAllSize must not exceed the number
        // of devices plus surroundings.
        for (int i = 0; i < mPresenter.getAllSize(); i++) {
            addView(i);
        }
    }

    private void report() {
        // Nothing is saved or sent unless the user confirms. On OK, each row's report is logged,
        // copied into the presenter, and then submitted by the presenter.
        new ConfirmDialog(getContext()).setTitle("确定提交数据").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                for (int i = 0; i < layoutArray.size(); i++) {
                    LogUtils.debug(TAG, "layoutArray:" + layoutArray.get(i).getData().getReportInfo().toString());
                }
                saveReportData();
                mPresenter.report();
            }
        }).show();
    }

    /**
     * 记录本次上报情况
     */
    private void saveReportData() {
        // For each row, looks up its device or surrounding id from the row position and copies the
        // row's five report fields into the presenter's array under that id, reusing any existing
        // entry. append on an existing key replaces the value, so each id keeps one entry.
        for (int i = 0; i < layoutArray.size(); i++) {
            int key = layoutArray.keyAt(i);
            ViewControl viewControl = layoutArray.get(key);
            ReportInfo reportInfoTemp = viewControl.getData().getReportInfo();

            if (viewControl.getData().getType() == 1) {
                SparseArray<ReportInfo> deviceReports = mPresenter.getDeviceReports();
                // Device rows use the position directly as the device index. Surrounding rows
                // subtract the device count first, as in addView.
                int id = mPresenter.getDevices().get(key).getId();

                ReportInfo reportInfo = deviceReports.get(id);
                if (reportInfo == null) {
                    reportInfo = new ReportInfo();
                }
                reportInfo.setId(reportInfoTemp.getId());
                reportInfo.setRemark(reportInfoTemp.getRemark());
                reportInfo.setSituation(reportInfoTemp.getSituation());
                reportInfo.setStatus(reportInfoTemp.getStatus());
                reportInfo.setPics(reportInfoTemp.getPics());
                deviceReports.append(id, reportInfo);

            } else {
                SparseArray<ReportInfo> surReports = mPresenter.getSurReports();
                int id = mPresenter.getSurroundings().get(key - mPresenter.getDevices().size()).getId();
                ReportInfo reportInfo = surReports.get(id);
                if (reportInfo == null) {
                    reportInfo = new ReportInfo();
                }
                reportInfo.setId(reportInfoTemp.getId());
                reportInfo.setRemark(reportInfoTemp.getRemark());
                reportInfo.setSituation(reportInfoTemp.getSituation());
                reportInfo.setStatus(reportInfoTemp.getStatus());
                reportInfo.setPics(reportInfoTemp.getPics());
                surReports.append(id, reportInfo);
            }
        }
    }


    @Override
    public void reportSuccess() {
        // Result code 1 tells the caller the report succeeded. The toast is shown after finish has
        // been requested.
        setResult(1);
        finish();
        ToastUtils.showToast("上报成功");
    }

    @Override
    public void setBtnText(String string) {
        ok.setText(string);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no file or path is added.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // Reads the path the row chose before launching the camera. The image is
                    // downsampled by ImageUtils.getSmallBitmap and re-saved through getFile, and
                    // that File joins the presenter's list for this item.
                    String photoPath = layoutArray.get(position).getPhotoPath();
                    Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                    LogUtils.debug(TAG, "photoPath" + layoutArray.get(position).getPhotoPath());
                    if (layoutArray.get(position).getData().getType() == 1) {//设备
                        int id = mPresenter.getDevices().get(position).getId();
                        // Photo lists are keyed by device or surrounding id, not by row position.
                        // The first photo for an id creates its list.
                        List<File> files = mPresenter.getDevicePhotoListArray().get(id);
                        if (files == null) {
                            files = new ArrayList<>();
                            files.add(getFile(bitmap));
                            mPresenter.getDevicePhotoListArray().append(id, files);
                        } else {
                            files.add(getFile(bitmap));
                        }

                    } else {
                        int id = mPresenter.getSurroundings().get(position - mPresenter.getDevices().size()).getId();
                        List<File> files = mPresenter.getSurPhotoListArray().get(id);
                        if (files == null) {
                            files = new ArrayList<>();
                            files.add(getFile(bitmap));
                            mPresenter.getSurPhotoListArray().append(id, files);
                        } else {
                            files.add(getFile(bitmap));
                        }
                    }
                    // The row receives the original camera path, not the path of the re-saved
                    // copy.
                    layoutArray.get(position).addPath(photoPath);
                    break;
                case CHOOSE_PHOTO:
                    Uri selectedImgUri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Resolves the gallery result Uri to a file path through the MediaStore DATA
                    // column.
                    Cursor actualImageCursor = getContentResolver().query(Objects.requireNonNull(selectedImgUri), proj, null, null, null);
                    int columnIndex = actualImageCursor == null ? -1 : actualImageCursor.getColumnIndex(proj[0]);
                    // Stops without changes when there is no cursor, no DATA column, no row, or an
                    // empty path. A null cursor gives -1, so moveToFirst is never called on it.
                    // The cursor is closed on both paths.
                    if (columnIndex < 0 || !actualImageCursor.moveToFirst() || TextUtils.isEmpty(actualImageCursor.getString(columnIndex))) {
                        if (actualImageCursor != null) {
                            actualImageCursor.close();
                        }
                        break;
                    }
                    String img_path = actualImageCursor.getString(columnIndex);
                    actualImageCursor.close();
                    // Unlike the camera case, the path is added to the row before the downsampled
                    // copy is written.
                    layoutArray.get(position).addPath(img_path);
                    LogUtils.debug(TAG, "photoPath" + img_path + "position" + position);
                    int type = layoutArray.get(position).getData().getType();
                    Bitmap image_bitmap = ImageUtils.getSmallBitmap(img_path);
                    if (type == 1) {
                        int id = mPresenter.getDevices().get(position).getId();
                        List<File> files = mPresenter.getDevicePhotoListArray().get(id);
                        if (files == null) {
                            files = new ArrayList<>();
                            files.add(getFile(image_bitmap));
                            // For an id that has no list yet, put and append have the same effect
                            // here.
                            mPresenter.getDevicePhotoListArray().put(id, files);
                        } else {
                            files.add(getFile(image_bitmap));
                        }
                    } else {
                        int id = mPresenter.getSurroundings().get(position - mPresenter.getDevices().size()).getId();
                        List<File> files = mPresenter.getSurPhotoListArray().get(id);
                        if (files == null) {
                            files = new ArrayList<>();
                            files.add(getFile(image_bitmap));
                            mPresenter.getSurPhotoListArray().put(id, files);
                        } else {
                            files.add(getFile(image_bitmap));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 into Constant.photo_path, named by the current
     * millisecond. Write errors are only printed, and the File is returned either way. Two calls
     * in the same millisecond use the same name, and the stream overwrites the file.
     */
    public File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String file_name = System.currentTimeMillis() + ".jpg";
        File file1 = new File(Constant.photo_path + "/" + file_name);
        try (FileOutputStream fos = new FileOutputStream(file1)) {
            // Copies the in-memory JPEG bytes to the file in chunks of up to 100 KB until read
            // returns -1.
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file1;
    }
}
