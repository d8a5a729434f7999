/*
 * Dialog that shows one StorageInfo record: its name, address and the contact's name and phone,
 * plus fixed status, level and current text. It also offers a camera list, a jump to the control
 * screen and a phone call to that contact. setData stores the record and host activity and builds
 * the camera list and its adapter. initView and onClick both read that state, so setData has to
 * run before either. Clicks from four views all arrive at this dialog's onClick, which branches on
 * the view ID.
 */
package cn.galdano.water.gaode.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.adapter.VideoControlAdapter;
import cn.galdano.water.runControl.entity.VideoControlInfo;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GaodeStorageDetailDialog extends BaseDialog {

    /**
     * Package-visible so GaodeStorageDetailDialog_ViewBinding can assign them by ID.
     */
    TextView name_device_tv;
    TextView status_tv;
    TextView level_tv;
    TextView ele_tv;
    LinearLayout value_ll;
    TextView address_tv;
    TextView name_checker_tv;
    TextView phone_checker_tv;
    LinearLayout checker_ll;
    View view;
    TextView video_control_tv;
    TextView run_control_tv;
    RelativeLayout rl;
    RecyclerView video_rv;
    TextView show_map;
    LinearLayout bottom_ll;

    /**
     * Starts as the constructor's context and is replaced by whatever setData passes; it is used
     * to start activities and check permissions.
     */
    private Context context;
    private StorageInfo datas;
    private Activity activity;
    /**
     * Holds ten placeholder entries rebuilt on each setData call.
     */
    private List<VideoControlInfo> VideoControlInfos;
    private VideoControlAdapter adapter;

    public GaodeStorageDetailDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private GaodeStorageDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * Each call rebuilds the list and a new adapter, so an adapter already shown in video_rv keeps
     * the old list until the video tab is tapped again.
     */
    public void setData(Activity activity, Context context, StorageInfo info) {
        this.context = context;
        this.datas = info;
        this.activity = activity;
        VideoControlInfos = new ArrayList<>();
        // Creates entries whose names are the camera label followed by 0 through 9, all with the
        // same city address.
        for (int i = 0; i < 10; i++) {
            VideoControlInfo info1 = new VideoControlInfo();
            info1.setAddress("福州市");
            info1.setName("摄像头" + i);
            VideoControlInfos.add(info1);
        }

        // The adapter is only attached to video_rv when the video tab is clicked, not here.
        adapter = new VideoControlAdapter();
        adapter.setOnClickListener(new VideoControlAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                // Every row, whatever its position, gives the same "no video" toast.
                ToastUtils.showToast("暂无视频");
            }
        });
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.item_map_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The list needs a layout manager before an adapter is attached in onClick.
        video_rv.setLayoutManager(new LinearLayoutManager(context));
        // Registering the dialog itself routes these clicks to onClick below.
        video_control_tv.setOnClickListener(this);
        show_map.setOnClickListener(this);
        run_control_tv.setOnClickListener(this);
        checker_ll.setOnClickListener(this);

        // String concatenation turns a null name into the text "null" instead of throwing.
        name_device_tv.setText("" + datas.getName());
        // Status, level and current are literal text and do not come from datas.
        status_tv.setText("状态: " + "运行");
        level_tv.setText("液位: " + "1.23");
        ele_tv.setText("电流: " + "1.23mA");

        // TextUtils.isEmpty is true for both null and "", so either one shows the "none"
        // placeholder.
        if (!TextUtils.isEmpty(datas.getAddress())){
            address_tv.setText("" + datas.getAddress());
        }else {
            address_tv.setText("暂无");
        }

        if (!TextUtils.isEmpty(datas.getChargeName())) {
            name_checker_tv.setText(datas.getChargeName());
        }else {
            name_checker_tv.setText("暂无");
        }

        if (!TextUtils.isEmpty(datas.getChargePhone())){
            phone_checker_tv.setText(datas.getChargePhone());
        }else {
            phone_checker_tv.setText("暂无");
        }

    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_control_tv://视频列表
                // Hides rl and shows the bottom bar and list, then re-attaches the adapter with
                // the current list on every tap.
                rl.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.VISIBLE);
                video_rv.setVisibility(View.VISIBLE);
                adapter.setDatas(context, VideoControlInfos);
                video_rv.setAdapter(adapter);
                break;
            case R.id.run_control_tv://控制页面
                Intent intent1 = new Intent(getContext(), InterceptWellControlActivity.class);
                // ID and name are passed as strings; a null value arrives as "null".
                intent1.putExtra("ID", datas.getID() + "");
                intent1.putExtra("name", datas.getName() + "");
                context.startActivity(intent1);
                // Dismisses only after the start request so the new screen replaces the dialog.
                dismiss();
                break;
            case R.id.show_map:
                dismiss();
                break;
            case R.id.checker_ll:
                // With CALL_PHONE granted, ACTION_CALL dials at once; otherwise this tap only asks
                // the activity for permission, and the user must tap again to call.
                boolean call = PermissionUtils.checkPermission(context, Manifest.permission.CALL_PHONE);
                if (call) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + datas.getChargePhone()));
                    context.startActivity(intent);
                } else {
                    PermissionUtils.requestPhonePermission(activity);
                }
                break;
        }
    }


}
