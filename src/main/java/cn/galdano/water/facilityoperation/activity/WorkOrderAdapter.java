/*
 * Binds a list of OrderInfo records to item_todo_list rows in a RecyclerView. Each row shows the
 * name, submitter, code and creation time, plus a task-source label and an optional status label.
 * At most one row is expanded at a time. The index of that row is held in opened, and the arrow
 * toggles it by rebinding the previously open row and the newly tapped one. A tap on a whole row
 * is passed to the OnClickListener with the position stored in the view's tag during binding.
 */
package cn.galdano.water.facilityoperation.activity;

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
    public OnClickListener onClickListener;
    /**
     * Position of the single expanded row, or -1 when none is open; setDatas does not reset it, so
     * the same index stays expanded after the list is replaced.
     */
    private int opened = -1;


    /**
     * Starts with an empty list, so getItemCount returns 0 until setDatas is called.
     */
    WorkOrderAdapter(Context context){
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list reference; edits made through it are not redrawn until a
     * notify call.
     */
    public List<OrderInfo> getDatas() {
        return datas;
    }

    /**
     * Keeps the given reference rather than a copy; null is accepted because getItemCount treats
     * it as zero rows.
     */
    public void setDatas(List<OrderInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_todo_list, parent, false);
        // One listener is attached per created view, and it reads the position from the tag; the
        // tag is written in onBindViewHolder, so the view reports the row it was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rewritten on every bind so a recycled view reports its current position, not the one it
        // was created for.
        holder.itemView.setTag(position);
        OrderInfo orderInfo = datas.get(position);
        holder.name_tv.setText(orderInfo.getOrder_description().getName());
        holder.postman_tv.setText(String.format("提交人:%s", orderInfo.getCommit_user_name()));
        holder.code_tv.setText(String.format("运维编号:%s", orderInfo.getOrder_description().getCode()));
        holder.time_tv.setText(orderInfo.getOrder_description().getCreatetime());
        // task_type 1, 2 and 3 each get their own source label; any other value gets the fallback
        // label.
        if (orderInfo.getOrder_description().getTask_type() == 1) {
            holder.task_type_tv.setText("任务来源:在线监测");
        } else if (orderInfo.getOrder_description().getTask_type() == 2) {
            holder.task_type_tv.setText("任务来源:巡检");
        } else if (orderInfo.getOrder_description().getTask_type() == 3) {
            holder.task_type_tv.setText("任务来源:登记");
        }else{
            holder.task_type_tv.setText("任务来源:其他");
        }

        // Only progress 2, 3 or 5 shows the status label. Other values must set it GONE, because a
        // recycled holder may still show it from an earlier row.
        if(orderInfo.getOrder_description().getProgress() == 2){
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("接单");
        }else if(orderInfo.getOrder_description().getProgress() == 3){
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("处理");
        }else if(orderInfo.getOrder_description().getProgress() == 5){
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("查看详情");
        }else{
            holder.status_tv.setVisibility(View.GONE);
        }


        // Both branches set visibility and icon, since a recycled holder keeps the state of
        // whichever row it showed before.
        if (position == opened) {
            holder.layout_hideArea.setVisibility(View.VISIBLE);
            holder.expand_iv.setImageResource(R.drawable.detail_up);
        } else {
            holder.layout_hideArea.setVisibility(View.GONE);
            holder.expand_iv.setImageResource(R.drawable.detail_down);
        }

        // Example: opened is 2 and row 5's arrow is tapped, so oldPos becomes 2 and opened 5; both
        // rows rebind, row 2 collapsing and row 5 expanding. Tapping row 5 again sets opened to -1
        // and rebinds only row 5.
        holder.expand_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opened == position) {
                    opened = -1;
                    notifyItemChanged(position);
                } else {
                    int oldPos = opened;
                    opened = position;
                    notifyItemChanged(oldPos);
                    notifyItemChanged(opened);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnClickListener {
        void clickListener(int pos);
    }

    /**
     * Looks up the child views once per inflated row so binding does not search the tree;
     * expand_iv is the view with id arrow.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv, task_type_tv, postman_tv, code_tv, time_tv,status_tv;
        LinearLayout layout_hideArea;
        ImageView expand_iv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            task_type_tv = itemView.findViewById(R.id.task_type_tv);
            postman_tv = itemView.findViewById(R.id.postman_tv);
            code_tv = itemView.findViewById(R.id.code_tv);
            layout_hideArea = itemView.findViewById(R.id.layout_hideArea);
            time_tv = itemView.findViewById(R.id.time_tv);
            expand_iv = itemView.findViewById(R.id.arrow);
            status_tv = itemView.findViewById(R.id.status_tv);
        }
    }


}
