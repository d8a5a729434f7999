/*
 * Builds and drives one collapsible report entry made of a title, two choices for the situation (1
 * or 2), a remark field and a three-column photo grid. Every edit is written straight into the
 * ViewInfo's ReportInfo. Status 3 fills the entry from the existing report and locks it; any other
 * status makes it editable with defaults. Taking or picking a photo goes through TakePhotoDialog,
 * a permission check, and the CallBack, which launches the camera or gallery with the entry's
 * position. getPhotoPath later gives the expected camera file, and addPath adds a result to the
 * grid.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 这里的viewcontrol是控制单个上报条目View的展现逻辑
 */
public class ViewControl implements View.OnClickListener {
    public static final String TAG = "ViewControl";
    private Context context;
    /**
     * The reportInfo field must be non-null, since initView reads or writes it in both branches.
     */
    private ViewInfo data;
    private ListTakePhotoAdapter adapter;
    private LinearLayout layout;
    private LayoutInflater inflater;
    private LinearLayout hide_view;
    private ImageView arrow;
    private RadioButton rb1, rb2;
    private EditText description;
    /**
     * Paths of local photos for this entry; the adapter's delete callback removes items from this
     * list.
     */
    private List<String> paths;
    /**
     * Set by takephoto before the camera starts, so that getPhotoPath can name the file the camera
     * was asked to write.
     */
    private String photoPath;
    private CallBack callback;

    /**
     * The adapter is created before initView because initView configures it and attaches it to the
     * grid.
     */
    ViewControl(Context context, ViewInfo data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        paths = new ArrayList<>();
        adapter = new ListTakePhotoAdapter(context, data.getStatus());
        initView();
    }

    public ViewInfo getData() {
        return data;
    }

    public void setData(ViewInfo data) {
        this.data = data;
    }

    /**
     * Appends a photo result and redraws the grid.
     */
    void addPath(String path) {
        paths.add(path);
        adapter.notifyDataSetChanged();
    }

