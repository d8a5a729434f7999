/*
 * Shows the indicators of one OnlineTargetInfo as RecyclerView rows. Every row repeats the
 * record's river name and timestamp and draws one indicator's value on a ProgressView placed
 * between that indicator's limits. setDatas only stores the record and does not notify, so callers
 * refresh the view themselves, and getItemCount reports zero until a record with an indicator list
 * is set. Taps leave through OnClickListener: a tap on the row reports its position through
 * clickListener, and a tap on the select icon reports it through click.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.onlinemonitor.entity.OnlineTarget;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.TimeUtils;

public class OnlineTargetAdapter extends RecyclerView.Adapter<OnlineTargetAdapter.ViewHolder> {

    private Context context;
    /**
     * Single record whose indicator list supplies the rows, while its river and timestamp are
     * shared by all of them.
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_online_target_2, parent, false);
        // The listener is attached once per created view and reads the position from the view tag
        // when clicked, so a recycled view reports the position it was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // 从 ItemView 的标签取出 Position
                    onClickListener.clickListener((Integer) view.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Stores the position in the tag read by the row click listener set in onCreateViewHolder.
        holder.itemView.setTag(position);
        final OnlineTarget info = datas.getIndicators().get(position);
        holder.name_tv.setText(datas.getRiver());
        holder.time_tv.setText(TimeUtils.format(datas.getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
        holder.target_pv.setValue(info.getIndicatorValue());
        holder.target_pv.setTarget(info.getIndicatorName());
        float max = info.getUpperLimit();
        float min = info.getLowerLimit();
        // The bar's range reaches one band width past each limit, so the limits sit at one third
        // and two thirds of it; lower 6 and upper 9 give distance 3 and a range of 3 to 12.
        float distance = max - min;
        holder.target_pv.setMaxValue(max + distance);
        holder.target_pv.setMinValue(min - distance);
        holder.target_pv.setMax(max);
        holder.target_pv.setMin(min);

        holder.select_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the row click, this uses the position captured when the row was bound
                // instead of the tag.
                onClickListener.click(position);
            }
        });

        // The icon follows the entity's checked flag; the adapter never changes it, so a caller
        // toggles the flag and rebinds the row.
        if (info.isChecked()) {
            holder.select_iv.setImageResource(R.drawable.collect_sz);
        } else {
            holder.select_iv.setImageResource(R.drawable.uncollect_sz);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : (datas.getIndicators() != null ? datas.getIndicators().size() : 0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView time_tv;
        ProgressView target_pv;
        ImageView select_iv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            target_pv = itemView.findViewById(R.id.target_pv);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * clickListener belongs to the whole row and click to the select icon.
     */
    public interface OnClickListener {
        void clickListener(int position);
        void click(int position);
    }

}
