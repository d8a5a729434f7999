/*
 * Shows a list of OutfallAndStationInfo entries as radio buttons with single selection, keeping
 * the checked state in each entity rather than in the adapter. A tap clears every entry's flag,
 * sets the tapped one, redraws the list and then reports the position to an optional listener.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.entity.OutfallAndStationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 点位详情列表
 */

public class FacilityAdapter extends RecyclerView.Adapter<FacilityAdapter.ViewHolder> {
    private Context context;
    private List<OutfallAndStationInfo> datas = new ArrayList<>();
    private FacilityAdapter.OnClickListener onClickListener;
    int index = -1;

    FacilityAdapter(Context context) {
        this.context = context;
    }

    public List<OutfallAndStationInfo> getDatas() {
        return datas;
    }

    /**
     * Only the reference is replaced and no notify is sent, so the caller must refresh the list; a
     * null list shows zero rows.
     */
    public void setDatas(List<OutfallAndStationInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bind position is captured in the click listener, so the tap handles the row as it
        // was when bound.
        holder.itemView.setTag(position);
        OutfallAndStationInfo info = datas.get(position);
        holder.station_rb.setText(info.getName());
        // The button reflects the entity's flag on every rebind, which keeps recycled holders from
        // showing a stale check.
        holder.station_rb.setChecked(info.isChecked());
        holder.station_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(position);
                if (onClickListener != null) {
                    onClickListener.clickListener(position);
                }
            }
        });
    }

    private void check(int i) {
        OutfallAndStationInfo info = datas.get(i);
        // Tapping the entry already checked changes and redraws nothing, but the click listener is
        // still called.
        if (info.isChecked()) {
            return;
        } else {
            for (int j = 0; j < datas.size(); j++) {
                datas.get(j).setChecked(false);
            }
            info.setChecked(true);
            // A full redraw is needed because the previously checked row, wherever it is, must now
            // show unchecked.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton station_rb;

        public ViewHolder(View view) {
            super(view);
            station_rb = (RadioButton) view.findViewById(R.id.station_rb);
        }
    }

    public void setOnClickListener(FacilityAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position);
    }
}
