/*
 * Lists TaskInfo items in a RecyclerView. Each row shows a name, creation time, status badge and
 * action label, and a completion bar while the task is in progress. setDatas swaps in the list and
 * rebinds all rows. onBindViewHolder fills a row from the item at the bound position, chooses its
 * look by status, and sets a click handler on the row's ll area that reports a position to the
 * registered OnClickListener.
 */
package cn.galdano.water.sz.home.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.home.entity.TaskInfo;
import cn.galdano.water.mobilepatrol.activity.ProgressView;

import java.util.List;

public class RecentlyTaskAdapter extends RecyclerView.Adapter<RecentlyTaskAdapter.ViewHolder> {
    /**
     * Stored as given. It is null until setDatas is called, and getItemCount treats that as an
     * empty list.
     */
    private List<TaskInfo> datas;

    public List<TaskInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<TaskInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView time_tv;
        ProgressView static_progress;
        TextView status;
        TextView detail_tv;
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            time_tv = view.findViewById(R.id.time_tv);
            static_progress = view.findViewById(R.id.static_progress);
            status = view.findViewById(R.id.status);
            detail_tv = view.findViewById(R.id.detail_tv);
            ll =view.findViewById(R.id.ll);
        }
    }

    private Context context;
    public static final String TAG = "RecentlyTaskAdapter";

    public RecentlyTaskAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_stay_patrol, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        TaskInfo info = datas.get(position);
        holder.name_tv.setText(info.getName());
        holder.time_tv.setText(String.format("%s", info.getCreatetime()));
        // A fresh listener replaces the previous one on every bind of this holder. With no
        // OnClickListener registered, a tap does nothing.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null) {
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });

        // Status 1 hides the progress bar, status 2 shows it filled to getComplete_percent, and
        // status 3 hides it again. Any other status leaves the badge, label and bar as an earlier
        // bind left them.
        if (info.getStatus() == 1) {
            holder.status.setText("未开始");
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_nostart));
            holder.detail_tv.setText("接单");
            holder.static_progress.setVisibility(View.GONE);
        } else if (info.getStatus() == 2) {
            holder.static_progress.setVisibility(View.VISIBLE);
            holder.status.setText("处理中");
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
            holder.detail_tv.setText("详情");
            holder.static_progress.setPercent(datas.get(position).getComplete_percent());
        } else if (info.getStatus() == 3) {
            holder.static_progress.setVisibility(View.GONE);
            holder.status.setText("已完成");
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
            holder.detail_tv.setText("详情");
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while datas is null.
        return datas == null ? 0 : datas.size();
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * Receives the position taken from the clicked view's tag.
         */
        void clickListener(int position);
    }
}
