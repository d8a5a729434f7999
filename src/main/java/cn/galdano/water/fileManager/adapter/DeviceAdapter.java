/*
 * Shows device names as a list in which at most one row is highlighted. setDatas supplies the
 * devices and setPosition chooses the highlighted index; both store the context and redraw every
 * row. onBindViewHolder gives a row the outlined style when its position equals that index and the
 * solid style otherwise. A tap on a name is passed by position to the listener, if one is set.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.DeviceEntity;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    private Context context;
    private List<DeviceEntity> datas;
    private OnClickListener onClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until setPosition is called. For example,
     * setPosition(ctx, 2) outlines the third row.
     */
    private int index = -1;

    public void setDatas(Context context, List<DeviceEntity> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * The index is not range-checked. A value past the end of the list, or a negative one, simply
     * highlights no row.
     */
    public void setPosition(Context context, int index){
        this.context = context;
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from setDatas or setPosition, and one of them must have been called
        // first.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(datas.get(position).getName());

        // Both branches set the background and the text colour, so a reused holder never keeps the
        // previous row's highlight.
        if (index == position){
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
            holder.name.setTextColor(context.getResources().getColor(R.color.color55));
        } else {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
            holder.name.setTextColor(context.getResources().getColor(R.color.color56));
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored.
                if (onClickListener!=null) onClickListener.clickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnClickListener{
        void clickListener(int position);
    }
}
