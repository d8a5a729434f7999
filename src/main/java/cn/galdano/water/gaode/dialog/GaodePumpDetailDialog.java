/*
 * Shows a detail popup for one PumpDeviceInfo record on the map, built from the item_map_detail
 * layout. setData has to be called before the dialog builds its view. It keeps the record and the
 * activity and creates ten camera entries plus the adapter that lists them. initView copies the
 * record's name, address and contact fields into the text views. In onClick, the contact row calls
 * the charge phone or requests the permission, and the run-control item opens
 * InterceptWellControlActivity with the pump's ID and name. The map item dismisses the dialog, and
 * the video item hides the info panel and shows the camera list.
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
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.adapter.VideoControlAdapter;
import cn.galdano.water.runControl.entity.VideoControlInfo;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GaodePumpDetailDialog extends BaseDialog {
    /**
     * Package-private so the binding class in this package can set and clear them.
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
    /**
     * Built in setData and shown only when the video item is tapped.
     */
    private List<VideoControlInfo> VideoControlInfos;

    /**
     * The context from setData replaces the constructor's. It drives the layout manager, the
     * permission check and the started activities.
     */
    private Context context;
    /**
     * Needed only for the phone permission request.
     */
    private Activity activity;

    private PumpDeviceInfo datas;

    public GaodePumpDetailDialog(Context context) {
        // Always uses the loadingDialogStyle theme, because the two-argument constructor is
        // private.
        this(context, R.style.loadingDialogStyle);
    }

    private GaodePumpDetailDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * initView dereferences datas, so this must be called first. Each call rebuilds the list and
     * the adapter.
     */
    public void setData(Activity activity, Context context, PumpDeviceInfo datas) {
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        this.VideoControlInfos = new ArrayList<>();
        // i goes from 0 to 9, giving ten entries from 摄像头0 to 摄像头9, all with the same address.
        for (int i = 0; i < 10; i++) {
            VideoControlInfo info = new VideoControlInfo();
            info.setAddress("福州市");
            info.setName("摄像头" + i);
            this.VideoControlInfos.add(info);
        }

        adapter = new VideoControlAdapter();
        // Every row tap only shows a toast, and the position is ignored.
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
        // The layout manager is set now; the adapter is set only in the video branch of onClick.
        video_rv.setLayoutManager(new LinearLayoutManager(context));
        // All four views share this dialog as their click handler.
        video_control_tv.setOnClickListener(this);
        show_map.setOnClickListener(this);
        run_control_tv.setOnClickListener(this);
        checker_ll.setOnClickListener(this);

        // A null name becomes the text "null" through the concatenation.
        name_device_tv.setText(datas.getName() + "");
        // Status, level and current are fixed text, independent of the pump record.
        status_tv.setText("状态: " + "运行");
        level_tv.setText("液位: " + "" + "1.23");
        ele_tv.setText("电流: " + "" + "1.23mA");

        // TextUtils.isEmpty covers both null and zero length, so either case shows 暂无. The name
        // and phone checks below work the same way.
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
                // A granted CALL_PHONE permission dials right away with ACTION_CALL. Without it,
                // only the request is sent, so the user has to tap again after granting.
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
                // Closes the popup without starting anything.
                dismiss();
                break;
            case R.id.run_control_tv:
                // This branch opens the same control activity as the other map dialogs. Both
                // extras are strings produced by + "".
                Intent intent = new Intent(getContext(), InterceptWellControlActivity.class);
                intent.putExtra("ID", datas.getID() + "");
                intent.putExtra("name", datas.getName() + "");
                context.startActivity(intent);
                // The dialog is dismissed only after startActivity has been called.
                dismiss();
                break;

            case R.id.video_control_tv:
                // Hides the info panel and shows the bottom bar and list. Setting the data and
                // attaching the adapter both happen again on each tap.
                rl.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.VISIBLE);
                video_rv.setVisibility(View.VISIBLE);
                adapter.setDatas(context, VideoControlInfos);
                video_rv.setAdapter(adapter);

                break;
        }
    }
}
