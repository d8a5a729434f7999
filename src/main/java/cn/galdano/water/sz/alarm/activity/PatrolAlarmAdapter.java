/*
 * Lists patrol alarms in a RecyclerView, one row per PatrolAlarmInfo, with number, name, patrol,
 * time, person in charge and a labelled problem text. Data is handed in by reference through
 * setDatas. onBindViewHolder tags each row with its position, and the click handler attached at
 * creation reads that tag back to report the tapped position to an optional listener.
 */
package cn.galdano.water.sz.alarm.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.alarm.entity.PatrolAlarmInfo;

import java.util.List;

public class PatrolAlarmAdapter extends RecyclerView.Adapter<PatrolAlarmAdapter.ViewHolder> {

    /**
     * Null until setDatas runs; getItemCount then returns 0, so the list shows no rows.
     */
    private List<PatrolAlarmInfo> datas;
    private Context context;
    private OnClickListener onClickListener;

    public PatrolAlarmAdapter(Context context) {
        this.context = context;
    }

    public List<PatrolAlarmInfo> getDatas() {
        return datas;
    }

    /**
     * Replaces the reference only; nothing here asks the RecyclerView to refresh.
     */
    public void setDatas(List<PatrolAlarmInfo> datas) {
        this.datas = datas;
    }

    @Override
    public PatrolAlarmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_patrol, parent, false);
        // One handler per inflated view; it depends on the tag set during binding, so the reported
        // position follows the view's latest bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) onClickListener.clickListener((Integer) view.getTag());
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PatrolAlarmAdapter.ViewHolder holder, int position) {
        // Must run on every bind, since recycled views carry the tag of their previous position.
        holder.itemView.setTag(position);

        PatrolAlarmInfo data = datas.get(position);
        holder.number_tv.setText(data.getNumber());
        holder.name_tv.setText(data.getName());
        holder.patrol_tv.setText(data.getPatrol());
        holder.time_tv.setText(data.getTime());
        holder.chargeman_tv.setText(data.getChargeman());
        // The problem is shown after a fixed label; %s turns a null problem into the text "null".
        holder.problem_tv.setText(String.format("巡检问题:%s", data.getProblem()));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the six TextViews once when the row is inflated, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView number_tv;
        TextView name_tv;
        TextView patrol_tv;
        TextView time_tv;
        TextView problem_tv;
        TextView chargeman_tv;

        ViewHolder(View view){
            super(view);

            number_tv = (TextView) view.findViewById(R.id.number_tv);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            patrol_tv = (TextView) view.findViewById(R.id.patrol_tv);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            problem_tv = (TextView) view.findViewById(R.id.problem_tv);
            chargeman_tv = (TextView) view.findViewById(R.id.chargeman_tv);
        }
    }

    /**
     * Row click callback; the int is the adapter position taken from the row's tag.
     */
    public interface OnClickListener{
        void clickListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
