/*
 * Binds TaskInfo records into RecyclerView rows that show name, creation time, a status badge, an
 * action label and, for tasks in progress, a ProgressView percentage. On a click of the inner ll
 * layout, the Integer tag of the clicked view is passed as the position to the registered
 * OnClickListener. Rows appear only after setDatas supplies a list and triggers a full redraw.
 */
package cn.galdano.water.home.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.home.entity.TaskInfo;

import java.util.List;

public class RecentlyTaskAdapter extends RecyclerView.Adapter<RecentlyTaskAdapter.ViewHolder> {
    public static final String TAG = "RecentlyTaskAdapter";

    private Context                   context;
    private List<TaskInfo>           datas;
    private OnClickListener onClickListener;

    public RecentlyTaskAdapter(Context context){
        this.context = context;
    }

    public List<TaskInfo> getDatas(){
        return datas;
    }

    public void setDatas(List<TaskInfo> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // The inflated layout is not attached to the parent here; RecyclerView attaches it itself.
        View           view   = LayoutInflater.from(context).inflate(R.layout.item_stay_patrol_2, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position){

        holder.itemView.setTag(position);
        TaskInfo taskInfo = datas.get(position);
        holder.name_tv.setText(taskInfo.getName());
        holder.time_tv.setText(String.format("%s",taskInfo.getCreatetime()));
        // A fresh listener is set on every bind; it does nothing until setOnClickListener has
        // registered a callback.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RecentlyTaskAdapter.this.onClickListener!=null){
                    RecentlyTaskAdapter.this.onClickListener.clickListener((Integer)v.getTag());
                }
            }
        });

        // Status 1 means not started and offers the accept label with no progress bar. Status 2
        // means in progress and shows the bar with the task's complete_percent. Status 3 means
        // finished and hides the bar. Any other status leaves these views unchanged.
        if (taskInfo.getStatus() == 1) {
            holder.status.setText("未开始");
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_nostart));
            holder.detail_tv.setText("接单");
            holder.static_progress.setVisibility(View.GONE);
        } else if (taskInfo.getStatus() == 2) {
            holder.static_progress.setVisibility(View.VISIBLE);
            holder.status.setText("处理中");
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
            holder.detail_tv.setText("详情");
            // The percentage is read from the same item bound at this position.
            holder.static_progress.setPercent(datas.get(position).getComplete_percent());
        }else if (taskInfo.getStatus() == 3) {
            holder.static_progress.setVisibility(View.GONE);
            holder.status.setText("已完成");
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
            holder.detail_tv.setText("详情");
        }
    }

    @Override
    public int getItemCount(){
        // A null list counts as empty, so nothing binds before setDatas.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView time_tv;
        LinearLayout ll;
        TextView status;
        TextView detail_tv;


        /**
         * Progress bar from the mobilepatrol package; it is visible only for status 2.
         */
        cn.galdano.water.mobilepatrol.activity.ProgressView static_progress;
        
        ViewHolder(View itemView) {
            super(itemView);

            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            static_progress = (cn.galdano.water.mobilepatrol.activity.ProgressView) itemView.findViewById(R.id.static_progress);
            status = (TextView) itemView.findViewById(R.id.status);
            detail_tv = (TextView) itemView.findViewById(R.id.detail_tv);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    public interface OnClickListener{
        void clickListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
