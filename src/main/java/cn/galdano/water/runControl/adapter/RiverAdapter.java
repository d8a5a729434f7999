package cn.galdano.water.runControl.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.ManagerRiverInfo;

import java.util.List;

/**
 * 河道列表：每格一个河道名称，点击时把位置交给监听
 */
public class RiverAdapter extends RecyclerView.Adapter<RiverAdapter.ViewHolder> {

    private Context context;
    private List<ManagerRiverInfo.DataBeanX.DataBean> datas;//数据
    private OnClickListener onClickListener;//接口，传点击的位置

    public void setDatas(Context context, List<ManagerRiverInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_river, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.river_rb.setText(datas.get(position).getName());
        holder.river_rb.setOnClickListener(new View.OnClickListener() {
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
        private RadioButton river_rb;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            river_rb = itemView.findViewById(R.id.river_rb);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
