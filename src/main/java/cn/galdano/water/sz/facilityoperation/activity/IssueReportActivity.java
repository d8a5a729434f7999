package cn.galdano.water.sz.facilityoperation.activity;

import android.Manifest;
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
import cn.galdano.water.facilityoperation.activity.TakePhotoDialog;
import cn.galdano.water.facilityoperation.entity.AreaInfo;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.facilityoperation.entity.FacilityInfo;
import cn.galdano.water.facilityoperation.entity.IssueReport;
import cn.galdano.water.facilityoperation.entity.RiverInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.facilityoperation.contract.IssueReportContract;
import cn.galdano.water.sz.facilityoperation.presenter.IssueReportPresenter;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题上报: the user picks river, area, facility and device in that order, an urgency, a remark and
 * at least one photo; on confirming, the photos are uploaded and the report is sent.
 */
public class IssueReportActivity extends BaseActivity<IssueReportPresenter> implements IssueReportContract.View, View.OnClickListener {

    private static final int TAKE_PHOTO = 111;
    private static final int CHOOSE_PHOTO = 222;

    RelativeLayout river_rl;
    RelativeLayout area_rl;
    RelativeLayout facility_rl;
    RelativeLayout device_rl;
    ImageView back;
    TextView river;
    TextView area;
    TextView facility;
    TextView device;
    EditText remark_et;
    RelativeLayout level;
    TextView level_tv;
    RecyclerView recyclerView;
    Button submit;
    RelativeLayout layout;

