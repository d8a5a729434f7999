/*
 * Shows monitoring alarms in a RecyclerView, one row per MonitorAlarmInfo, filling text fields and
 * a RoundScaleView gauge from each entry's target, scale and limits. The list comes in through
 * setDatas. Each row stores its bound position in its view tag, and a click on a row passes that
 * position to the listener set with setOnClickListener.
 */
package cn.galdano.water.sz.alarm.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.alarm.entity.MonitorAlarmInfo;

import java.util.List;

public class MonitorAlarmAdapter extends RecyclerView.Adapter<MonitorAlarmAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. It stays null until setDatas is called, and getItemCount
     * treats that as an empty list.
     */
    private List<MonitorAlarmInfo> datas;
    private Context context;
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnClickListener onClickListener;

    public MonitorAlarmAdapter(Context context) {
        this.context = context;
    }

    public List<MonitorAlarmInfo> getDatas() {
        return datas;
    }

    /**
     * Only swaps the reference, so rows already on screen keep their old content until the
     * RecyclerView binds them again.
     */
    public void setDatas(List<MonitorAlarmInfo> datas) {
        this.datas = datas;
    }

    @Override
    public MonitorAlarmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_monitor, parent, false);
        // Set once per created view rather than on every bind. It reads the position from the tag
        // that onBindViewHolder writes, so a recycled view reports the position it was last bound
        // to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) onClickListener.clickListener((Integer) view.getTag());
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonitorAlarmAdapter.ViewHolder holder, int position) {
        // Feeds the click handler: after a bind at position 3, a click on this row calls
        // clickListener(3).
        holder.itemView.setTag(position);

        MonitorAlarmInfo data = datas.get(position);
        holder.number_tv.setText(data.getNumber());
        holder.name_tv.setText(data.getName());
        holder.station_tv.setText(data.getStation());
        holder.time_tv.setText(data.getTime());
        // All four gauge values are set before the view next draws, because onDraw reads them
        // together to place the pointer.
        holder.roundScale_rv.setTarget(data.getTarget());
        holder.roundScale_rv.setScale(data.getScale());
        holder.roundScale_rv.setMinScale(data.getMinScale());
        holder.roundScale_rv.setMaxScale(data.getMaxScale());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Caches the row's child views so each findViewById runs once per inflated row, not on every
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView number_tv;
        TextView name_tv;
        TextView station_tv;
        TextView time_tv;
        RoundScaleView roundScale_rv;

        ViewHolder(View view){
            super(view);

            number_tv = (TextView) view.findViewById(R.id.number_tv);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            station_tv = (TextView) view.findViewById(R.id.station_tv);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            roundScale_rv = (RoundScaleView) view.findViewById(R.id.roundScale_rv);
        }
    }

    public interface OnClickListener{
        void clickListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
