/*
 * Shows MonitorPointInfo entries as radio buttons and keeps exactly one checked when a row is
 * tapped. The checked flag lives on each model object, so the selection stays with the data list
 * rather than with the views. A tap first updates the flags through check, then tells the optional
 * listener the tapped position.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.facilityoperation.entity.MonitorPointInfo;

import java.util.ArrayList;
import java.util.List;

public class RiverAdapter extends RecyclerView.Adapter<RiverAdapter.ViewHolder> {
    int index = -1;
    private List<MonitorPointInfo> datas = new ArrayList<>();
    private Context context;



    RiverAdapter(Context context) {
        this.context = context;
    }

    public List<MonitorPointInfo> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference rather than copying it and redraws every row.
     */
    public void setDatas(List<MonitorPointInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each row is tagged with the position it is bound to.
        holder.itemView.setTag(position);
        MonitorPointInfo info = datas.get(position);
        holder.station_rb.setText(info.getName());
        // The radio state comes from the model, so a recycled row shows its own item's flag.
        holder.station_rb.setChecked(info.isChecked());
        holder.station_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told about the tap even when the item was already checked and
                // check changed nothing.
                check(position);
                if (onClickListener != null) {
                    onClickListener.clickListener(position);
                }
            }
        });
    }

    private void check(int clickIndex) {
        MonitorPointInfo info = datas.get(clickIndex);
        // Tapping the row that is already checked changes nothing and skips the refresh.
        if (info.isChecked()) {
            return;
        }
        // Clears every flag before setting the tapped one: with row 1 checked and row 2 tapped,
        // all flags go false, then row 2 becomes true.
        for (int i = 0; i < datas.size(); i++) {
            MonitorPointInfo tInfo = datas.get(i);
            tInfo.setChecked(false);
        }
        info.setChecked(true);
        // A full refresh so the row that lost its check is redrawn too.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports no rows when the list has been set to null.
        return datas == null ? 0 : datas.size();
    }



    public interface OnClickListener {
        void clickListener(int position);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton station_rb;

        public ViewHolder(View itemView) {
            super(itemView);
            station_rb = itemView.findViewById(R.id.station_rb);

        }
    }

}
