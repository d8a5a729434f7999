/*
 * Runs a screen that files an issue report against one device, with an urgency level, a text
 * description and at least one photo. The device is reached by a chain of picks: river, then area,
 * then facility, then device. Each pick sends an authenticated GET whose reply fills a list and
 * opens a selector dialog. The chosen id gates the next step and clears every choice below it.
 * Photos come from the camera or the gallery, are saved as down-scaled JPEG files, and are kept in
 * a grid beside a list of files. Submitting checks every input, fills a reused report object and
 * hands it and the files to the presenter.
 */
package cn.galdano.water.facilityoperation.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.dialog.SelectorDialog3;
import cn.galdano.water.facilityoperation.contract.IssueReportContract;
import cn.galdano.water.facilityoperation.entity.AreaInfo;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.facilityoperation.entity.FacilityInfo;
import cn.galdano.water.facilityoperation.entity.IssueReport;
import cn.galdano.water.facilityoperation.entity.RiverInfo;
import cn.galdano.water.facilityoperation.presenter.IssueReportPresenter;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the view for the presenter and as the one click listener for every tappable row,
 * dispatching on view id.
 */
public class IssueReportActivity extends BaseActivity<IssueReportPresenter> implements IssueReportContract.View, View.OnClickListener {

    private static String TAG = "IssueReportActivity";


    ImageView back;

    RecyclerView recyclerView;

    RelativeLayout river_rl;
    TextView river;
    RelativeLayout level;
    TextView level_tv;
    RelativeLayout area_rl;
    TextView area;
    RelativeLayout facility_rl;
    TextView facility;
    RelativeLayout device_rl;
    TextView device;

    EditText remark_et;
    Button submit;

