/*
 * Shows one patrol point's devices and surroundings in a list, lets the user add, view and delete
 * photos for each row, and submits the reports for each item through the presenter. initData
 * copies the intent extras into the presenter, initView reads the point status back from it, and
 * start asks the presenter to load the lists. The lists come back through showDeviceAndSurInfo or
 * showReportInfo into the adapter. Photos live in two places: the pictures inside each ReportInfo
 * held by the adapter, and the locally added paths the presenter keeps per item id, so adding and
 * deleting update both. The field position carries the tapped row across the camera or gallery
 * round trip.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import cn.galdano.water.mobilepatrol.activity.PatrolPointAdapter;
import cn.galdano.water.mobilepatrol.activity.TakePhotoDialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract2;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.presenter.PatrolPointPresenter2;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * 巡查点页面
 */
public class PatrolPointActivity2 extends BaseActivity<PatrolPointPresenter2> implements View.OnClickListener, BaseView, PatrolPointContract2.View {
    /**
     * Log tag passed to every LogUtils.debug call in this activity.
     */
    public static final String TAG = "PatrolPointActivity2";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.device_rv)
    RecyclerView device_rv;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Holds the device and surrounding lists and their ReportInfo maps, which the photo listener,
     * report and onClick read back.
     */
    private PatrolPointAdapter adapter;
    /**
     * Row of the last tapped add-photo cell, read in onActivityResult after the camera or gallery
     * returns; the listener's parameter of the same name shadows it, hence the qualified
     * assignment there.
     */
    int position;
    /**
     * Set before the camera is launched so the result handler knows where the image was written;
     * overwritten with the file path when a gallery image is picked.
     */
    private String photoPath;

    /**
     * Request codes that tell the two startActivityForResult launches apart in onActivityResult.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its View, so loaded data and submit results come
        // back through the PatrolPointContract2.View methods below.
        mPresenter = new PatrolPointPresenter2();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // A missing extra falls back to 0 for every id and status read here.
        int point_id = getIntent().getIntExtra("point_id", 0);
        mPresenter.setPointID(point_id);
        // 获取巡查点状态
        int point_status = getIntent().getIntExtra("point_status", 0);
        mPresenter.setPoint_status(point_status);

        // 获取任务ID
        String task_id = getIntent().getIntExtra("task_id", 0) + "";
        // The integer task id is stored as a string, so a missing extra becomes "0".
        mPresenter.setTask_id(task_id);

        int status = getIntent().getIntExtra("task_status", 0);
        // 如果任务完成了，隐藏掉按钮
        if (status == 3) {
            // Task status 3 hides the button entirely, so the point can be neither edited nor
            // resubmitted from here.
            ok.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        ok.setOnClickListener(this);

        // 根据状态改变ui
        int point_status = mPresenter.getPoint_status();
        // Statuses 1 and 2 get their own labels, and any other value, including the default 0,
        // shows the finished label; the button reads confirm for 1 or 2 and edit otherwise.
        status_tv.setText(point_status == 1 ? "未完成" : point_status == 2 ? "进行中" : "已完成");
        ok.setText((point_status == 1 || point_status == 2) ? "确定" : "编辑");

        // The adapter must exist before initRecyclerView attaches it.
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        adapter = new PatrolPointAdapter(getContext());
        // In a row's photo strip, index 0 is the add cell and index n above 0 is the n-th photo;
        // type 1 is a tap and type 2 a delete request.
        adapter.setListener(new PatrolPointAdapter.PhotoClickListener() {
            @Override
            public void clickListener(int type, int position, int index) {
                // In status 3 every tap, whatever its type or index, only previews the photo, so
                // nothing can be added or removed.
                if (mPresenter.getStatus() == 3) {
                    adapter.showPhoto(position, index);
                } else {
                    if (index == 0 && type == 1) {
                        // The row is remembered so that onActivityResult can attach the new photo
                        // to it.
                        showTakePhotoDialog();
                        PatrolPointActivity2.this.position = position;
                    }
                    if (index > 0 && type == 1){
                        adapter.showPhoto(position, index);
                    }
                    if (type == 2) {
                        List<SurDeviceInfo.device> devices = adapter.getDevices();
                        List<SurDeviceInfo.Surrounding> surs = adapter.getSurs();

                        SparseArray<ReportInfo> surRepors = adapter.getSurReports();
                        SparseArray<ReportInfo> deviceRepors = adapter.getDeviceReports();

                        SparseArray<List<String>> deviceLocalPhotoListArray = mPresenter.getDevicePhotoListArray();
                        SparseArray<List<String>> surLocalPhotoListArray = mPresenter.getSurPhotoListArray();

                        LogUtils.debug(TAG, deviceLocalPhotoListArray.size()+"|");

                        List<String> photolist;
                        List<String> localphotolist;
                        int deviceId;

                        // Adapter positions list all devices first, then the surroundings; with 3
                        // devices, position 4 is surroundings item 1. Items are then found by id,
                        // not position, in the report and local-photo maps.
                        if (position < devices.size()) {
                            deviceId = devices.get(position).getId();
                            photolist = deviceRepors.get(deviceId).getPics();
                            localphotolist = deviceLocalPhotoListArray.get(deviceId);
                        } else {
                            deviceId = surs.get(position - devices.size()).getId();
                            photolist = surRepors.get(deviceId).getPics();
                            localphotolist = surLocalPhotoListArray.get(deviceId);
                        }
                        // Deletion is refused when it would leave the row without any photo,
                        // counting the ReportInfo pictures plus the local paths, either of which
                        // may be null.
                        if (localphotolist == null) {
                            if (photolist.size() == 1) {
                                ToastUtils.showToast("最后一张图不能删除");
                                return;
                            }
                        } else {
                            if (photolist == null) {
                                if (localphotolist.size()==1){
                                    ToastUtils.showToast("最后一张图不能删除");
                                    return;
                                }
                            } else {
                                if (localphotolist.size() + photolist.size() == 1){
                                    ToastUtils.showToast("最后一张图不能删除");
                                    return;
                                }
                            }
                        }
                        LogUtils.debug(TAG, position + "||" + index);
                        // Index 0 is the add cell, so the photo index is index - 1. ReportInfo
                        // pictures come first and local paths after: with 2 pictures, index 4
                        // gives photoIndex 3, which removes local path 1.
                        if (photolist == null) {// 该位置的数据源只有本地照片
                            int photoIndex = index - 1;
                            localphotolist.remove(photoIndex);
                            adapter.deletePhoto(position, index);
                        } else {
                            int photoIndex = index - 1;
                            if (photoIndex < photolist.size()) {
                                photolist.remove(photoIndex);
                            } else {
                                localphotolist.remove(photoIndex - photolist.size());
                            }
                            adapter.deletePhoto(position, index);
                        }
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        device_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        device_rv.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // Results arrive later in showDeviceAndSurInfo or showReportInfo.
        mPresenter.loadSurDeviceList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // In status 3 the button switches to edit mode: the activity, presenter and
                // adapter all move to status 2 and every row is redrawn. Any other status submits.
                if (mPresenter.getStatus()!= 3 ) {
                    report();
                } else {
                    setStatus(2);
                    mPresenter.setStatus(2);
                    adapter.setStatus(2);
                    adapter.notifyDataSetChanged();
                }
        }
    }

    /**
     * Nothing is validated or sent until the user confirms the dialog.
     */
    private void report() {
        (new ConfirmDialog(getContext()))
                .setTitle("确定提交数据")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        SparseArray<ReportInfo> deviceReports = adapter.getDeviceReports();
                        SparseArray<ReportInfo> surReports = adapter.getSurReports();
                        // Only in status 1 must each report with situation 2 have a non-empty
                        // remark; the first failing item shows a toast and nothing is sent. Status
                        // 2 edits skip this check.
                        if (mPresenter.getStatus() == 1) {
                            for (int i = 0; i < deviceReports.size(); i++) {
                                ReportInfo rif = deviceReports.valueAt(i);
                                int situation = rif.getSituation();
                                String remark = rif.getRemark();

                                if (situation == 2 && remark.isEmpty()) {
                                    ToastUtils.showToast("存在异常情况，请填写情况说明");
                                    return;
                                }
                            }
                            for (int i = 0; i < surReports.size(); i++) {
                                ReportInfo rif = surReports.valueAt(i);
                                int situation = rif.getSituation();
                                String remark = rif.getRemark();

                                if (situation == 2 && remark.isEmpty()) {
                                    ToastUtils.showToast("存在异常情况，请填写情况说明");
                                    return;
                                }
                            }
                        }
                        // A successful submit comes back through reportSuccess.
                        mPresenter.report(deviceReports, surReports);
                    }
                }).show();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_patrol_order;
    }

    @Override
    public void showReportInfo(PointReportInfo reportInfo) {
        // Unlike showDeviceAndSurInfo, this passes the status and the existing report, so the rows
        // are filled with saved values.
        adapter.setItemData(mPresenter.getStatus(), mPresenter.getDevices(), mPresenter.getSurroundings(), reportInfo);
    }


    @Override
    public void showDeviceAndSurInfo() {
        // Only status 1 fills the adapter from the bare lists; for any other status this callback
        // leaves the adapter unchanged.
        if (mPresenter.getStatus() == 1) {
            adapter.setData(mPresenter.getDevices(), mPresenter.getSurroundings());
        }
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("提交成功");
        // Result code 1 tells the calling screen that a report was submitted.
        setResult(1);
        finish();
    }

    @Override
    public void setStatus(int status) {
        // Statuses 1 and 2 both show the confirm label and 3 shows edit; any other value changes
        // nothing.
        switch (status) {
            case 1:
                ok.setText("确定");
                adapter.setStatus(1);
                break;
            case 2:
                ok.setText("确定");
                adapter.setStatus(2);
                break;
            case 3:
                ok.setText("编辑");
                adapter.setStatus(3);
                break;
        }
    }

    public void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(getContext());
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int which) {
                switch (which) {
                    case 1:// 拍摄照片
                        // Without camera permission only the request is made, and no photo is
                        // taken on this tap.
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            takephoto();
                        } else {
                            // 申请权限
                            PermissionUtils.requestCameraPermission(PatrolPointActivity2.this);
                        }
                        break;
                    case 2:// 本地选择照片
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else {
                            PermissionUtils.requestCameraPermission(PatrolPointActivity2.this);
                        }
                        break;
                }
            }
        });
        dialog.show();
        setDialogSize(dialog);
    }

    public void setDialogSize(Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // Only the width is changed; on a screen 1080 pixels wide the dialog becomes 972 pixels
        // wide.
        params.width = (int) (dm.widthPixels * 0.9);
        dialog.getWindow().setAttributes(params);
    }

    // 拍照
    public void takephoto() {
        // The photo directory is created on demand, and the file is named after the current time
        // in milliseconds.
        File fileDir = new File(Constant.photo_path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String filename = System.currentTimeMillis() + ".jpg";

        // 拍照的本地图片
        File file = new File(Constant.photo_path, filename);
        // The camera is given only the output Uri and returns no path, so the path is saved here
        // for onActivityResult.
        photoPath = Constant.photo_path + "/" + filename;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 将file转换为Uri
        Uri fileUri = FileUtils.getUriForFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        LogUtils.debug(TAG, "takephoto():file:" + file);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void choosePhoto() {
        // Opens the system picker limited to images; the chosen item's content Uri comes back in
        // the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the adapter and presenter untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // The same path goes to the adapter for display and to the presenter's local
                    // list, both under the row saved when the dialog opened.
                    adapter.addPhoto(position, photoPath);// 添加到适配器
                    mPresenter.addPhoto(position, photoPath); // 添加到Presenter
                    break;
                case CHOOSE_PHOTO:
                    // 通过返回的Uri查询图片路径
                    Uri uri = data.getData();
                    // The file path is read from the MediaStore DATA column of the picked Uri.
                    String[] filePathColums = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(Objects.requireNonNull(uri),
                            filePathColums, null, null, null);
                    int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColums[0]);
                    // With no cursor, no DATA column, no row or an empty path, the pick is ignored
                    // after closing any open cursor.
                    if (columnIndex < 0 || !c.moveToFirst() || TextUtils.isEmpty(c.getString(columnIndex))) {
                        if (c != null) {
                            c.close();
                        }
                        break;
                    }
                    photoPath = c.getString(columnIndex);
                    c.close();

                    LogUtils.debug(TAG, "position" + position);

                    adapter.addPhoto(position, photoPath);// 添加到适配器
                    mPresenter.addPhoto(position, photoPath);// 添加到Presenter
            }
        }
    }
}
