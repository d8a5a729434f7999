/*
 * Lists storage sites in a RecyclerView, one card per StorageInfo showing its name, address,
 * contact name and phone, plus fixed status, level and current text that is the same on every
 * card. setDatas must run first: it supplies the Context used for inflating, the Activity used for
 * permission requests, and the camera list that every card shares. Each card starts collapsed.
 * Tapping its video control swaps the top block for a bottom panel and a nested camera list. The
 * map button forwards to the listener from setShowMapOnClickListener, and the contact section
 * places a phone call.
 */
package cn.galdano.water.fz.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.runControl.adapter.VideoControlAdapter;
import cn.galdano.water.runControl.entity.VideoControlInfo;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MapStorageMsgAdapter extends RecyclerView.Adapter<MapStorageMsgAdapter.ViewHolder> {

    private Context context;
    private List<StorageInfo> datas;

    /**
     * Rebuilt on each setDatas call and shared by every card's camera list, so all cards show the
     * same entries.
     */
    private List<VideoControlInfo> VideoControlInfos;
    /**
     * One instance serves every card: it is attached to whichever card's camera list is opened,
     * and its rows only raise a toast when tapped.
     */
    private VideoControlAdapter adapter;
    /**
     * Used only to request the phone permission from the contact click.
     */
    private Activity activity;

    public void setDatas(Context context, List<StorageInfo> dataList, Activity activity) {

        this.context = context;
        this.datas = dataList;
        this.activity = activity;

        VideoControlInfos = new ArrayList<>();

        // Produces ten entries with the same address and a fixed name prefix followed by the index
        // 0 to 9; for example, the fourth entry ends in 3.
        for (int i = 0; i < 10; i++) {
            VideoControlInfo videoControlInfo = new VideoControlInfo();
            videoControlInfo.setAddress("福州市");
            videoControlInfo.setName("摄像头" + i);

            VideoControlInfos.add(videoControlInfo);
        }

        adapter = new VideoControlAdapter();
        // The position is ignored, so every camera row reacts the same way.
        adapter.setOnClickListener(new VideoControlAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {

                ToastUtils.showToast("暂无视频");

            }
        });

        // Rebinds every card, which also collapses any opened camera list because binding resets
        // the visibilities.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MapStorageMsgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MapStorageMsgAdapter.ViewHolder holder, int position) {

        //绑定数据
        holder.name_device_tv.setText(datas.get(position).getName() + "");
        holder.status_tv.setText("状态: 运行");
        holder.level_tv.setText("液位: 1.23");
        holder.ele_tv.setText("电流: 1.23mA");
        // Appending an empty string turns each value into text, so a null address, name or phone
        // shows as the word null.
        holder.address_tv.setText(datas.get(position).getAddress() + "");
        holder.name_checker_tv.setText(datas.get(position).getChargeName() + "");
        holder.phone_checker_tv.setText(datas.get(position).getChargePhone() + "");
        // A new vertical layout manager is set on each bind; the nested adapter is attached only
        // later, by the video control tap.
        holder.video_rv.setLayoutManager(new LinearLayoutManager(context));
        // Cards are recycled, so each bind resets to the collapsed state; otherwise a card opened
        // at one position would reappear open at another.
        holder.rl.setVisibility(View.VISIBLE);
        holder.bottom_ll.setVisibility(View.GONE);
        holder.video_rv.setVisibility(View.GONE);

        //视频控制
        holder.video_control_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing in this adapter collapses the card again except a rebind.
                holder.rl.setVisibility(View.GONE);
                holder.bottom_ll.setVisibility(View.VISIBLE);
                holder.video_rv.setVisibility(View.VISIBLE);

                // The shared adapter gets the same list again before it is attached to this card's
                // list.
                adapter.setDatas(context, VideoControlInfos);
                holder.video_rv.setAdapter(adapter);
            }
        });

        //地图显示
        holder.show_map.setOnClickListener(new View.OnClickListener() {
            // The callback carries no position, so the receiver cannot tell which card was tapped;
            // the listener must be set before any tap.
            @Override
            public void onClick(View view) {
                //跳转
                onShowMapClickListener.onShowMapClickListener();
            }
        });

        //电话联系
        holder.checker_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_CALL dials the row's contact phone straight away, which needs
                // CALL_PHONE granted at runtime. Without it only the request is made, through the
                // activity from setDatas, and the user must tap again once it is granted.
                boolean hasPermission = PermissionUtils.checkPermission(context, Manifest.permission.CALL_PHONE);
                if (hasPermission) {
                    // The stored phone is appended to the tel: scheme as it stands; for example,
                    // 12345 gives tel:12345.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + datas.get(position).getChargePhone()));
                    context.startActivity(intent);
                } else {
                    PermissionUtils.requestPhonePermission(activity);
                }

            }
        });

    }

    @Override
    public int getItemCount() {

        // Zero until setDatas gives a list, so no card is created or bound before the context
        // exists.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each card's views are looked up once, when the card is inflated, so binding only sets
         * text, visibility and listeners.
         */
        private TextView name_device_tv, status_tv, level_tv, ele_tv, address_tv, name_checker_tv,
                phone_checker_tv, video_control_tv, run_control_tv, show_map;

        private RecyclerView video_rv;
        private LinearLayout checker_ll,bottom_ll;
        private RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);

            name_device_tv = itemView.findViewById(R.id.name_device_tv);
            status_tv = itemView.findViewById(R.id.status_tv);
            level_tv = itemView.findViewById(R.id.level_tv);
            ele_tv = itemView.findViewById(R.id.ele_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            phone_checker_tv = itemView.findViewById(R.id.phone_checker_tv);
            video_control_tv = itemView.findViewById(R.id.video_control_tv);
            run_control_tv = itemView.findViewById(R.id.run_control_tv);
            name_checker_tv = itemView.findViewById(R.id.name_checker_tv);
            show_map = itemView.findViewById(R.id.show_map);

            video_rv = itemView.findViewById(R.id.video_rv);
            checker_ll = itemView.findViewById(R.id.checker_ll);
            rl = itemView.findViewById(R.id.rl);
            bottom_ll = itemView.findViewById(R.id.bottom_ll);

        }

    }

    public interface OnShowMapClickListener {
        void onShowMapClickListener();
    }

    /**
     * A single listener is shared by all cards; setting a new one replaces the old.
     */
    private OnShowMapClickListener onShowMapClickListener;

    public void setShowMapOnClickListener(OnShowMapClickListener onShowMapClickListener) {
        this.onShowMapClickListener = onShowMapClickListener;
    }
}