    /**
     * The chosen ids; -1 until chosen. A new choice clears the ones after it.
     */
    private int water_id = -1;
    private int area_id = -1;
    private int facility_id = -1;
    private int device_id = -1;
    private int type_id;
    private String device_code;
    /**
     * The photos shown, the "add" tile last; files holds one file per real photo, in order.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private ListTakePhotoAdapter adapter;
    private String photoPath;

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
        return R.layout.activity_issue_report_sz;
    }

    @Override
    public void initData() {
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.add_pic));
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        river_rl.setOnClickListener(this);
        area_rl.setOnClickListener(this);
        facility_rl.setOnClickListener(this);
        device_rl.setOnClickListener(this);
        level.setOnClickListener(this);
        submit.setOnClickListener(this);
        adapter = new ListTakePhotoAdapter(this);
        adapter.setOnAddClickListener(new ListTakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                showTakePhotoDialog();
            }
        });
        adapter.setOnDeleteClickListener(new ListTakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                bitmaps.remove(position);
                files.remove(position);
                adapter.setDatas(getContext(), bitmaps);
            }
        });
        adapter.setDatas(this, bitmaps);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.river_rl:
                load("/patorl/get_all_watername", new HashMap<String, String>(), new TypeToken<List<RiverInfo>>() {
                }, new Loaded<RiverInfo>() {
                    @Override
                    public void loaded(final List<RiverInfo> list) {
                        select("河道选择", river, names(list), new Selected() {
                            @Override
                            public void selected(int i) {
                                water_id = list.get(i).getId();
                                clear(area, facility, device);
                                area_id = facility_id = device_id = -1;
                            }
                        });
                    }
                });
                break;
            case R.id.area_rl:
                if (water_id == -1) {
                    ToastUtils.showToast("请先选择河道");
                    break;
                }
                load("/patorl/get_area_by_watername", param("water_id", water_id + ""), new TypeToken<List<AreaInfo>>() {
                }, new Loaded<AreaInfo>() {
                    @Override
                    public void loaded(final List<AreaInfo> list) {
                        select("区域选择", area, names(list), new Selected() {
                            @Override
                            public void selected(int i) {
                                area_id = list.get(i).getId();
                                clear(facility, device);
                                facility_id = device_id = -1;
                            }
                        });
                    }
                });
                break;
            case R.id.facility_rl:
                if (area_id == -1) {
                    ToastUtils.showToast("请先选择区域");
                    break;
                }
                load("/patorl/get_facility_by_area", param("area_id", area_id + ""), new TypeToken<List<FacilityInfo>>() {
                }, new Loaded<FacilityInfo>() {
                    @Override
                    public void loaded(final List<FacilityInfo> list) {
                        select("设施选择", facility, names(list), new Selected() {
                            @Override
                            public void selected(int i) {
                                facility_id = list.get(i).getId();
                                type_id = list.get(i).getType_id();
                                clear(device);
                                device_id = -1;
                            }
                        });
                    }
                });
                break;
            case R.id.device_rl:
                if (facility_id == -1) {
                    ToastUtils.showToast("请先选择设施");
                    break;
                }
                Map<String, String> params = param("facility_id", facility_id + "");
                params.put("facility_type_id", type_id + "");
                load("/patorl/get_device_by_facility", params, null, new Loaded<DeviceInfo>() {
                    @Override
                    public void loaded(final List<DeviceInfo> list) {
                        select("设备选择", device, names(list), new Selected() {
                            @Override
                            public void selected(int i) {
                                device_id = list.get(i).getId();
                                device_code = list.get(i).getCode();
                            }
                        });
                    }
                });
                break;
            case R.id.level:
                List<String> levels = new ArrayList<>();
                levels.add("一般");
                levels.add("加急");
                select("紧急程度选择", level_tv, levels, null);
                break;
            case R.id.submit:
                report();
                break;
        }
    }

    private static Map<String, String> param(String name, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(name, value);
        return params;
    }

    private static void clear(TextView... views) {
        for (TextView v : views) {
            v.setText("");
        }
    }

    private static List<String> names(List<?> list) {
        List<String> names = new ArrayList<>();
        for (Object o : list) {
            if (o instanceof RiverInfo) {
                names.add(((RiverInfo) o).getName());
            } else if (o instanceof AreaInfo) {
                names.add(((AreaInfo) o).getName());
            } else if (o instanceof FacilityInfo) {
                names.add(((FacilityInfo) o).getName());
            } else {
                names.add(((DeviceInfo) o).getName());
            }
        }
        return names;
    }

    private interface Selected {
        void selected(int index);
    }

    private interface Loaded<T> {
        void loaded(List<T> list);
    }

    /**
     * Offers names in a selector dialog; a choice other than the one shown goes into view and,
     * with its index, to selected.
     */
    private void select(String title, final TextView view, final List<String> names, final Selected selected) {
        new SelectorDialog3(this).setOldCheckedStr(view.getText() + "")
                .setStrings(names)
                .setTitle(title)
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String s) {
                        if (s.contentEquals(view.getText())) {
                            return;
                        }
                        view.setText(s);
                        if (selected != null) {
                            selected.selected(names.indexOf(s));
                        }
                    }
                }).show();
    }

    /**
     * Gets a list of the suzhou server: the rivers come paged (data.data), the devices as records
     * holding "device_info" (type null), the others as a plain array.
     */
    @SuppressWarnings("unchecked")
    private <T> void load(final String path, Map<String, String> params, final TypeToken<List<T>> type, final Loaded<T> loaded) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("ret") != 1) {
                        ToastUtils.showToast(object.getString("msg"));
                        return;
                    }
                    Gson gson = new Gson();
                    List<T> list;
                    if (type == null) {
                        list = new ArrayList<>();
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            list.add((T) gson.fromJson(array.getJSONObject(i).getString("device_info"), DeviceInfo.class));
                        }
                    } else {
                        Object data = object.get("data");
                        String json = data instanceof JSONObject ? ((JSONObject) data).getString("data") : data.toString();
                        list = gson.fromJson(json, type.getType());
                    }
                    loaded.loaded(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        }, ConfigManager.getInstance().getSzServer() + path, token, params);
    }

    private void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(this);
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int id) {
                String permission = id == 1 ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
                if (!PermissionUtils.checkPermission(getContext(), permission)) {
                    PermissionUtils.requestCameraPermission(IssueReportActivity.this);
                } else if (id == 1) {
                    takePhoto();
                } else if (id == 2) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, CHOOSE_PHOTO);
                }
            }
        });
        dialog.show();
        // 90% of the screen wide.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().setAttributes(p);
    }

    private void takePhoto() {
        File dir = new File(Constant.photo_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + name;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(new File(photoPath)));
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CHOOSE_PHOTO) {
            Uri uri = data.getData();
            String[] column = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, column, null, null, null);
            int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(column[0]);
            if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            photoPath = cursor.getString(columnIndex);
            cursor.close();
        } else if (requestCode != TAKE_PHOTO) {
            return;
        }
        Bitmap photo = ImageUtils.getSmallBitmap(photoPath);
        if (photo == null) {
            return;
        }
        File file = getFile(photo);
        if (file == null) {
            ToastUtils.showToast("照片保存失败");
            return;
        }
        bitmaps.add(bitmaps.size() - 1, photo);
        files.add(file);
        adapter.setDatas(this, bitmaps);
    }

    /**
     * The photo again as a new JPEG file, the one that is uploaded; null if it cannot be written.
     */
    private File getFile(Bitmap bitmap) {
        new File(Constant.photo_path).mkdirs();
        File file = new File(Constant.photo_path, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    private void report() {
        if (device_id == -1) {
            ToastUtils.showToast("请选择设备");
        } else if ("".contentEquals(level_tv.getText())) {
            ToastUtils.showToast("请输入紧急情况");
        } else if ("".contentEquals(remark_et.getText())) {
            ToastUtils.showToast("请输入问题描述");
        } else if (files.isEmpty()) {
            ToastUtils.showToast("请选择照片");
        } else {
            new ConfirmDialog(this).setTitle("确定提交数据").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                @Override
                public void OnOkClick() {
                    IssueReport report = new IssueReport();
                    report.setDr_level("加急".contentEquals(level_tv.getText()) ? 2 : 1);
                    report.setCode(device_code);
                    report.setId(device_id);
                    report.setRemark(remark_et.getText() + "");
                    mPresenter.setReport(report);
                    mPresenter.reportPic(files);
                }
            }).show();
        }
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("上报成功");
    }
}
