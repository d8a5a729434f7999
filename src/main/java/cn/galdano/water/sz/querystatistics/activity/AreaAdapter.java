/*
 * Shows areas as a single-choice list of radio buttons. The checked state is kept in each AreaInfo
 * and not in the adapter. A tap first reports the position to the listener, then clears every
 * row's flag, sets the tapped one and redraws, so the radio buttons follow the data.
 */
package cn.galdano.water.sz.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
    private OnClickListener onClickListener;
    int index = -1;
    private Context context;
    private List<AreaInfo> datas = new ArrayList<>();

    public interface OnClickListener {
        void clickListener(int position);
    }


    public List<AreaInfo> getDatas() {
        return datas;
    }

    /**
     * Keeps the given list itself, so later taps change the caller's AreaInfo objects; null is
     * allowed and shows as an empty list.
     */
    public void setDatas(List<AreaInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    AreaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final AreaInfo data = datas.get(position);
        holder.station_rb.setText(data.getName());
        holder.station_rb.setChecked(data.isChecked());
        // The click handler captures the position that was bound, and the row is bound again after
        // each change, so the captured position stays current.
        holder.station_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The listener runs before check(), so a listener that reads isChecked still
                    // sees the previous selection.
                    onClickListener.clickListener(position);
                }
                check(position);
            }
        });
    }

    private void check(int position) {
        AreaInfo data = datas.get(position);
        // Tapping the row that is already checked does nothing and skips the redraw.
        if (data.isChecked()) {
            return;
        }
        // Every other row is cleared so that exactly one area stays checked after a tap.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(false);
        }
        data.setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton station_rb;

        public ViewHolder(View itemView) {
            super(itemView);
            station_rb = (RadioButton) itemView.findViewById(R.id.station_rb);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
