package cn.galdano.water.runControl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.StorageInfo;

import java.util.List;

/**
 * 调蓄池列表
 */
public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.ViewHolder> {

    private Context context;
    private List<StorageInfo> datas;//数据
    private OnClickListener onClickListener;//接口，传点击的位置

    /**
     * The list is kept as given, and the whole list is redrawn. Until this is called the count is
     * 0, so no holder is inflated with a null context.
     */
    public void setDatas(Context context,List<StorageInfo> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_run_control_main, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //数据
        holder.name_tv.setText(""+datas.get(position).getName().trim());
        // A null or empty address shows as empty text.
        if (!TextUtils.isEmpty(datas.get(position).getAddress())) {
            holder.address_tv.setText("" + datas.get(position).getAddress());
        } else {
            holder.address_tv.setText("");
        }
        // The position is fixed when the row is bound. The click listener must be set before any
        // row is tapped.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    //声明holder 设置数据
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name_tv;
        private TextView address_tv;
        private LinearLayout ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    public void setOnClickListener(OnClickListener onLongClickListener) {
        this.onClickListener = onLongClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }

}
