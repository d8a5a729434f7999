/*
 * Binds a list of TaskInfo to rows that show the message type, creation time and a status label.
 * Each bind stores the row's position as the item view's tag, and the click listener attached when
 * the view is created reads that tag back and passes it to OnClickListener. The list is held by
 * reference and stays empty until setDatas is called.
 */
package cn.galdano.water.sz.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.TaskInfo;

import java.util.List;

public class PatrolReportAdapter extends RecyclerView.Adapter<PatrolReportAdapter.ViewHolder> {

    private Context context;
    private List<TaskInfo> datas;
    private OnClickListener onClickListener;

    /**
     * datas starts as null, and getItemCount reports 0 until setDatas provides a list.
     */
    public PatrolReportAdapter(Context context) {
        this.context = context;
    }

    public List<TaskInfo> getDatas() {
        return datas;
    }

    /**
     * Only replaces the reference; the RecyclerView shows the new rows after a notify call.
     */
    public void setDatas(List<TaskInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_report, parent, false);
        // Each created view gets one listener, and the position is read from the tag at click
        // time, so a recycled view reports the position it is currently bound to.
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is refreshed on every bind; the click listener depends on it being an Integer.
        holder.itemView.setTag(position);
        TaskInfo bean = datas.get(position);
        holder.name_tv.setText(bean.getMessage_type());
        holder.time_tv.setText(bean.getCreatetime());
        // Statuses 5, 3, 4 and 2 use the deal background and 0 and 1 use the no-deal background;
        // any other value leaves the label as the recycled row last set it.
        if (bean.getStatus() == 5) {
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_deal));
            holder.status_iv.setText("已处理");
        }else if (bean.getStatus() == 0) {
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_nodeal));
            holder.status_iv.setText("拒绝受理");
        } else if (bean.getStatus() == 1) {
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_nodeal));
            holder.status_iv.setText("未受理");
        } else if (bean.getStatus() == 3) {
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_deal));
            holder.status_iv.setText("已生成工单");
        } else if (bean.getStatus() == 4) {
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_deal));
            holder.status_iv.setText("处理中");
        } else if (bean.getStatus() == 2) {
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_deal));
            holder.status_iv.setText("已受理");
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView time_tv;
        TextView status_iv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            status_iv = (TextView) itemView.findViewById(R.id.status_iv);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnClickListener {
        void clickListener(int position);
    }
}
