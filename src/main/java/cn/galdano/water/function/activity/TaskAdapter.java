/*
 * Renders tasks from a ListNewInfo response as RecyclerView rows, each showing a name, creation
 * time, read icon, status badge, optional progress bar and action button. setDatas must run before
 * the adapter is used, since it supplies the Context for inflation and the two name colours and
 * triggers a full redraw. A tap on a row's button is reported to the registered listener with the
 * row position and that task's current status.
 */
package cn.galdano.water.function.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.ListNewInfo;
import cn.galdano.water.mobilepatrol.activity.StaticProgressView;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
    private Context context;
    private ListNewInfo datas;
    /**
     * Colours resolved once in setDatas. Red marks a task with any unpatrolled facility; green
     * marks one whose facilities are all patrolled.
     */
    private int red;
    private int green;
    private OnClickListener onClickListener;

    public void setDatas(Context context, ListNewInfo datas) {
        this.context = context;
        this.datas = datas;
        red = context.getResources().getColor(R.color.color74);
        green = context.getResources().getColor(R.color.color8);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_fz, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //是否有未巡检的设施
        boolean hasNoSet = false;
        // Stops at the first facility whose patrol_status is false. An empty facility list leaves
        // hasNoSet false, so the name is shown green.
        for (int i = 0; i < datas.getData().getData().get(position)
                .getPatrolFacility().size(); i++) {
            if (!datas.getData().getData().get(position)
                    .getPatrolFacility().get(i).isPatrol_status()) {
                hasNoSet = true;
                break;
            }
        }
        holder.name_tv.setTextColor(hasNoSet ? red : green);
        holder.itemView.setTag(position);
        holder.name_tv.setText(datas.getData().getData().get(position).getWork_name());
        holder.time_tv.setText(datas.getData().getData().get(position).getCreate_time());
        holder.seen_iv.setImageResource(datas.getData().getData().get(position).isReadYes() ? R.drawable.seen : R.drawable.no_seen);
        // Status 2 means not started and labels the button as accept. Other values below 5, such
        // as 1 or 3, show processing, and 5 and above show completed; both of these label the
        // button as details.
        if (datas.getData().getData().get(position).getStatus() == 2) {
            holder.status_tv.setText("未开始");
            holder.status_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_nostart));
            holder.detail_tv.setText("接单");
        } else if (datas.getData().getData().get(position).getStatus() < 5) {
            holder.status_tv.setText("处理中");
            holder.status_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
            holder.detail_tv.setText("详情");
        } else {
            holder.status_tv.setText("已完成");
            holder.status_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_complete));
            holder.detail_tv.setText("详情");
        }
        // The last character of num is dropped before use. A value like "40%" gives "40" and shows
        // the bar, while "0%" gives "0" and hides it.
        if (datas.getData().getData().get(position).getNum().substring(0,
                datas.getData().getData().get(position).getNum().length() - 1)
                .equals("0")) {
            holder.static_progress.setVisibility(View.GONE);
        } else {
            holder.static_progress.setVisibility(View.VISIBLE);
            holder.static_progress.setProgress(datas.getData().getData().get(position).getNum().substring(0,
                    datas.getData().getData().get(position).getNum().length() - 1));
        }

        // position is captured as final, and status is read from datas when the click happens, not
        // when the row was bound. Nothing is sent if no listener is set.
        holder.detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.clickListener(position, datas.getData().getData().get(position).getStatus());
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts zero while the response has no data block; datas itself must already have been
        // set.
        return datas.getData() == null ? 0 : datas.getData().getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        StaticProgressView static_progress;
        TextView time_tv;
        TextView status_tv;
        ImageView seen_iv;
        TextView detail_tv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            static_progress = itemView.findViewById(R.id.static_progress);
            status_tv = itemView.findViewById(R.id.status_tv);
            seen_iv = itemView.findViewById(R.id.seen_iv);
            detail_tv = itemView.findViewById(R.id.detail_tv);
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int postion, int status);
    }
}
