/*
 * Grid adapter for the indicators of one monitoring point, held as an OnlineTargetInfo whose river
 * name heads every card. Each card feeds a ProgressView with the latest value, the limit band and
 * a wider display range, and shows a favourite star. setDatas installs the data and update merges
 * live values into it by indicator type id. Star taps go to the listener's click with the bound
 * position.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class OnlineTargetAdapter extends RecyclerView.Adapter<OnlineTargetAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setDatas; getItemCount treats null data or a null indicator list as zero rows.
     */
    private OnlineTargetInfo datas;
    private OnClickListener onClickListener;

    OnlineTargetAdapter(Context context) {
        this.context = context;

    }

    public OnlineTargetInfo getDatas() {
        return datas;
    }

    public void setDatas(OnlineTargetInfo datas) {
        this.datas = datas;
    }

    /**
     * Values in list are copied into the existing entries, not added. Each incoming indicator
     * updates the stored one with the same type id, and incoming ids with no match are dropped.
     * Requires setDatas to have run.
     */
    public void update(List<Indicator> list) {
        LogUtils.debug("OnlineTargetActivity", "update");
        List<Indicator> indicators = datas.getIndicators();
        //更新datas
        for (int i = 0; i < list.size(); i++) {

            Indicator indicator = list.get(i);

            for (int j = 0; j < indicators.size(); j++) {

                Indicator indicator1 = indicators.get(j);
                if (indicator.getIndicatorTypeId() == indicator1.getIndicatorTypeId()) {
                    indicator1.setIndicatorValue(indicator.getIndicatorValue());
                    indicator1.setCreateTime(indicator.getCreateTime());
                    // Stops at the first match, so if a type id appears twice in the stored list,
                    // only its first copy is updated.
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OnlineTargetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_online_target, parent, false);
        // Whole-card taps go to clickListener, using the position stored in the tag at bind time.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineTargetAdapter.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        Indicator indicator = datas.getIndicators().get(position);
        holder.name_tv.setText(datas.getRiver());
        holder.time_tv.setText(indicator.getCreateTime());
        holder.target_pv.setValue(indicator.getIndicatorValue());
        holder.target_pv.setTarget(indicator.getIndicatorName());
        //显示范围在上下限两侧各扩展一个区间宽度
        float upper = indicator.getUpperLimit();
        float lower = indicator.getLowerLimit();
        // Example: an upper limit of 8 and a lower limit of 6 give diff 2, so the display range
        // runs from 4 to 10 while the limits stay at 6 and 8.
        float diff = upper - lower;
        holder.target_pv.setMaxValue(upper + diff);
        holder.target_pv.setMinValue(lower - diff);
        holder.target_pv.setMax(upper);
        holder.target_pv.setMin(lower);
        // A new listener is set on each bind so the star reports the position this holder now
        // shows.
        holder.select_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.click(position);
            }
        });
        // The star image follows the checked flag, which the host toggles before calling
        // notifyDataSetChanged.
        if (indicator.isChecked()) {
            holder.select_iv.setImageResource(R.drawable.collect_sz);
        } else {
            holder.select_iv.setImageResource(R.drawable.uncollect_sz);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.getIndicators() == null ? 0 : datas.getIndicators().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name_tv;
        TextView time_tv;
        ProgressView target_pv;
        ImageView select_iv;

        ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            time_tv = view.findViewById(R.id.time_tv);
            target_pv = view.findViewById(R.id.target_pv);
            select_iv = view.findViewById(R.id.select_iv);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);

        void click(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
