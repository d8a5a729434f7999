/*
 * Shows stations as a single-choice list of radio buttons. The checked state lives in the
 * StationInfo items, and every bind copies it back onto the recycled button. A tap calls the
 * optional listener with the position, then check() leaves only the tapped item checked and
 * rebinds every row.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.StationInfo;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolder> {

    private Context context;
    int index = -1;

    private List<StationInfo> datas;

    public List<StationInfo> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference and redraws all rows; getItemCount treats a null list as empty.
     */
    public void setDatas(List<StationInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    StationAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history, parent, false);

        return new ViewHolder(view);
    }

    /**
     * The click listener is replaced on every bind and captures that bind's position, so the list
     * must be rebound whenever positions shift.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        StationInfo stationInfo = datas.get(position);
        holder.station_rb.setText(stationInfo.getName());
        holder.station_rb.setChecked(stationInfo.isChecked());
        holder.station_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before check(), so it still sees the previously checked
                // station marked.
                if (onClickListener != null) {
                    onClickListener.clickListener(position);
                }

                check(position);
            }
        });

    }

    /**
     * A tap on the already checked station returns with no refresh. Otherwise every station is
     * cleared, the tapped one is set and all rows are rebound, which keeps exactly one station
     * checked.
     */
    private void check(int position) {
        StationInfo stationInfo = datas.get(position);

        if (stationInfo.isChecked()) {
            return;
        }

        for (int loop = 0; loop < datas.size(); loop++) {
            datas.get(loop).setChecked(false);
        }

        stationInfo.setChecked(true);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton station_rb;

        public ViewHolder(View view) {
            super(view);

            station_rb = (RadioButton) view.findViewById(R.id.station_rb);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    private StationAdapter.OnClickListener onClickListener;

    public void setOnClickListener(StationAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
