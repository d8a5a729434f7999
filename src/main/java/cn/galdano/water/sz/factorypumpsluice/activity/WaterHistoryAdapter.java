/*
 * Shows WaterInfo entries as history rows. Each row prints name, water level, switch state, alarm
 * flag, range, threshold, patrol time, video, longitude, latitude and current time, each after a
 * Chinese label. setDatas() supplies both the list and the Context that onCreateViewHolder()
 * inflates with. Until it is called the list is null, the count is zero and no rows are created,
 * so the missing context is never used. ViewHolder finds the row's text views once, so binding a
 * recycled row only sets text.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;

import java.util.List;

public class WaterHistoryAdapter extends RecyclerView.Adapter<WaterHistoryAdapter.ViewHolder> {

    /**
     * Held by reference and never copied; a change to the caller's list shows only after the next
     * notify.
     */
    private List<WaterInfo> datas;

    private Context context;

    /**
     * Stores the context and the list, then redraws every row, since any row may have changed.
     */
    public void setDatas(Context context, List<WaterInfo> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public WaterHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; passing parent
        // still lets the row's layout parameters resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pump_histrory, parent, false);
        return new WaterHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WaterHistoryAdapter.ViewHolder holder, int position) {
        // Each value is joined to its label with string concatenation, so a null value prints as
        // "null".
        holder.name.setText("泵站名称: " + datas.get(position).getName());
        holder.lever_water.setText("现在水位 :" + datas.get(position).getLever_water());
        holder.staus_switch.setText("开关状态 :" + datas.get(position).getStaus_switch());
        holder.warm.setText("是否报警 :" + datas.get(position).getWarm());
        holder.range.setText("量程 :" + datas.get(position).getRange());
        holder.threshold_value.setText("门限值 :" + datas.get(position).getThreshold_value());
        holder.time_monitor.setText("巡测时间 :" + datas.get(position).getTime_monitor());
        holder.vodie.setText("视频" + datas.get(position).getVodie());
        holder.lng.setText("经度 :" + datas.get(position).getLng());
        holder.lat.setText("纬度 :" + datas.get(position).getLat());
        holder.time_current.setText("当前时间 :" + datas.get(position).getTime_current());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDatas() has
        // run.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_pump_ly;
        private TextView name;
        private TextView lever_water;
        private TextView warm;
        private TextView staus_switch;
        private TextView range;
        private TextView threshold_value;
        private TextView time_monitor;
        private TextView vodie;
        private TextView lng;
        private TextView lat;
        private TextView time_current;

        /**
         * Every lookup runs once per created row and is reused each time the row is rebound.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            lever_water = itemView.findViewById(R.id.lever_water);
            warm = itemView.findViewById(R.id.warm);
            staus_switch = itemView.findViewById(R.id.staus_switch);
            item_pump_ly = itemView.findViewById(R.id.item_pump_ly);
            range = itemView.findViewById(R.id.range);
            threshold_value = itemView.findViewById(R.id.threshold_value);
            time_monitor = itemView.findViewById(R.id.time_monitor);
            vodie = itemView.findViewById(R.id.vodie);
            lng = itemView.findViewById(R.id.lng);
            lat = itemView.findViewById(R.id.lat);
            time_current = itemView.findViewById(R.id.time_current);
        }
    }
}
