/*
 * Shows one row per plan from a List of PerformanceInfo with the trimmed plan name, start date and
 * a pass label. A click reports the bound adapter position to an optional listener, which the
 * statistics screen uses to open the detail view.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.PerformanceInfo;

import java.util.List;

public class PerformanceStatisticsAdapter extends RecyclerView.Adapter<PerformanceStatisticsAdapter.ViewHolder> {
    private Context context;
    /**
     * Null until setDatas is called; getItemCount treats null as zero rows.
     */
    private List<PerformanceInfo> datas;
    private OnClickListener onClickListener;

    PerformanceStatisticsAdapter(Context context) {
        this.context = context;
    }

    public List<PerformanceInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<PerformanceInfo> datas) {
        this.datas = datas;
        // Notifying here means callers only need to pass the new list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_performance_statistics, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Reads the position stored by onBindViewHolder; the listener is optional and
                    // skipped when unset.
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled view reports its current position.
        holder.itemView.setTag(position);
        PerformanceInfo performanceInfo = datas.get(position);
        holder.name.setText(performanceInfo.getPlan_name().trim());
        holder.time.setText(performanceInfo.getStart_date());

        // An if_pass of 0 gives the not-met label and any other value gives the met label, the
        // same rule as the detail header.
        if (performanceInfo.getIf_pass() == 0) {
            holder.result.setText("不达标");
        } else {
            holder.result.setText("达标");
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, time,result;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            result = itemView.findViewById(R.id.result);

        }

    }
     // 设置监听方法
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //自定义点击事件监听接口
    public interface OnClickListener {
        void clickListener(int position);

    }

}
