/*
 * Shows river names as a single-selection list. setDatas takes the whole upload response, pulls
 * out its nested list, sorts it with LengthRiverSorting and refreshes. setPosition marks one
 * position as selected, and every row is redrawn with either the selected or the normal style.
 * Taps hand the position and the name view to the registered listener.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.FileUploadInfo;
import cn.galdano.water.fileManager.utils.LengthRiverSorting;

import java.util.Collections;
import java.util.List;

/**
 * 河道列表adapter
 */
public class RiverAdapter extends RecyclerView.Adapter<RiverAdapter.ViewHolder> {
    private Context context;
    private OnClickListener onClickListener;
    private List<FileUploadInfo.DataBeanX.DataBean> dataBeans;
    /**
     * -1 matches no position, so no row is highlighted until setPosition is called.
     */
    private int index = -1;

    public void setDatas(Context context, FileUploadInfo dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans.getData().getData();
        // Sorting happens before the refresh, so positions reported by clicks and passed to
        // setPosition refer to the sorted order.
        Collections.sort(this.dataBeans, new LengthRiverSorting());
        notifyDataSetChanged();
    }

    public void setPosition(Context context, int position) {
        this.context = context;
        index = position;
        // A full refresh is needed because the previously highlighted row also has to be redrawn
        // in the normal style.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.item_device_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(dataBeans.get(position).getName());
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the selected style from another row.
        if (index == position) {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
            holder.name.setTextColor(context.getResources().getColor(R.color.color55));
        } else {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
            holder.name.setTextColor(context.getResources().getColor(R.color.color56));
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.clickListener(position, holder.name);

            }
        });
    }

    @Override
    public int getItemCount() {
        // No rows until setDatas has supplied a list.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position, TextView textView);
    }
}
