/*
 * Lists patrol tasks with a name, a creation time and a status icon, and shows a progress bar for
 * tasks that have started or finished. Taps on a row report its position, carried in the row
 * view's tag, to an optional OnClickListener.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;

import java.util.List;

public class TaskAdapter2 extends RecyclerView.Adapter<TaskAdapter2.ViewHolder> {
    public static final String TAG = "TaskAdapter2";
    /**
     * Holds the caller's list itself rather than a copy, and may be null until setDatas is called.
     */
    private List<PatrolTaskInfo> datas;
    private Context context;
    private OnClickListener onClickListener;

    public TaskAdapter2(Context context) {
        this.context = context;
    }

    public List<PatrolTaskInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<PatrolTaskInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stay_patrol, parent, false);
        // The click handler is attached once per created view and reads the position from the tag,
        // so each bind must refresh the tag before the row is tapped again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    int position = (int) v.getTag();
                    onClickListener.clickListener(position);
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskAdapter2.ViewHolder holder, final int position) {
        // Stores the current position for the click handler set in onCreateViewHolder.
        holder.itemView.setTag(position);
        PatrolTaskInfo data = datas.get(position);
        holder.name_tv.setText(data.getName());

        holder.time_tv.setText(String.format("任务创建时间:%s", data.getCreatetime()));
        // Status 1 shows the accept label with no progress bar; 2 and 3 show the progress bar with
        // the task's completion percent and a details label, and differ only in the icon.
        if (data.getStatus() == 1) {
            holder.status_iv.setImageResource(R.drawable.nostart);
            holder.detail_tv.setText("接单");
            holder.static_progress.setVisibility(View.GONE);
        } else if (data.getStatus() == 2) {
            holder.static_progress.setVisibility(View.VISIBLE);
            holder.status_iv.setImageResource(R.drawable.ongoing);
            holder.detail_tv.setText("查看详情");
            holder.static_progress.setPercent(datas.get(position).getComplete_percent());
        } else if (data.getStatus() == 3) {
            holder.static_progress.setVisibility(View.VISIBLE);
            holder.status_iv.setImageResource(R.drawable.finish);
            holder.detail_tv.setText("查看详情");
            holder.static_progress.setPercent(datas.get(position).getComplete_percent());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv, detail_tv, time_tv;
        ImageView status_iv;
        ProgressView static_progress;

        ViewHolder(View itemView) {
            super(itemView);
            this.name_tv = itemView.findViewById(R.id.name_tv);
            this.time_tv = itemView.findViewById(R.id.time_tv);
            this.static_progress = itemView.findViewById(R.id.static_progress);
            this.status_iv = itemView.findViewById(R.id.status_iv);
            this.detail_tv = itemView.findViewById(R.id.detail_tv);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void clickListener(int position);
    }


}