    /**
     * Each option list is replaced (or, for devices, refilled) by the matching request's reply and
     * read by the matching selector dialog to map a picked name back to an id.
     */
    private List<RiverInfo> riverInfos = new ArrayList<>();
    private List<AreaInfo> datas = new ArrayList<>();
    private List<FacilityInfo> facilityInfos = new ArrayList<>();
    private List<DeviceInfo> deviceInfos = new ArrayList<>();
    /**
     * A value of -1 means nothing is picked yet. onClick checks these ids to refuse a lower step
     * before the one above it is chosen, and report() requires device_id.
     */
    private int water_id = -1;
    private int area_id = -1;
    private int facility_id = -1;
    private int device_id = -1;
    private String device_code;
    /**
     * Facility type of the picked facility, sent with the device request; it stays 0 until a
     * facility is picked.
     */
    private int type_id = 0;
    /**
     * Grid contents: photo bitmaps followed by one trailing tile decoded in initData, so index i
     * of a photo here equals index i in files.
     */
    private List<Bitmap> infos;
    private ListTakePhotoAdapter adapter;
    private String photoPath;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    /**
     * Saved JPEG files, kept in the same order as the photo bitmaps in infos; this list is what
     * gets uploaded.
     */
    private List<File> files = new ArrayList<>();
    /**
     * A single instance is reused, so a second submission overwrites the fields set by the first.
     */
    private IssueReport report = new IssueReport();

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IssueReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_issue_report;
    }

    @Override
    protected void start() {

    }

    @Override
    public void initData() {
        // The list starts with exactly one bitmap, the add tile; later photos are inserted before
        // it so it always stays last.
        infos = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        infos.add(bitmap);
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);
        river_rl.setOnClickListener(this);
        level.setOnClickListener(this);
        area_rl.setOnClickListener(this);
        facility_rl.setOnClickListener(this);
        device_rl.setOnClickListener(this);
        submit.setOnClickListener(this);

        // The adapter must exist before initPhotoRecyclerView attaches it to the grid.
        initPhotoAdapter();
        initPhotoRecyclerView();

    }

    @Override
    public void onClick(View view) {
        // River always opens; area, facility and device each toast and stop unless the level above
        // has an id.
        switch (view.getId()) {
            case R.id.area_rl:
                if (water_id == -1) {
                    ToastUtils.showToast("请先选择河道");
                } else {
                    getAllArea();
                }

                break;

            case R.id.back:
                finish();
                break;

            case R.id.device_rl:
                if (facility_id == -1) {
                    ToastUtils.showToast("请先选择设施");
                } else {
                    getAllDevice();
                }

                break;

            case R.id.facility_rl:
                if (area_id == -1) {
                    ToastUtils.showToast("请先选择区域");
                } else {
                    getAllFacility();
                }


                break;

            case R.id.level:
                showLevelDialog();
                break;

            case R.id.river_rl:
                getAllRiver();

                break;
            case R.id.submit:
                report();
                break;
        }
    }

    /**
     * Offers two fixed urgency options and writes the pick into level_tv, which report() later
     * reads to choose the numeric level.
     */
    private void showLevelDialog() {
        List<String> list = new ArrayList<>();
        list.add("一般");
        list.add("加急");
        // Appending "" turns the CharSequence into a String so the dialog can mark the current
        // pick.
        String oldLevel = level_tv.getText() + "";
        SelectorDialog3 selectorDialog = new SelectorDialog3(getContext());
        selectorDialog.setOldCheckedStr(oldLevel)
                .setStrings(list)
                .setTitle("紧急程度选择")
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String level) {
                        // Picking the option already shown leaves the text untouched.
                        if (!level.contentEquals(oldLevel)) {
                            level_tv.setText(level);
                        }
                    }
                }).show();
    }

    /**
     * Builds the option list from river names in server order and opens the picker with the
     * current river marked.
     */
    private void showRiverDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < riverInfos.size(); i++) {
            list.add(i, riverInfos.get(i).getName());
        }
        SelectorDialog3 selectorDialog = new SelectorDialog3(getContext());
        selectorDialog.setOldCheckedStr(river.getText() + "")
                .setStrings(list)
                .setTitle("河道选择")
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String s) {

                        // Only a different river clears area, facility and device and resets their
                        // ids to -1, since they belonged to the old river; re-picking the same
                        // river keeps them.
                        if (!s.contentEquals(river.getText())) {
                            river.setText(s);

                            area.setText("");
                            facility.setText("");
                            device.setText("");
                            area_id = -1;
                            facility_id = -1;
                            device_id = -1;
                        }

                        // Maps the name back to an id by scanning every entry; if two rivers share
                        // a name, the last match wins.
                        for (int i = 0; i < riverInfos.size(); i++) {
                            if (s.equals(riverInfos.get(i).getName())) {
                                water_id = riverInfos.get(i).getId();
                            }
                        }

                    }
                }).show();
    }

    /**
     * Same pattern as the river picker, one level down: a new area clears facility and device.
     */
    private void showAreaDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {

            list.add(i, datas.get(i).getName());
        }

        SelectorDialog3 selectorDialog = new SelectorDialog3(getContext());
        selectorDialog.setOldCheckedStr(area.getText() + "")
                .setStrings(list)
                .setTitle("区域选择")
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String s) {
                        // Re-picking the current area keeps the facility and device picks below
                        // it.
                        if (!s.contentEquals(area.getText())) {
                            area.setText(s);

                            facility.setText("");
                            device.setText("");

                            facility_id = -1;
                            device_id = -1;
                        }

                        for (int i = 0; i < datas.size(); i++) {
                            if (s.equals(datas.get(i).getName())) {
                                area_id = datas.get(i).getId();
                            }
                        }

                    }
                }).show();
    }

    /**
     * Picks a facility, which also sets type_id for the device request.
     */
    private void showFacilityDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < facilityInfos.size(); i++) {

            list.add(i, facilityInfos.get(i).getName());
        }

        SelectorDialog3 selectorDialog = new SelectorDialog3(getContext());
        selectorDialog.setOldCheckedStr(facility.getText() + "")
                .setStrings(list)
                .setTitle("设施选择")
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String s) {
                        // A different facility clears only the device level; the area and river
                        // picks stay.
                        if (!s.contentEquals(facility.getText())) {
                            facility.setText(s);

                            device.setText("");

                            device_id = -1;
                        }

                        // Scans every entry, so with duplicate names the last match sets both
                        // facility_id and type_id.
                        for (int i = 0; i < facilityInfos.size(); i++) {
                            if (s.equals(facilityInfos.get(i).getName())) {
                                facility_id = facilityInfos.get(i).getId();
                                type_id = facilityInfos.get(i).getType_id();
                            }
                        }

                    }
                }).show();
    }

    /**
     * Picks the device. No level sits below it, so the text is set without any clearing, and the
     * id and code used by report() are taken from the matching entry.
     */
    private void showDeviceDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < deviceInfos.size(); i++) {

            list.add(i, deviceInfos.get(i).getName());
        }

        SelectorDialog3 selectorDialog = new SelectorDialog3(getContext());
        selectorDialog.setOldCheckedStr(device.getText() + "")
                .setStrings(list)
                .setTitle("设备选择")
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String s) {

                        // Set unconditionally, so picking the same device again just rewrites the
                        // same text.
                        device.setText(s);
                        for (int i = 0; i < deviceInfos.size(); i++) {

                            if (s.equals(deviceInfos.get(i).getName())) {
                                device_id = deviceInfos.get(i).getId();
                                device_code = deviceInfos.get(i).getCode();
                            }

                        }


                    }
                }).show();
    }

    /**
     * Fetches every river with no query parameters, using the token stored in preferences, and
     * opens the river picker once the reply is parsed.
     */
    private void getAllRiver() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";

        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        // Empty parameter map; the river list does not depend on earlier picks.
        HashMap<String, String> map = new HashMap<>();

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A ret of 1 means success; any other value shows the server's msg text and
                    // opens no dialog.
                    int ret = jsonObject.getInt("ret");

                    if (ret == 1) {
                        // The river list sits one level deeper than in the other replies, under
                        // data.data, and that field's text is parsed by Gson.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String dataString = dataObject.getString("data");

                        Gson gson = new Gson();


                        // Replaces the list reference wholesale, so the previous rivers are kept
                        // if this request fails.
                        riverInfos = gson.fromJson(dataString, new TypeToken<List<RiverInfo>>() {
                        }.getType());

                        showRiverDialog();

                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    // A parse error, such as a missing ret or data field, is only printed; no
                    // toast is shown and no dialog opens.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errString) {
                ToastUtils.showToast(errString);

            }
        }, url, token, map);
    }

    /**
     * Fetches the areas of the picked river and opens the area picker; onClick only calls this
     * once water_id is set.
     */
    private void getAllArea() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_area_by_watername";

        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // Ids are sent as decimal strings; for example, water_id 7 becomes "7".
        map.put("water_id", water_id + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");

                    if (ret == 1) {
                        // Here the area list is the top-level data field, unlike the nested river
                        // reply.
                        String dataString = jsonObject.getString("data");

                        Gson gson = new Gson();
                        datas = gson.fromJson(dataString, new TypeToken<List<AreaInfo>>() {
                        }.getType());

                        showAreaDialog();


                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errString) {
                ToastUtils.showToast(errString);
            }
        }, url, token, map);
    }

    /**
     * Fetches the facilities in the picked area and opens the facility picker; it also logs how
     * long the round trip took.
     */
    private void getAllFacility() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_facility_by_area";

        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("area_id", area_id + "");

        // Captured as final so the callback can work out the elapsed milliseconds when the reply
        // arrives.
        final long time1 = System.currentTimeMillis();

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {

                try {
                    long time2 = System.currentTimeMillis() - time1;
                    LogUtils.debug(TAG, "time:" + time2);
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");

                    if (ret == 1) {
                        String dataString = jsonObject.getString("data");

                        Gson gson = new Gson();
                        facilityInfos = gson.fromJson(dataString, new TypeToken<List<FacilityInfo>>() {
                        }.getType());

                        showFacilityDialog();

                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errString) {
                ToastUtils.showToast(errString);
            }
        }, url, token, map);

    }

    /**
     * Fetches the devices of the picked facility, sending both facility_id and type_id, and opens
     * the device picker.
     */
    private void getAllDevice() {

        // Emptied before the request, unlike the other lists, so a failed or rejected reply leaves
        // no devices from an earlier facility.
        deviceInfos.clear();

        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_device_by_facility";

        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("facility_id", this.facility_id + "");
        // type_id comes from the same facility entry that set facility_id in showFacilityDialog.
        map.put("facility_type_id", type_id + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");

                    if (ret == 1) {
                        // Each element of the data array wraps its device under a device_info
                        // field, which is parsed one at a time and appended.
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            String dataString = dataObject.getString("device_info");

                            Gson gson = new Gson();

                            DeviceInfo info = gson.fromJson(dataString, new TypeToken<DeviceInfo>() {
                            }.getType());

                            deviceInfos.add(info);

                        }
                        // Runs after the loop, so the picker shows every device in the reply, or
                        // an empty list if the array was empty.
                        showDeviceDialog();

                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errString) {
                ToastUtils.showToast(errString);
            }
        }, url, token, map);

    }

    /**
     * Shows the photos as a three-column grid.
     */
    private void initPhotoRecyclerView() {

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Wires the adapter's callbacks: the add tile opens the camera/gallery chooser, and delete
     * removes a photo. The long-click handler is empty.
     */
    private void initPhotoAdapter() {
        adapter = new ListTakePhotoAdapter(getContext());
        adapter.setOnAddClickListener(new ListTakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {

                showTakePhotoDialog();
            }
        });
        adapter.setOnClickListener(new ListTakePhotoAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {

            }
        });

        // The position comes from the grid, which lists infos, so the same index is removed from
        // both lists to keep them matched.
        adapter.setOnDeleteClickListener(new ListTakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {

                // This relies on photo positions lining up with files; tapping delete at position
                // 0 of [photoA, photoB, addTile] removes photoA and files[0].
                infos.remove(position);
                files.remove(position);
                adapter.setDatas(getContext(), infos);

            }
        });
        // Hands the initial list, holding only the add tile, to the adapter.
        adapter.setDatas(getContext(), infos);
    }

    /**
     * Offers the two photo sources; the chosen action runs only when its permission is already
     * granted, otherwise a permission request is made and the user must tap again.
     */
    public void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(getContext());
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {

            @Override
            public void dealPhoto(int id) {
                // An id of 1 means camera and 2 means gallery; any other id does nothing.
                switch (id) {
                    case 1:
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            takephoto();
                        } else {
                            PermissionUtils.requestCameraPermission(IssueReportActivity.this);
                        }
                        break;
                    case 2:
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else {
                            PermissionUtils.requestCameraPermission(IssueReportActivity.this);
                        }
                        break;
                }
            }
        });
        dialog.show();
        // Widens the dialog after it is shown.
        setDialogSize(dialog);
    }

    /**
     * Sets the dialog width to 90% of the screen width, truncated to whole pixels; for example,
     * 1080 px gives 972 px.
     */
    public void setDialogSize(Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        p.width = (int) (dm.widthPixels * 0.9);

        dialog.getWindow().setAttributes(p);

    }

    /**
     * Launches the camera app to write a full-size JPEG at a new path named after the current
     * millisecond, and keeps that path in photoPath for onActivityResult.
     */
    public void takephoto() {

        File file = new File(Constant.photo_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent;
        Uri uri;
        // Millisecond names keep photos from overwriting each other, unless two are taken in the
        // same millisecond.
        String filename = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + filename;
        File photofile = new File(Constant.photo_path, filename);
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        uri = FileUtils.getUriForFile(photofile);
        // EXTRA_OUTPUT makes the camera write the image to this URI instead of returning a
        // thumbnail, which is why the result is later read from photoPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        LogUtils.debug(TAG, "takephoto():file:" + photofile);
        // The result comes back to onActivityResult under the TAKE_PHOTO request code.
        startActivityForResult(intent, TAKE_PHOTO);

    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);

    }

    /**
     * photoPath is kept across activity recreation, which can happen while the camera app is in
     * front; without it the TAKE_PHOTO branch would have no path to read.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the camera target path before onActivityResult runs after a recreation.
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns without changing photos or files.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // Reads the full-size file the camera wrote at photoPath and shrinks it; that
                    // shrunken bitmap is both shown and saved.
                    Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                    // The file is written from the down-scaled bitmap, not the camera's original.
                    File file = getFile(bitmap);
                    if (file == null) {
                        ToastUtils.showToast("照片保存失败");
                        break;
                    }
                    // Inserting at size - 1 keeps the add tile last; for example, [addTile]
                    // becomes [photo, addTile].
                    infos.add(infos.size() - 1, bitmap);
                    adapter.setDatas(getContext(), infos);
                    recyclerView.setAdapter(adapter);
                    // The file is appended so its index matches the photo just inserted into infos.
                    files.add(file);

                    break;
                case CHOOSE_PHOTO:
                    // For a gallery pick, the content URI is turned into a file path by querying
                    // its DATA column.
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(Objects.requireNonNull(uri), filePathColumn, null, null, null);
                    // A null cursor, a missing column, an empty result or an empty path all break
                    // out silently, closing the cursor if there is one.
                    int columIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    if (columIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columIndex))) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    // The picked file's path overwrites photoPath; the original gallery file
                    // itself is not added, only a down-scaled copy.
                    photoPath = cursor.getString(columIndex);
                    cursor.close();
                    Bitmap bitmap1 = ImageUtils.getSmallBitmap(photoPath);
                    File file1 = getFile(ImageUtils.getSmallBitmap(photoPath));
                    if (file1 == null) {
                        ToastUtils.showToast("照片保存失败");
                        break;
                    }
                    // Same insertion as the camera branch: before the add tile, with the file
                    // appended so indexes match.
                    infos.add(infos.size() - 1, bitmap1);
                    adapter.setDatas(getContext(), infos);
                    recyclerView.setAdapter(adapter);
                    files.add(file1);
                    break;
            }
        }
    }

    /**
     * Re-encodes the bitmap as a JPEG at quality 100 and copies it into a new file named after the
     * current millisecond, in 100 KB chunks. If writing fails, the partial file is deleted and
     * null is returned.
     */
    public File getFile(Bitmap bitmap) {
        // The whole JPEG is built in memory first, then written to disk.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(Constant.photo_path + "/" + filename);
        FileOutputStream fos = null;
        try {
            // Creates the photo directory if it is missing, so the save also works when the camera
            // branch has not run yet.
            new File(Constant.photo_path).mkdirs();
            file.createNewFile();

            fos = new FileOutputStream(file);

            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            // Copies in 100 KB chunks; for example, a 250 KB JPEG takes reads of 102400, 102400
            // and 51200 bytes before read returns -1.
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }
            fos.close();

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            // Removes any partly written file so no broken photo remains on disk.
            file.delete();
        }

        return null;


    }

    /**
     * Checks, in order: a device is picked, an urgency is set, a description is typed, and at
     * least one photo exists. Only the first failing check is reported; when all pass, a
     * confirmation dialog opens.
     */
    private void report() {
        // Only device_id is checked because it can be set only after river, area and facility are
        // all picked.
        if (device_id == -1) {
            ToastUtils.showToast("请选择设备");
        } else if ("".contentEquals(level_tv.getText())) {
            ToastUtils.showToast("请输入紧急情况");
        } else if ("".contentEquals(remark_et.getText())) {
            ToastUtils.showToast("请输入问题描述");
        } else if (files.size() == 0) {
            ToastUtils.showToast("请选择照片");
        } else {

            // Nothing is sent unless the user confirms.
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.setTitle("确定提交数据")
                    .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {

                            // The second urgency option maps to level 2; the first, or any other
                            // text, maps to level 1.
                            if ((level_tv.getText() + "").equals("加急")) {
                                report.setDr_level(2);
                            } else {
                                report.setDr_level(1);
                            }
                            report.setCode(device_code);
                            report.setId(device_id);
                            report.setRemark(remark_et.getText() + "");

                            // The report is handed over before the photos, so the presenter holds
                            // the report fields when the upload starts.
                            mPresenter.setReport(report);
                            mPresenter.reportPic(files);

                        }
                    })
                    .show();
        }
    }

    /**
     * Called back by the presenter when the upload succeeds; it only shows a toast and leaves the
     * screen and its inputs as they are.
     */
    @Override
    public void reportSuccess() {

        ToastUtils.showToast("上报成功");
    }

}
