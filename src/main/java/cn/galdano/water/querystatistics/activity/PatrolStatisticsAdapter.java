/*
 * Shows patrol order records as cards in a RecyclerView, with at most one card expanded at a time.
 * onBindViewHolder stores each row's position in its tag, and the click listener set in
 * onCreateViewHolder reads that tag to report the position to the external OnClickListener. The
 * arrow icon switches the expanded row through the shared opened index and asks RecyclerView to
 * rebind only the rows that changed. setDatas swaps the list reference, and callers must notify
 * the adapter themselves.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.PatrolOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class PatrolStatisticsAdapter extends RecyclerView.Adapter<PatrolStatisticsAdapter.ViewHolder> {
    private List<PatrolOrderInfo> datas;
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Position of the expanded row, or -1 when every row is collapsed.
     */
    private int opened = -1;

    PatrolStatisticsAdapter(Context context){
        this.context=context;
        datas = new ArrayList<>();
    }

    public List<PatrolOrderInfo> getDatas() {
        return datas;
    }

    /**
     * Stores the given list as is and does not notify. A null list is allowed and gives zero items
     * through getItemCount.
     */
    public void setDatas(List<PatrolOrderInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.item_patrol_statistics,parent,false);
        // The listener is attached once for each created view and reads the position from the tag,
        // so it still reports the right row after the holder is rebound to other data.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });
        return new PatrolStatisticsAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name_tv;
        TextView number_tv;
        TextView type_tv;
        TextView chargeman_tv;
        TextView result_tv;
        ImageView expand_iv;
        LinearLayout hide_ll;
        public ViewHolder(View itemView) {
            super(itemView);
            name_tv=itemView.findViewById(R.id.name_tv);
            number_tv=itemView.findViewById(R.id.number_tv);
            type_tv=itemView.findViewById(R.id.type_tv);
            chargeman_tv=itemView.findViewById(R.id.chargeman_tv);
            result_tv=itemView.findViewById(R.id.result_tv);
            expand_iv=itemView.findViewById(R.id.arrow);
            hide_ll=itemView.findViewById(R.id.hide_view);
        }
    }

    @Override
    public void onBindViewHolder(PatrolStatisticsAdapter.ViewHolder holder, final int position) {
        // This tag is read by the row click listener set in onCreateViewHolder.
        holder.itemView.setTag(position);
        PatrolOrderInfo patrolOrderInfo = datas.get(position);
        holder.name_tv.setText(patrolOrderInfo.getName());
        holder.number_tv.setText(String.format("巡检编号:%s",patrolOrderInfo.getTask_code()));
        holder.type_tv.setText(String.format("类型:%s",patrolOrderInfo.getType()));
        holder.chargeman_tv.setText(String.format("巡检人:%s",patrolOrderInfo.getRealname()));

        // Status 3 is the only value shown as completed; any other status is shown as not
        // completed.
        if (patrolOrderInfo.getStatus()==3){
            holder.result_tv.setText("巡检结果:已完成");
        }else {
            holder.result_tv.setText("巡检结果:未完成");
        }

        // Expansion state lives in opened and not in the holder, so a recycled view gets the right
        // state on every bind.
        if (position==opened){
            holder.hide_ll.setVisibility(View.VISIBLE);
            holder.expand_iv.setImageResource(R.drawable.arrow_up_1);
        }else {
            holder.hide_ll.setVisibility(View.GONE);
            holder.expand_iv.setImageResource(R.drawable.arrow_down_1);
        }

        holder.expand_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 open, tapping row 5's arrow sets opened to 5 and rebinds
                // rows 2 and 5, so row 2 collapses and row 5 expands. Tapping row 5 again sets
                // opened to -1 and rebinds only row 5.
                if (opened==position){
                    opened=-1;
                    notifyItemChanged(position);
                } else {
                    int oldOpened = opened;
                    opened = position;
                    notifyItemChanged(oldOpened);//刷新被关闭的条目
                    notifyItemChanged(opened);//刷新被点击的条目
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Covers a null list passed to setDatas; datas.get in onBindViewHolder is reached only
        // when this count is above zero.
        return datas==null?0:datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void clickListener(int position);
    }
}
