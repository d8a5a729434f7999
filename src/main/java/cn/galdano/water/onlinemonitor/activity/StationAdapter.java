/*
 * A RecyclerView adapter that lists StationInfo items as radio buttons, with the selection stored
 * in each item's checked flag. Tapping a button first makes that item the only checked one and
 * then reports its position to the optional listener. The selection therefore already shows the
 * new choice when the callback runs. The list passed to setDatas is kept by reference and changed
 * in place.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.onlinemonitor.entity.StationInfo;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolder> {
    int index = -1;

    private List<StationInfo> datas = new ArrayList<>();
    private Context context;

    StationAdapter(Context context) {
        this.context = context;
    }


    public List<StationInfo> getDatas() {
        return datas;
    }

    /**
     * Replaces the list without copying it and rebinds every row; a null list yields zero rows.
     */
    public void setDatas(List<StationInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history, parent, false);
        view.setOnClickListener((v) -> {

        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        StationInfo info = datas.get(position);
        holder.station_rb.setText(info.getName());
        // The checked state is read from the model on every bind, so recycled views always reflect
        // the current selection.
        holder.station_rb.setChecked(info.isChecked());
        holder.station_rb.setOnClickListener((v) -> {
            // check runs before the callback, so the listener sees the tapped station already
            // marked as checked.
            check(position);
            if (onClickListener!=null){
                onClickListener.clickListener(position);
            }
        });
    }

    private void check(int position) {
        StationInfo stationInfo = datas.get(position);
        // Tapping the already selected station leaves the flags unchanged and skips the refresh.
        if (stationInfo.isChecked()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(false);
        }
        stationInfo.setChecked(true);
        // All rows are rebound because the previously checked item may be any visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list set through setDatas counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton station_rb;

        public ViewHolder(View view) {
            super(view);
            station_rb = view.findViewById(R.id.station_rb);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void clickListener(int position);
    }
}
