/*
 * Fills a RecyclerView with detail cards built from a list of DeviceInfo, each showing the entry's
 * name, address and contact fields beside fixed status, level and current text. setDatas stores
 * the context, list and activity, builds a ten-entry list for one shared VideoControlAdapter, then
 * refreshes. It has to run before any row is created, because onCreateViewHolder inflates with the
 * stored context. On bind, each card starts with its summary shown and video area hidden, and
 * tapping the video label swaps them and attaches the shared adapter to that card's inner list.
 * Map and run-control taps go to caller-set listeners, and a tap on the contact block places a
 * call or asks the activity for the phone permission.
 */
package cn.galdano.water.fz.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.runControl.adapter.VideoControlAdapter;
import cn.galdano.water.runControl.entity.VideoControlInfo;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MapInterceptMsgAdapter extends RecyclerView.Adapter<MapInterceptMsgAdapter.ViewHolder>{

    private Context context;
    /**
     * Held by reference exactly as passed; null until setDatas runs, and read directly by
     * getItemCount and every bind.
     */
    private List<DeviceInfo> datas;
    private OnShowMapClickListener onShowMapClickListener;
    private OnRuncontrolClickListener onRuncontrolClickListener;
    /**
     * Rebuilt on each setDatas call and handed to the shared video adapter whenever a card opens
     * its video list.
     */
    private List<VideoControlInfo>VideoControlInfos;
    /**
     * One instance serves every card; a later setDatas call swaps in a new one for cards opened
     * afterwards.
     */
    private VideoControlAdapter adapter;
    /**
     * Needed only to request the call permission when it has not been granted.
     */
    private Activity activity;

    public MapInterceptMsgAdapter() {

    }

    public void setDatas(Context context,List<DeviceInfo> datas,Activity activity) {
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        // Placeholder camera entries for the video list
        VideoControlInfos = new ArrayList<>();
        // Loops for i = 0 to 9, so the list always has ten entries, suffixed 0 through 9.
        for (int i = 0; i <10 ; i++) {
            VideoControlInfo videoControlInfo = new VideoControlInfo();
            videoControlInfo.setAddress("福州市");
            videoControlInfo.setName("摄像头"+i);
            VideoControlInfos.add(videoControlInfo);
        }

        adapter = new VideoControlAdapter();
        // Any entry click shows the same fixed toast, whatever position it reports.
        adapter.setOnClickListener(new VideoControlAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                ToastUtils.showToast("暂无视频");
            }
        });
        // Forces every visible row to rebind against the new list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Depends on the stored context, so setDatas must come first; attachToRoot false lets
        // RecyclerView add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_detail,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The appended "" makes each getter result text, so a null value appears as the word null.
        holder.name_device_tv.setText(datas.get(position).getName()+"");
        // These three texts are fixed literals, identical on every card and not taken from the
        // entry.
        holder.status_tv.setText("状态: 运行");
        holder.level_tv.setText("液位: 1.23");
        holder.ele_tv.setText("电流: 1.23mA");
        holder.address_tv.setText(datas.get(position).getAddress()+"");
        holder.name_checker_tv.setText(datas.get(position).getChargeName()+"");
        holder.phone_checker_tv.setText(datas.get(position).getChargePhone()+"");
        // Sets a fresh layout manager on every bind, replacing the one from this holder's previous
        // bind.
        holder.video_rv.setLayoutManager(new LinearLayoutManager(context));
        holder.rl.setVisibility(View.VISIBLE);
        holder.bottom_ll.setVisibility(View.GONE);
        holder.video_rv.setVisibility(View.GONE);
        holder.video_control_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bind resets the details and video list, so a recycled holder starts closed.
                holder.rl.setVisibility(View.GONE);
                holder.bottom_ll.setVisibility(View.VISIBLE);
                holder.video_rv.setVisibility(View.VISIBLE);
                // Loads the stored ten entries into the shared adapter, then attaches it to this
                // card's inner list.
                adapter.setDatas(context,VideoControlInfos);
                holder.video_rv.setAdapter(adapter);
            }
        });
        holder.show_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries no position, so the listener cannot tell which card was tapped; it must
                // be registered before the first tap.
                onShowMapClickListener.onShowMapClickListener();
            }
        });
        holder.run_control_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this holder was bound.
                onRuncontrolClickListener.onRuncontrolClickListener(position);
            }
        });

        holder.checker_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission is missing, this tap only asks for it through the stored
                // activity and places no call.
                if (PermissionUtils.checkPermission(context,Manifest.permission.CALL_PHONE)){
                    // ACTION_CALL dials straight away; the number is the row's contact phone.
                    Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + datas.get(position).getChargePhone()));
                    context.startActivity(call);
                } else {
                    PermissionUtils.requestPhonePermission(activity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setDatas supplies a list, so an early-attached RecyclerView shows no
        // rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Resolves every child view once per inflated card so that binds reuse the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView name_device_tv,status_tv,level_tv,ele_tv,address_tv,name_checker_tv,phone_checker_tv,
                video_control_tv,run_control_tv,show_map;
        LinearLayout checker_ll,bottom_ll;
        RelativeLayout rl;
        RecyclerView video_rv;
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

    /**
     * Callback for the map label, registered via setShowMapOnClickListener.
     */
    public interface OnShowMapClickListener{
        void onShowMapClickListener();
    }

    public void setShowMapOnClickListener(OnShowMapClickListener listener){
        this.onShowMapClickListener = listener;
    }

    /**
     * Callback for the run-control label, which receives the tapped card's adapter position.
     */
    public interface OnRuncontrolClickListener{
        void onRuncontrolClickListener(int position);
    }

    public void setRuncontrolOnClickListener(OnRuncontrolClickListener listener){
        this.onRuncontrolClickListener = listener;
    }
}
