/*
 * Feeds a RecyclerView with one row per Indicator2, and each row's line chart gets the indicator's
 * y labels, values, time points and indicator name. The y labels are expected to be set on each
 * Indicator2 before setDatas, as HistoryTargetActivity2.refresh does. Row clicks report the row's
 * position to an optional listener, read from a tag set at bind time.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class HistoryTargetAdapter2 extends RecyclerView.Adapter<HistoryTargetAdapter2.ViewHolder> {
    private static final String TAG = "HistoryTargetAdapter";
    private List<Indicator2> datas;
    private OnClickListener onClickListener;
    private Context context;


    HistoryTargetAdapter2(List<Indicator2> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Replaces the whole list reference and redraws every row; no diffing is done.
     */
    public void setDatas(List<Indicator2> datas) {
        this.datas = datas;
        LogUtils.debug(TAG, "datas" + datas.size());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryTargetAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LogUtils.debug(TAG, "onCreateViewHolder");
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_target2, viewGroup, false);
        // The listener is attached once per inflated view and reads the tag at click time, so a
        // recycled view reports the position it is currently bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the Integer stored in onBindViewHolder and is unboxed by the cast;
                // with no listener set, clicks are ignored.
                if (onClickListener != null) onClickListener.clickListener((int) v.getTag());
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryTargetAdapter2.ViewHolder viewHolder, int i) {
        LogUtils.debug(TAG, "onBindViewHolder");
        // Stores the adapter position for the click handler above.
        viewHolder.itemView.setTag(i);
        // getYData returns the labels that refresh in HistoryTargetActivity2 computed from the
        // same values list.
        viewHolder.target_ht.SetInfo(datas.get(i).getYData(), datas.get(i).getValues(), datas.get(i).getTimes(), datas.get(i).getIndicator_name());
    }

    @Override
    public int getItemCount() {
        LogUtils.debug(TAG, "datas:" + datas.size());
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        HistoryTargetLineChart2 target_ht;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            target_ht = itemView.findViewById(R.id.target_ht);
        }
    }

    /**
     * Receives the index of the clicked item in datas.
     */
    public interface OnClickListener {
        void clickListener(int i);
    }
}
