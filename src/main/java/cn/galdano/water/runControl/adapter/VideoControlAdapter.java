package cn.galdano.water.runControl.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.runControl.entity.VideoControlInfo;

import java.util.List;

/**
 * 视频列表：每行一个摄像头的名称和地址，点击时把位置交给监听
 */
public class VideoControlAdapter extends RecyclerView.Adapter<VideoControlAdapter.ViewHolder> {

    private Context context;
    private List<VideoControlInfo> datas;//数据
    private OnClickListener onClickListener;//接口，传点击的位置

    public void setDatas(Context context, List<VideoControlInfo> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_run_control_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name_tv.setText(datas.get(position).getName());
        holder.address_tv.setText(datas.get(position).getAddress());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name_tv;
        private TextView address_tv;
        private LinearLayout ll;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
