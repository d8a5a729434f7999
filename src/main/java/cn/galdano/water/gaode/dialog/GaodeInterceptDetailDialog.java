/*
 * Shows a detail popup for one DeviceInfo record on the map, built from the item_map_detail
 * layout. Its flow matches the other map detail dialogs. setData stores the record and the
 * activity and prepares ten camera entries with their adapter. initView then writes the record's
 * name, address and contact into the layout, so it depends on setData having run. onClick either
 * calls the contact, asking for the phone permission if needed, opens InterceptWellControlActivity
 * with this device's ID and name, closes the dialog, or replaces the info panel with the camera
 * list.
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
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.adapter.VideoControlAdapter;
import cn.galdano.water.runControl.entity.VideoControlInfo;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GaodeInterceptDetailDialog extends BaseDialog {
    /**
     * Assigned by the binding class by id, which is why these fields are not private.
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
     * Filled by setData and passed to the adapter only when the video item is tapped.
     */
    private List<VideoControlInfo> VideoControlInfos;

    /**
     * The value from setData replaces the constructor's, and is used both to start activities and
     * to check the permission.
     */
    private Context context;
    private Activity activity;

    private DeviceInfo datas;

    public GaodeInterceptDetailDialog(Context context) {
        // Always applies the loadingDialogStyle theme, because the themed constructor is private.
        this(context, R.style.loadingDialogStyle);
    }

    private GaodeInterceptDetailDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Must precede initView, because initView reads datas. Calling it again builds a fresh camera
     * list and a fresh adapter.
     */
    public void setData(Activity activity, Context context, DeviceInfo datas) {
        this.context = context;
        this.activity = activity;
        this.datas = datas;
        this.VideoControlInfos = new ArrayList<>();
        // Ten iterations, i = 0 to 9, so the names run from 摄像头0 to 摄像头9.
        for (int i = 0; i < 10; i++) {
            VideoControlInfo info = new VideoControlInfo();
            info.setAddress("福州市");
            info.setName("摄像头" + i);
            this.VideoControlInfos.add(info);
        }

        adapter = new VideoControlAdapter();
        // Any camera row tap, at any position, only shows a toast.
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

        // The adapter is attached later, in the video branch of onClick.
        video_rv.setLayoutManager(new LinearLayoutManager(context));
        // All four listeners point back to this dialog's onClick.
        video_control_tv.setOnClickListener(this);
        show_map.setOnClickListener(this);
        run_control_tv.setOnClickListener(this);
        checker_ll.setOnClickListener(this);

        // Concatenating "" turns a null name into the text "null".
        name_device_tv.setText(datas.getName() + "");
        // These three lines are fixed strings, not readings taken from the device record.
        status_tv.setText("状态: " + "运行");
        level_tv.setText("液位: " + "" + "1.23");
        ele_tv.setText("电流: " + "" + "1.23mA");

        // Empty and null addresses both fall back to 暂无. The charge name and phone below follow
        // the same rule.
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
                // The call starts only when CALL_PHONE is already granted. Otherwise the activity
                // from setData asks for it, and nothing is dialed on this tap.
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
                // Just closes the popup.
                dismiss();
                break;
            case R.id.run_control_tv:
                // ID and name are put in as strings through + "", and the dialog is dismissed once
                // the activity has been started.
                Intent intent = new Intent(getContext(), InterceptWellControlActivity.class);
                intent.putExtra("ID", datas.getID() + "");
                intent.putExtra("name", datas.getName() + "");
                context.startActivity(intent);
                dismiss();
                break;

            case R.id.video_control_tv:
                // Swaps the info panel for the camera list. The adapter is given its data and set
                // on the RecyclerView on every tap.
                rl.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.VISIBLE);
                video_rv.setVisibility(View.VISIBLE);
                adapter.setDatas(context, VideoControlInfos);
                video_rv.setAdapter(adapter);
        }
    }
}