    /**
     * Switching back from 3 registers the choice listeners again, since initView registers them
     * only for entries that start out editable.
     */
    void setStatus(int status) {
        data.setStatus(status);
        if (status == 3) {
            adapter.setStatus(3);
            rb1.setClickable(false);
            rb2.setClickable(false);
            description.setFocusable(false);
            description.setFocusableInTouchMode(false);
        } else {
            adapter.setStatus(2);
            rb1.setClickable(true);
            rb2.setClickable(true);
            rb1.setOnClickListener(this);
            rb2.setOnClickListener(this);
            description.setFocusable(true);
            description.setEnabled(true);
            description.setClickable(true);
            description.setFocusableInTouchMode(true);
            description.requestFocus();
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Inflated with no parent; getLayout hands the view to the caller for placement.
        layout = (LinearLayout) inflater.inflate(R.layout.item_add_view, null);
        TextView name = layout.findViewById(R.id.name);
        arrow = layout.findViewById(R.id.arrow);
        hide_view = layout.findViewById(R.id.hide_view);
        rb1 = layout.findViewById(R.id.rb1);
        rb2 = layout.findViewById(R.id.rb2);
        description = layout.findViewById(R.id.description);
        name.setText(data.getTitle());
        // View-only mode: the remark, the situation (1 checks rb1, anything else rb2) and any
        // server pictures all come from the existing report.
        if (data.getStatus() == 3) {
            description.setText(data.getReportInfo().getRemark());
            description.setFocusable(false);
            description.setFocusableInTouchMode(false);
            if (data.getReportInfo().getSituation() == 1) {
                rb1.setChecked(true);
            } else {
                rb2.setChecked(true);
            }
            rb1.setClickable(false);
            rb2.setClickable(false);
            if (data.getReportInfo().getPics() != null) {
                adapter.setUrls(data.getReportInfo().getPics());
            }
        } else {
            // Editable mode starts at situation 1 with an empty remark, so the report holds values
            // even if the user changes nothing.
            rb1.setChecked(true);
            data.getReportInfo().setSituation(1);
            data.getReportInfo().setRemark("");
            rb1.setOnClickListener(this);
            rb2.setOnClickListener(this);
        }
        adapter.setPaths(paths);
        adapter.setOnItemClickListener(new ListTakePhotoAdapter.OnItemClickListener() {
            @Override
            public void addPhoto() {
                showTakePhotoDialog();
            }

            // These remove items from this entry's own lists by the index the adapter passes; the
            // adapter is not refreshed here.
            @Override
            public void deletePhotoPath(int position) {
                paths.remove(position);
            }

            @Override
            public void deletePhotoUrl(int position) {
                data.getReportInfo().getPics().remove(position);
            }
        });
        RecyclerView photo_rv = layout.findViewById(R.id.photo_rv);
        // Three photos per row.
        photo_rv.setLayoutManager(new GridLayoutManager(context, 3));
        photo_rv.setAdapter(adapter);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hide_view.getVisibility() == View.VISIBLE) {
                    hide_view.setVisibility(View.GONE);
                    arrow.setImageResource(R.drawable.arrow_down_1);
                } else {
                    hide_view.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.drawable.arrow_up_1);
                }
            }
        });
        // Each edit overwrites the report's remark. The watcher is added after the view-only
        // setText above, so loading an existing remark is not written back.
        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.getReportInfo().setRemark("" + s);
            }
        });
    }

    /**
     * Creates the photo directory if needed and remembers the target path. It then asks the camera
     * to write there through a file Uri, with request code 111. Nothing starts if no callback is
     * set.
     */
    public void takephoto() {
        File file = new File(Constant.photo_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the current epoch milliseconds, for example 1234567890123.jpg, under
        // Constant.photo_path.
        String filename = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + filename;
        File file1 = new File(Constant.photo_path, filename);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileUtils.getUriForFile(file1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        LogUtils.debug(TAG, "takephoto():file:" + file1);
        if (callback != null) {
            // The entry's position comes back with the request so the caller can route the result
            // to this entry.
            callback.startActivityForResult(intent, 111, data.getPosition());
        }
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    interface CallBack {
        void requestCameraPermission();

        void startActivityForResult(Intent intent, int request, int position);
    }

    /**
     * Type 1 needs the camera permission and type 2 needs read access to external storage. If
     * either is missing, the same callback, requestCameraPermission, is called.
     */
    public void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(context);
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int type) {
                switch (type) {
                    case 1:
                        if (PermissionUtils.checkPermission(context,
                                Manifest.permission.CAMERA)) {
                            takephoto();
                        } else {
                            if (callback != null) {
                                callback.requestCameraPermission();
                            }
                        }
                        break;
                    case 2:
                        if (PermissionUtils.checkPermission(context,
                                Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else {
                            if (callback != null) {
                                callback.requestCameraPermission();
                            }
                        }
                        break;
                }
            }

        });
        setDialogSize(dialog);
        dialog.show();
    }

    /**
     * 设置拍照/选取照片对话框的尺寸，主要修改对话框的宽度
     */
    public void setDialogSize(Dialog dialog) {
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972; requireNonNull throws
        // if the dialog has no window.
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        lp.width = (int) (width * 0.9);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 从相册选取照片
     */
    private void choosePhoto() {
        // 跳转到调用系统图库
        Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (callback != null) {
            // Gallery picks use request code 222, which keeps them apart from camera results
            // (111).
            callback.startActivityForResult(getAlbum, 222, data.getPosition());
        }
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    public ListTakePhotoAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListTakePhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Checks one choice and clears the other by hand, and records situation 1 or 2 in the
        // report.
        switch (v.getId()) {
            case R.id.rb1:
                rb1.setChecked(true);
                rb2.setChecked(false);
                data.getReportInfo().setSituation(1);
                break;
            case R.id.rb2:
                rb2.setChecked(true);
                rb1.setChecked(false);
                data.getReportInfo().setSituation(2);
                break;
        }
    }

    /**
     * Describes one report entry: its position in the list, which is echoed back with activity
     * requests, its status (3 means read-only), its title and the ReportInfo that edits go into.
     */
    public static class ViewInfo {
        private int position;
        private int type;
        private int status;
        private String title;
        private ReportInfo reportInfo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ReportInfo getReportInfo() {
            return reportInfo;
        }

        public void setReportInfo(ReportInfo reportInfo) {
            this.reportInfo = reportInfo;
        }
    }

    public void onActivityResult(Bitmap bitmap) {
    }
}
