/*
 * Backs a RecyclerView list of work orders, binding each OrderInfo to a card with its name,
 * submitter, code, creation time, task source and a status label chosen by progress. At most one
 * card is expanded at a time: the opened index marks it, and tapping a card's arrow updates that
 * index and rebinds the affected rows. Taps on a card body are forwarded by position to an
 * optional OnClickListener set by the host.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.facilityoperation.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderAdapter extends RecyclerView.Adapter<WorkOrderAdapter.ViewHolder> {
    private Context context;
    private List<OrderInfo> datas;
    /**
     * Index of the expanded row, or -1 when none is expanded.
     */
    private int opened = -1;

    public List<OrderInfo> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference and rebinds every row; opened is not reset, so an expanded index
     * carries over to the new data.
     */
    public void setDatas(List<OrderInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    WorkOrderAdapter(Context context) {
        super();
        this.context = context;
        datas = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_todo_list,parent,false);
        //把布局文件传递给ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per created view but reads the position from the view's
        // tag, which onBindViewHolder rewrites on every bind, so a recycled view reports its
        // current row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickListener((int)v.getTag());
                }
            }
        });
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The body click handler casts this tag to int, so it has to be set on every bind.
        holder.itemView.setTag(position);
        final OrderInfo info = datas.get(position);
        holder.name_tv.setText(info.getOrder_description().getName());
        holder.postman_tv.setText(String.format("提交人:%s", info.getCommit_user_name()));
        holder.code_tv.setText(String.format("运维编号:%s", info.getOrder_description().getCode()));
        holder.time_tv.setText(info.getOrder_description().getCreatetime());
        // Task types 1, 2 and 3 each get their own source label; any other value falls through to
        // the "other" label.
        if (info.getOrder_description().getTask_type() == 1) {
            holder.task_type_tv.setText("任务来源:在线监测");
        } else if (info.getOrder_description().getTask_type() == 2) {
            holder.task_type_tv.setText("任务来源:巡检");
        } else if (info.getOrder_description().getTask_type() == 3) {
            holder.task_type_tv.setText("任务来源:登记");
        } else {
            holder.task_type_tv.setText("任务来源:其他");
        }
        // Progress 2 shows "accept", 3 shows "handle" and 5 shows "view details". Other values hide
        // status_tv.
        if (info.getOrder_description().getProgress() == 2) {
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("接单");
        } else if (info.getOrder_description().getProgress() == 3) {
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("处理");
        } else if (info.getOrder_description().getProgress() == 5) {
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("查看详情");
        } else {
            holder.status_tv.setVisibility(View.GONE);
        }

        // Both states are set on every bind because views are recycled; a view that last showed an
        // expanded row would otherwise keep its open area for a collapsed one.
        if (position == opened) {
            holder.layout_hideArea.setVisibility(View.VISIBLE);
            holder.expand_iv.setImageResource(R.drawable.detail_up);
        } else {
            holder.layout_hideArea.setVisibility(View.GONE);
            holder.expand_iv.setImageResource(R.drawable.detail_down);
        }
        holder.expand_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with row 2 open, tapping row 5's arrow sets opened to 5 and rebinds
                // rows 2 and 5, collapsing the first and expanding the second; tapping row 5 again
                // sets opened to -1.
                if (opened == position) {
                    opened = -1;
                    notifyItemChanged(position);
                } else {
                    int oldOpened = opened;
                    opened = position;
                    notifyItemChanged(oldOpened);
                    notifyItemChanged(opened);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list, which setDatas can set, counts as empty.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv, task_type_tv, postman_tv, code_tv, time_tv, status_tv;
        LinearLayout layout_hideArea;
        ImageView expand_iv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            task_type_tv = (TextView) itemView.findViewById(R.id.task_type_tv);
            postman_tv = (TextView) itemView.findViewById(R.id.postman_tv);
            code_tv = (TextView) itemView.findViewById(R.id.code_tv);
            layout_hideArea = (LinearLayout) itemView.findViewById(R.id.layout_hideArea);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            expand_iv = (ImageView) itemView.findViewById(R.id.arrow);
            status_tv = (TextView) itemView.findViewById(R.id.status_tv);
        }
    }

    /**
     * Null until the host calls setOnClickListener; body taps are ignored while it is null.
     */
    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

}
