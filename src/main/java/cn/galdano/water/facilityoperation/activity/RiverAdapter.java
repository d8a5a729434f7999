/*
 * Single-choice list of monitor points shown as radio buttons. The checked flag lives on each
 * MonitorPointInfo rather than in the views. check() clears every item, marks the tapped one and
 * refreshes the whole list, and each bind copies the flag back onto the reused button. After the
 * selection is updated, the tap is passed to the caller's listener with the bound position.
 */
package cn.galdano.water.facilityoperation.activity;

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
    private Context context;
    /**
     * Starts empty so getItemCount is 0 before setDatas. setDatas may also replace it with null,
     * which getItemCount handles the same way.
     */
    private List<MonitorPointInfo> datas = new ArrayList<>();

    private OnClickListener onClickListener;


    RiverAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, whose checked flags show the current selection.
     */
    public List<MonitorPointInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<MonitorPointInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final MonitorPointInfo monitorPointInfo = datas.get(position);
        holder.station_rb.setText(monitorPointInfo.getName());
        // Set on every bind because holders are reused; a recycled button would otherwise keep the
        // previous row's checked state.
        holder.station_rb.setChecked(monitorPointInfo.isChecked());

        holder.station_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check(position);
                if (onClickListener != null) onClickListener.clickListener(position);
            }
        });
    }

    int index = -1;

    private void check(int position) {
        final MonitorPointInfo monitorPointInfo = datas.get(position);
        // Tapping the already-selected row changes nothing and skips the refresh, but the caller's
        // listener is still notified afterwards.
        if (monitorPointInfo.isChecked()) return;
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(false);
        }
        monitorPointInfo.setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton station_rb;

        public ViewHolder(View itemView) {
            super(itemView);
            station_rb = (RadioButton) itemView.findViewById(R.id.station_rb);

        }
    }
}
