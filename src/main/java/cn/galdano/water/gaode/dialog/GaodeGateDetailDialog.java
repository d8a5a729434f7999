/*
 * Shows a detail popup for one GateInfo record on the map, built from the item_map_detail layout.
 * A caller constructs it and then calls setData, which stores the record and the host activity and
 * builds a ten-entry camera list with its adapter. initView later fills the text views from that
 * record, so setData has to run first. onClick handles four tapped views: the contact row places a
 * phone call or asks for the CALL_PHONE permission, the run-control item opens
 * InterceptWellControlActivity for this record, the map item closes the dialog, and the video item
 * swaps the info panel for the camera list.
 */
package cn.galdano.water.gaode.dialog;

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
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.adapter.VideoControlAdapter;
import cn.galdano.water.runControl.entity.VideoControlInfo;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GaodeGateDetailDialog extends BaseDialog {
    /**
     * View fields are package-private so the binding class in this package can assign them by id
     * and null them again on unbind.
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

    private VideoControlAdapter adapter;
    private List<VideoControlInfo> VideoControlInfos;

    /**
     * Set in the constructor and overwritten by setData, so the context given to setData is the
     * one used for the layout manager and for starting activities.
     */
    private Context context;
    /**
     * Used only as the target of the phone permission request.
     */
    private Activity activity;

    private GateInfo datas;

    public GaodeGateDetailDialog(Context context) {
        // Public construction always uses the loadingDialogStyle theme, because the themed
        // constructor is private.
        this(context, R.style.loadingDialogStyle);
    }

    private GaodeGateDetailDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Must be called before initView, which dereferences datas. Each call replaces the camera list
     * and the adapter with new ones.
     */
    public void setData(Activity activity, Context context, GateInfo datas) {
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        this.VideoControlInfos = new ArrayList<>();
        // i runs 0 to 9, giving ten entries named 摄像头0 to 摄像头9, all with the same address.
        for (int i = 0; i < 10; i++) {
            VideoControlInfo info = new VideoControlInfo();
            info.setAddress("福州市");
            info.setName("摄像头" + i);
            this.VideoControlInfos.add(info);
        }

        adapter = new VideoControlAdapter();
        // Tapping any camera row only shows a toast, whatever its position.
        adapter.setOnClickListener(new VideoControlAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                ToastUtils.showToast("暂无视频");
            }
        });
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout manager is set now, but the adapter is attached only when the video item is
        // tapped.
        video_rv.setLayoutManager(new LinearLayoutManager(context));
        // The dialog is the listener for these four views, and onClick tells them apart by id.
        video_control_tv.setOnClickListener(this);
        show_map.setOnClickListener(this);
        run_control_tv.setOnClickListener(this);
        checker_ll.setOnClickListener(this);

        // Appending "" means a null name is shown as the text "null" instead of being passed on as
        // null.
        name_device_tv.setText(datas.getName() + "");
        // Status, level and current lines show fixed text, not values read from the record.
        status_tv.setText("状态: " + "运行");
        level_tv.setText("液位: " + "" + "1.23");
        ele_tv.setText("电流: " + "" + "1.23mA");

        // TextUtils.isEmpty is true for both null and a zero-length string, and either case shows
        // 暂无. The same check applies to the charge name and phone below.
        if (!TextUtils.isEmpty(datas.getAddress())) {
            address_tv.setText(datas.getAddress() + "");
        } else {
            address_tv.setText("暂无");
        }

        if (!TextUtils.isEmpty(datas.getChargeName())) {
            name_checker_tv.setText(datas.getChargeName() + "");
        } else {
            name_checker_tv.setText("暂无");
        }

        if (!TextUtils.isEmpty(datas.getChargePhone())) {
            phone_checker_tv.setText(datas.getChargePhone() + "");
        } else {
            phone_checker_tv.setText("暂无");
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.item_map_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.checker_ll:
                // If CALL_PHONE is granted, ACTION_CALL dials the charge phone directly. If it is
                // not, only the permission request is made, and the user has to tap again once it
                // is granted.
                if (PermissionUtils.checkPermission(context, android.Manifest.permission.CALL_PHONE)) {
                    //拥有权限，执行操作

                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + datas.getChargePhone()));
                    context.startActivity(intent);

                } else {
                    //没有权限，申请权限。
                    PermissionUtils.requestPhonePermission(activity);
                }
                break;
            case R.id.show_map:
                // Only closes the dialog and starts nothing.
                dismiss();
                break;
            case R.id.run_control_tv:
                // Both extras are sent as strings built by concatenation, so the receiving
                // activity must read them with getStringExtra.
                Intent intent = new Intent(getContext(), InterceptWellControlActivity.class);
                intent.putExtra("ID", datas.getID() + "");
                intent.putExtra("name", datas.getName() + "");
                context.startActivity(intent);
                // The popup closes after the control screen has been started.
                dismiss();
                break;

            case R.id.video_control_tv:
                // Hides the info panel and shows the bottom bar and camera list. The data is set
                // and the adapter attached again on every tap.
                rl.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.VISIBLE);
                video_rv.setVisibility(View.VISIBLE);
                adapter.setDatas(context, VideoControlInfos);
                video_rv.setAdapter(adapter);

                break;
        }
    }
}
