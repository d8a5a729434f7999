/*
 * A patrol dialog for a river administrator: a grid of rivers to choose from, a start/end panel,
 * and an issue form with title, category, address, description and a photo grid. Camera, gallery,
 * permissions and navigation go through the host's CallBack, using request codes 111 for the
 * camera and 222 for the gallery. After a camera result the host can read the target file from
 * getPhotoPath(), update getInfos() and call changeData(). The photo list holds the "add"
 * placeholder bitmap from initView() and after each reset, and views must be bound before any
 * setter that touches them is called.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.dialog.SelectorDialog3;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Handles its own button clicks and drives both grids from lists it owns.
 */
public class RiverAdminPatrolDialog extends BaseDialog implements View.OnClickListener {

    private static String TAG = "RiverAdminPatrolDialog";
    /**
     * Operations the dialog hands to its host: requesting permissions, starting activities for a
     * result, opening an address screen with the current address text, starting a patrol for a
     * river id and name, and finishing.
     */
    interface CallBack {
        void requestCameraPermission();
        void start(String addr);
        void startPatrol(int riverId,String riverName);
        void onFinish();
        void startActivityResult(Intent i, int requestCode);
    }

    private Context context;
    private List<File> files = new ArrayList<>();
    /**
     * Full path of the file the camera was asked to write; set by takephoto() before the camera
     * starts, so the host can read it once request 111 returns.
     */
    private String photoPath;
    /**
     * Starts as an empty string, so initView() shows an empty address label until setAddress()
     * runs.
     */
    private String address = "";
    /**
     * The "add" placeholder, decoded once in initView(); reset puts this same instance back into
     * infos.
     */
    private Bitmap mBitmap;
    private RiverAdapter<RiverInfo> adapter;
    private ListTakePhotoAdapter2 photoAdapter;
    /**
     * The river list shared with the river adapter; positions from item taps index straight into
     * it.
     */
    private List<RiverInfo> datas;
    private int status = 0;//0:未开始巡查，显示开始巡查按钮 1：巡查中，显示结束巡查按钮
    /**
     * Stays null until initView() creates it, with the placeholder as its only element. The delete
     * listener removes by adapter position, so list indexes must match grid positions.
     */
    private List<Bitmap> infos;
    private CallBack callback;
    /**
     * Null until setStatus(0) or a river tap sets it; the start-patrol confirmation reads its id
     * and name.
     */
    private RiverInfo currentRiver;

    /**
     * Only stores its arguments; views and adapters are set up later in initView().
     */
    RiverAdminPatrolDialog(Context context, List<RiverInfo> datas) {
        super(context);
        this.context = context;
        this.datas = datas;
    }

    public ListTakePhotoAdapter2 getPhotoAdapter() {
        return photoAdapter;
    }

