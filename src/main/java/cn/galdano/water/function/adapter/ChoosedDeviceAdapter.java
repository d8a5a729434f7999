/*
 * Shows already chosen rivers as name tags that all carry the same chosen style, without reading
 * or writing any choose flag. setDatas stores the context and the list and triggers a full rebind.
 * A tap passes the position and the TextView to the optional listener, which decides what the tap
 * does.
 */
package cn.galdano.water.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.RiverInfo;

import java.util.List;

public class ChoosedDeviceAdapter extends RecyclerView.Adapter<ChoosedDeviceAdapter.ViewHolder> {
    private List<RiverInfo> dataBeans;
    private Context context;
    private ChoosedDeviceAdapter.OnClickListener onClickListener;

    /**
     * The list is held by reference, and getItemCount returns 0 until this is called, so no row is
     * inflated before the context is set.
     */
    public void setDatas(Context context, List<RiverInfo> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.name.setText(dataBeans.get(position).getName());
        // Every row gets the line background and color55, the look the choosing adapters give to
        // items whose flag is true, whatever the item's own flag holds.
        holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
        holder.name.setTextColor(context.getResources().getColor(R.color.color55));
        // The listener is replaced on each bind and carries the bind-time position. Nothing in
        // this adapter changes the data on a tap.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickListener(position, holder.name);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    public void setOnClickListener(ChoosedDeviceAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position, TextView tv);
    }
}
