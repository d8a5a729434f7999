/*
 * Feeds a RecyclerView with one row per HistoryTargetDetailInfo, and each row's line chart gets
 * that item's y labels, data points and name. Row clicks report the row's position to an optional
 * listener, read from a tag set at bind time.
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
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetDetailInfo;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class HistoryTargetAdapter extends RecyclerView.Adapter<HistoryTargetAdapter.ViewHolder> {
    private static final String TAG = "HistoryTargetAdapter";
    private List<HistoryTargetDetailInfo> datas;
    private OnClickListener onClickListener;
    private Context context;


    HistoryTargetAdapter(List<HistoryTargetDetailInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Replaces the whole list reference and redraws every row; no diffing is done.
     */
    public void setDatas(List<HistoryTargetDetailInfo> datas) {
        this.datas = datas;
        LogUtils.debug(TAG, "datas" + datas.size());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryTargetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_target, viewGroup, false);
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
    public void onBindViewHolder(@NonNull HistoryTargetAdapter.ViewHolder viewHolder, int i) {
        // Stores the adapter position for the click handler above.
        viewHolder.itemView.setTag(i);
        // The chart receives the y-axis labels, the data points and the item name in that order.
        viewHolder.target_ht.SetInfo(datas.get(i).getDatasY(), datas.get(i).getDatas(), datas.get(i).getName());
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
        HistoryTargetLineChart target_ht;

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
