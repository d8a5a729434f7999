/*
 * Shows a list of AreaInfo entries as radio buttons, using each entry's own checked flag as the
 * selection state. A tap on a row's button first reports the row position to the registered
 * OnClickListener, then moves the check to that row alone and redraws the list. The list is
 * replaced through setDatas, which also refreshes every row.
 */
package cn.galdano.water.querystatistics.activity;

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

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder>{
    private Context context;
    private List<AreaInfo> datas = new ArrayList<>();
    private OnClickListener onClickListener;
    int index = -1;

    AreaAdapter(Context context){
        this.context = context;
    }

    public List<AreaInfo> getDatas() {
        return datas;
    }

    /**
     * Keeps a reference to the given list as the backing data, so check later writes checked flags
     * into these same AreaInfo objects.
     */
    public void setDatas(List<AreaInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        AreaInfo info = datas.get(position);
        holder.station_rb.setText(info.getName());
        // The checked state is read from the entry on every bind, so the redraw after check shows
        // the new selection.
        holder.station_rb.setChecked(info.isChecked());
        holder.station_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position is the one captured when this row was bound, and the listener
                    // runs before check, so it still sees the old checked flags.
                    onClickListener.clickListener(position);
                }
                check(position);
            }

        });
    }

    /**
     * Example: with B checked among A, B, C, tapping C clears all three flags, sets C and redraws;
     * tapping B again returns early without a redraw.
     */
    private void check(int pos){
        AreaInfo info = datas.get(pos);
        if(info.isChecked()){
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            AreaInfo info1 = datas.get(i);
            info1.setChecked(false);
        }
        info.setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas==null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton station_rb;

        public ViewHolder(View itemView) {
            super(itemView);
            station_rb = itemView.findViewById(R.id.station_rb);
        }

    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void clickListener(int position);
    }
}
