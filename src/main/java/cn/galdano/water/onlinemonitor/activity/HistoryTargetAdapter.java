/*
 * RecyclerView adapter that shows each HistoryTarget as a row holding a HistoryTargetLineChart.
 * The adapter keeps the list reference it is given rather than a copy, and setDatas replaces that
 * reference and redraws every row. onBindViewHolder stores each row's position in its view tag.
 * The click handler created in onCreateViewHolder reads that tag, so a click reports the row's
 * last bound position.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.onlinemonitor.entity.HistoryTarget;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class HistoryTargetAdapter extends RecyclerView.Adapter<HistoryTargetAdapter.ViewHolder> {

    private static final String TAG = "HistoryTargetAdapter";
    private List<HistoryTarget> datas;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnClickListener onClickListener;
    private Context context;

    HistoryTargetAdapter(List<HistoryTarget> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setDatas(List<HistoryTarget> datas) {
        this.datas = datas;
        LogUtils.debug(TAG, "datas" + datas.size());
        // No item-level diff is done, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.debug(TAG, "onCreateViewHolder");
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_history_target3, parent, false);
        // One listener is created per holder and reused as the holder is recycled; it reads the
        // position at click time from the tag.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The tag is the Integer set in onBindViewHolder and is unboxed here.
                    onClickListener.clickListener((int) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogUtils.debug(TAG, "onBindViewHolder");
        // Must be set on every bind, because recycled views would otherwise report an old
        // position.
        holder.itemView.setTag(position);

        // The chart receives the y labels built in the activity's refresh, along with the values,
        // times and indicator name; name_tv is not written here.
        holder.target_ht.SetInfo(datas.get(position).getYData(), datas.get(position).getValues(),
                datas.get(position).getTimes(), datas.get(position).getIndicator_name());

    }

    @Override
    public int getItemCount() {
        LogUtils.debug(TAG, "datas:" + datas.size());
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        HistoryTargetLineChart target_ht;

        ViewHolder(View itemView) {
            super(itemView);

            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            target_ht = (HistoryTargetLineChart) itemView.findViewById(R.id.target_ht);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    /**
     * May be set before or after rows exist, because the row handlers read the field on each
     * click.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
