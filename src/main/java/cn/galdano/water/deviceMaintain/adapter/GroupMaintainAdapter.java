/*
 * Lists repair group names from WorkInfo's group beans as single-choice rows, using the same row
 * layout as the device list. The highlighted row is the one whose position equals index. setDatas
 * supplies the rows and setPosition moves the highlight, each with a full refresh. Taps go to
 * OnClickListener and do not change the highlight unless the listener calls setPosition.
 */
package cn.galdano.water.deviceMaintain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.entity.WorkInfo;

import java.util.List;

/**
 * 维修班组
 */
public class GroupMaintainAdapter extends RecyclerView.Adapter<GroupMaintainAdapter.ViewHolder> {
    private Context context;
    private List<WorkInfo.DataBeanX.DataGroupBean> dataBeans;
    private OnClickListener onClickListener;
    /**
     * Starts at -1 so that no group appears chosen until a position is set.
     */
    private int index=-1;//下标
    /**
     * Replaces the list reference and context, then redraws every row; context must be present
     * before the first row is created.
     */
    public void setDatas(Context context, List<WorkInfo.DataBeanX.DataGroupBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setPosition(Context context, int index) {
        this.context = context;
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name.setText(dataBeans.get(position).getName());
        // Compares against the single stored index, so at most one group is highlighted at a time.
        if (index==position){
            // Outline drawable with color55 marks the chosen row; the solid drawable with color56
            // below marks the rest. Setting both every time undoes any recycled state.
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
            holder.name.setTextColor(context.getResources().getColor(R.color.color55));;
        }else {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
            holder.name.setTextColor(context.getResources().getColor(R.color.color56));;
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The listener receives the position and TextView but the adapter keeps no
                    // record of the tap.
                    onClickListener.clickListener(position,holder.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while the list is null.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position, TextView name);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