    public void setPhotoAdapter(ListTakePhotoAdapter2 photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    public  String getAddress() {
        return address;
    }

    /**
     * Updates both the stored value and the label, so views must already be bound when it is
     * called.
     */
    public  void setAddress(String address) {
        this.address = address;
        addr_tv.setText(address);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status 0 shows the start panel and defaults the selection to the first river; riverName is
     * used only for other values, which toast, show the river name and switch to the end panel.
     */
    public void setStatus(int status,String riverName) {
        this.status = status;
        if (status == 0) {
            start_ll.setVisibility(View.VISIBLE);
            end_ll.setVisibility(View.GONE);
            // Throws IndexOutOfBoundsException if datas is empty.
            currentRiver = datas.get(0);
        }else{
            ToastUtils.showToast("正在巡查"+riverName);
            river_tv.setText(riverName);
            start_ll.setVisibility(View.GONE);
            end_ll.setVisibility(View.VISIBLE);
        }
    }

    public List<Bitmap> getInfos() {
        return infos;
    }

    public void setInfos(List<Bitmap> infos) {
        this.infos = infos;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_patrol_riveradmin;
    }

    /**
     * Wires the click listeners, seeds the photo list with the placeholder, then creates the
     * adapters. initAdapter() must run before initRecyclerView(), or both grids would be given
     * null adapters.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        start_tv.setOnClickListener(this);
        exit_tv.setOnClickListener(this);
        sort_ll.setOnClickListener(this);
        addr_ll.setOnClickListener(this);
        report_tv.setOnClickListener(this);
        reset_tv.setOnClickListener(this);
        end_tv.setOnClickListener(this);
        infos = new ArrayList<>();
        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.add_pic);
        infos.add(mBitmap);
        addr_tv.setText(address);
        initAdapter();
        initRecyclerView();
    }



    /**
     * Both grids use three columns.
     */
    private void initRecyclerView() {
        recycleview.setLayoutManager(new GridLayoutManager(context, 3));
        recycleview.setAdapter(adapter);
        pic_rv.setLayoutManager(new GridLayoutManager(context, 3));
        pic_rv.setAdapter(photoAdapter);
    }

    private void initAdapter() {
        // The river adapter only shows each river's name; tapping an item records it as
        // currentRiver.
        adapter = new RiverAdapter<RiverInfo>(context, datas) {
            @Override
            public void bindView(ViewHolder holder, RiverInfo obj) {
                holder.textView.setText(obj.getName());
            }
        };
        adapter.setOnViewItemClickListener(new RiverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentRiver = datas.get(position);
            }
        });
        photoAdapter = new ListTakePhotoAdapter2(context);
        photoAdapter.setOnAddClickListener(new ListTakePhotoAdapter2.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                LogUtils.debug(TAG, "postion:" + position + "||" + infos.size());
                showTakePhotoDialog();
            }
        });
        photoAdapter.setOnDeleteClickListener(new ListTakePhotoAdapter2.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                // Removes by the tapped position and re-pushes the whole list, so the grid
                // rebuilds from infos.
                infos.remove(position);
                photoAdapter.setDatas(context, infos);
            }
        });
        photoAdapter.setDatas(context, infos);
    }

    //当图片发生变化的时候，更新adapter
    public void changeData() {
        // Setting the adapter again makes the RecyclerView drop its existing item views and rebind
        // them from the new data.
        photoAdapter.setDatas(context, infos);
        pic_rv.setAdapter(photoAdapter);
    }

    //显示拍照窗口
    public void showTakePhotoDialog() {
        // Type 1 means the camera and type 2 means the gallery, and other values do nothing.
        // Without the needed permission, the host's requestCameraPermission() is called and
        // nothing is opened, so the user has to choose again after the grant.
        TakePhotoDialog dialog = new TakePhotoDialog(context);
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int type) {
                switch (type) {
                    case 1:
                        if (PermissionUtils.checkPermission(context, Manifest.permission.CAMERA)) {
                            takephoto();
                        } else {
                            if (callback != null) {
                                callback.requestCameraPermission();
                            }
                        }
                        break;
                    case 2:
                        if (PermissionUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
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
        dialog.show();
        // The size is applied to the dialog after show(), through its window's layout attributes.
        setDialogSize(dialog);
    }

    //设置Dialog的大小
    public void setDialogSize(Dialog dialog){
        // The width becomes 90% of the screen width, truncated: a 1080 px screen gives 972. The
        // height is left as it was.
        int screenWidth = ScreenUtils.getScreenWidth();
        // requireNonNull throws NullPointerException if the dialog has no window.
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        layoutParams.width = (int) (screenWidth * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    //拍照功能
    public void takephoto() {
        // Creates the photo directory if it is missing. The file name is the current time in
        // milliseconds plus ".jpg", so two captures in the same millisecond would share a name.
        File path = new File(Constant.photo_path);
        if (!path.exists()) {
            path.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // Recorded even if no callback is set, in which case no camera is started.
        photoPath = Constant.photo_path + "/" + fileName;
        //存存储位置
        File file = new File(Constant.photo_path, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this URI instead of returning only
        // a thumbnail, which is why the host needs getPhotoPath() afterwards.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        LogUtils.debug(TAG, "takephoto():file:" + file);
        if (callback != null) {
            callback.startActivityResult(intent,111);
        }
    }

    public String getPhotoPath() {
        return photoPath;
    }

    //选择图片
    private void choosePhoto() {
        //打开相册
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Requests any image type from external media; the host tells this result apart from the
        // camera by request code 222.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if(callback!=null){
            callback.startActivityResult(intent,222);
        }
    }

    @Override
    public void onClick(View v) {
        // The start, exit, address and end actions call callback without a null check, so
        // setCallback() must come before the dialog is used.
        switch (v.getId()) {
            case R.id.start_tv:
                new ConfirmDialog(context).setTitle("确定开始巡查吗？").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // On confirmation the host starts the patrol and the panels swap as in
                        // setStatus() with a non-zero status, but without its toast; currentRiver
                        // must be non-null here.
                        callback.startPatrol(currentRiver.getId(),currentRiver.getName());
                        river_tv.setText(currentRiver.getName());
                        start_ll.setVisibility(View.GONE);
                        end_ll.setVisibility(View.VISIBLE);
                    }
                }).show();
                break;
            case R.id.exit_tv:
                callback.onFinish();
                break;
            case R.id.addr_ll:
                // Appending "" turns the label's CharSequence into a String.
                callback.start(addr_tv.getText()+"");
                break;
            case R.id.sort_ll:
                showSortDialog();
                break;
            case R.id.report_tv:
                new ConfirmDialog(context).setTitle("确定上报吗？").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        ToastUtils.showToast("功能开发中");
                    }
                }).show();
                break;
            case R.id.reset_tv:
                // Clears the form and shrinks the photo list back to just the placeholder, so
                // earlier photos are dropped from the grid.
                title_et.setText("");
                sort_tv.setText("");
                addr_tv.setText("");
                decription_et.setText("");
                infos.clear();
                infos.add(mBitmap);
                photoAdapter.setDatas(context, infos);
                break;
            case R.id.end_tv:
                new ConfirmDialog(context).setTitle("确定结束巡查吗？").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // Ending only calls the host's onFinish() and shows a toast; status and
                        // panels are not changed here.
                        callback.onFinish();
                        ToastUtils.showToast("巡查已结束");
                    }
                }).show();
                break;
        }
    }

    /**
     * Offers five fixed issue categories, preselecting the label's current text.
     */
    private void showSortDialog() {

        List<String> list = new ArrayList<>();
        list.add("河道垃圾");
        list.add("污水排放");
        list.add("绿化破坏");
        list.add("灯带破坏");
        list.add("其他");

        new SelectorDialog3(context).setOldCheckedStr(sort_tv.getText() + "").setStrings(list).setTitle("问题选择").setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
            @Override
            public void itemClick(String str) {
                // contentEquals compares against the label's CharSequence, so the label is written
                // only when the choice changes.
                if (!str.contentEquals(sort_tv.getText())) {
                    sort_tv.setText(str);
                }
            }
        }).show();
    }

    /**
     * Must be set before the user taps the buttons.
     */
    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    /**
     * Package-private so the binding class in this package can assign them; the names must match
     * the ones the binding assigns.
     */
    @BindView(R.id.start_ll)
    LinearLayout start_ll;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.exit_tv)
    TextView exit_tv;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.end_ll)
    LinearLayout end_ll;
    @BindView(R.id.river_tv)
    TextView river_tv;
    @BindView(R.id.title_ll)
    LinearLayout title_ll;
    @BindView(R.id.title_et)
    EditText title_et;
    @BindView(R.id.sort_ll)
    LinearLayout sort_ll;
    @BindView(R.id.sort_tv)
    TextView sort_tv;
    @BindView(R.id.addr_ll)
    LinearLayout addr_ll;
    @BindView(R.id.addr_tv)
    TextView addr_tv;
    @BindView(R.id.decription_ll)
    LinearLayout decription_ll;
    @BindView(R.id.decription_et)
    EditText decription_et;
    @BindView(R.id.pic_ll)
    LinearLayout pic_ll;
    @BindView(R.id.pic_rv)
    RecyclerView pic_rv;
    @BindView(R.id.report_tv)
    TextView report_tv;
    @BindView(R.id.reset_tv)
    TextView reset_tv;
    @BindView(R.id.end_tv)
    TextView end_tv;
}
