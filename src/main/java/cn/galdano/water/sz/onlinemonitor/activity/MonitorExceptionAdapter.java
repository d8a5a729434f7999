/*
 * Shows a list of monitoring exception records in a RecyclerView, one card per
 * MonitorExceptionInfo. Each card shows its name, address and creation time, a RoundScaleView
 * gauge for the warning value, and a status label. The host supplies the list with setDatas and a
 * row-click callback with setOnClickListener. onBindViewHolder stores each row's position as the
 * item view's tag, and the click handler made in onCreateViewHolder reads that tag back to report
 * the position.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.alarm.activity.RoundScaleView;
import cn.galdano.water.onlinemonitor.entity.MonitorExceptionInfo;

import java.util.List;

public class MonitorExceptionAdapter extends RecyclerView.Adapter<MonitorExceptionAdapter.ViewHolder> {

    private Context context;
    /**
     * May stay null until setDatas is called; getItemCount then reports zero rows, so no row is
     * bound.
     */
    private List<MonitorExceptionInfo> datas;
    private OnClickListener onClickListener;

    MonitorExceptionAdapter(Context context) {
        this.context = context;
    }

    public List<MonitorExceptionInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<MonitorExceptionInfo> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public MonitorExceptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_exception_monitor, parent, false);
        // One listener is made per inflated view, not per bind. Because the position is read from
        // the tag rather than captured here, a recycled view reports whichever row it was last
        // bound to.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull MonitorExceptionAdapter.ViewHolder holder, final int position) {
        // Must be refreshed on every bind so the click handler above reads the current position.
        holder.itemView.setTag(position);
        MonitorExceptionInfo info = datas.get(position);
        holder.name_tv.setText(info.getOrder_description().getName());
        holder.station_tv.setText(info.getOrder_description().getAddr());
        holder.time_tv.setText(info.getOrder_description().getCreatetime());
        // The gauge gets the index name as its target and the warning value as its scale; only its
        // range is chosen below.
        holder.roundScale_rv.setTarget(info.getOrder_detail().getMonitor_index_name());
        holder.roundScale_rv.setScale(info.getOrder_detail().getWarning_indicator_value());
        // The gauge range depends on the index name: pH uses 0 to 14, temperature -20 to 60 and
        // dissolved oxygen 0 to 15. Matching is by exact string, so "温度" gives -20 to 60, while
        // any name spelled differently falls through to the default.
        if ("PH值".equals(info.getOrder_detail().getMonitor_index_name())) {
            holder.roundScale_rv.setMinScale(0);
            holder.roundScale_rv.setMaxScale(14);

        } else if ("温度".equals(info.getOrder_detail().getMonitor_index_name())) {
            holder.roundScale_rv.setMinScale(-20);
            holder.roundScale_rv.setMaxScale(60);
        } else if ("溶解氧".equals(info.getOrder_detail().getMonitor_index_name())) {
            holder.roundScale_rv.setMinScale(0);
            holder.roundScale_rv.setMaxScale(15);
        } else {
            holder.roundScale_rv.setMinScale(0);
            holder.roundScale_rv.setMaxScale(500);
        }
        // A progress value of 2 shows "接单"; every other value, including 0, shows "处理".
        if (info.getOrder_description().getProgress() == 2) {
            holder.status_tv.setText("接单");
        } else {
            holder.status_tv.setText("处理");
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name_tv;
        TextView station_tv;
        TextView time_tv;
        TextView status_tv;
        RoundScaleView roundScale_rv;

        ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            station_tv = view.findViewById(R.id.station_tv);
            time_tv = view.findViewById(R.id.time_tv);
            status_tv = view.findViewById(R.id.status_tv);
            roundScale_rv = view.findViewById(R.id.roundScale_rv);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
