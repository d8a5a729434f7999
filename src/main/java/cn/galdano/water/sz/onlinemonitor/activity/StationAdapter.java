/*
 * Applies the same single-choice radio pattern as the river list to StationInfo items, using the
 * item_station_history layout. Here a tap moves the check mark first and only then notifies the
 * listener. The listener can therefore read the updated flags through getDatas. Each bind rewires
 * the button's click handler with that row's current position.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.entity.StationInfo;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolder> {
    private List<StationInfo> datas = new ArrayList<>();
    private Context context;
    int index = -1;

    StationAdapter(Context context) {
        this.context = context;
    }

    public List<StationInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<StationInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history, parent, false);
        // The row root gets an empty click handler, so tapping the row outside the radio button
        // changes no selection.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position is captured at bind time; the notifyDataSetChanged in check rebinds all rows,
        // refreshing both their checked state and their captured positions.
        holder.itemView.setTag(position);
        StationInfo info = datas.get(position);
        holder.station_rb.setText(info.getName());
        holder.station_rb.setChecked(info.isChecked());
        holder.station_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the callback so the listener observes the new selection.
                check(position);
                if (onClickListener != null) {
                    onClickListener.clickListener(position);
                }
            }
        });
    }

    /**
     * If the item is already checked, the method returns early, skipping the rebind and leaving
     * the other flags alone. Otherwise all items are unchecked first and then the tapped one is
     * checked.
     */
    private void check(int position) {
        StationInfo info = datas.get(position);
        if (info.isChecked()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(false);
        }
        info.setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton station_rb;

        public ViewHolder(View itemView) {
            super(itemView);
            station_rb = (RadioButton) itemView.findViewById(R.id.station_rb);
        }
    }

    private OnClickListener onClickListener;


    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

}
