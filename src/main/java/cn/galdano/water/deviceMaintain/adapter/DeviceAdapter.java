/*
 * Shows a list of DeviceInfo names as single-choice rows and highlights the row whose position
 * equals the stored index. The caller supplies context and data through setDatas, moves the
 * highlight through setPosition, and receives taps through OnClickListener. A tap does not change
 * index itself, so the listener must call setPosition for the highlight to move. Each setter
 * triggers a full rebind.
 */
package cn.galdano.water.deviceMaintain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.entity.DeviceInfo;

import java.util.List;

/**
 * 选择设备
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    private Context context;
    private List<DeviceInfo> dataBeans;
    private OnClickListener onClickListener;
    /**
     * -1 matches no position, so no row is highlighted until setPosition is called.
     */
    private int index=-1;//下标
    /**
     * context must be set here or through setPosition before the RecyclerView asks for rows, since
     * inflation, drawables and colors all read it.
     */
    public void setDatas(Context context, List<DeviceInfo> dataBeans) {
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
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name.setText(dataBeans.get(position).getName());
        // Both branches set background and text color, so a recycled row never keeps the selected
        // look from a position it showed earlier.
        if (index==position){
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
                    // Passes the bound position and the row's TextView; what selection means is
                    // left to the caller.
                    onClickListener.clickListener(position,holder.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setDatas supplies data.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position,TextView name);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
