/*
 * RecyclerView adapter that shows one item_log row per LoggingInfo, filling three text views with
 * its SomeThing, result and log time. The list is supplied from outside through setDatas, which
 * stores the caller's reference and redraws everything, so later reads see the caller's list
 * directly.
 */
package cn.galdano.water.LogDaily.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dbflow.LoggingInfo;

import java.util.List;

public class LogDataAdapter extends RecyclerView.Adapter<LogDataAdapter.ViewHolder> {
    private Context context;
    private List<LoggingInfo> datas;

    public LogDataAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<LoggingInfo> datas) {
        this.datas = datas;
        // A full refresh is used because the new list may differ in any way; no per-item change
        // events are computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_log, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ViewHolder viewHolder, int i) {
        LoggingInfo loggingInfo = datas.get(i);
        viewHolder.SomeThing.setText(loggingInfo.getSomeThing());
        viewHolder.name_tv.setText(loggingInfo.getResult());
        viewHolder.time_tv.setText(loggingInfo.getLogTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row before
        // setDatas has supplied a list.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_rl;
        TextView SomeThing;
        TextView name_tv;
        TextView time_tv;

        ViewHolder( View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            SomeThing = itemView.findViewById(R.id.SomeThing);
            item_rl = itemView.findViewById(R.id.item_rl);
        }
    }
}
