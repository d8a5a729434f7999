/*
 * Shows a list of CurrentCardInfo items in a RecyclerView, each row inflated from item_task_fz and
 * showing the item's name and time. A caller supplies the list through setDatas, which replaces
 * the whole list and refreshes every row. The caller may also register click and long-click
 * callbacks that receive the row's position.
 */
package cn.galdano.water.fz.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.home.entity.CurrentCardInfo;

import java.util.List;

public class RecentlyDataAdapter extends RecyclerView.Adapter<RecentlyDataAdapter.ViewHolder> {
    private Context context;
    /**
     * Null until setDatas is first called; getItemCount treats null as an empty list.
     */
    private List<CurrentCardInfo> datas;
    private int type;
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;

    public RecentlyDataAdapter(Context context) {
        this.context = context;
    }

    public List<CurrentCardInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<CurrentCardInfo> datas, int type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_fz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only reached for positions below getItemCount, so datas is non-null here.
        CurrentCardInfo currentCardInfo = datas.get(position);
        holder.name_tv.setText(currentCardInfo.getName());
        holder.time_tv.setText(currentCardInfo.getTime());
        // The listener reports the position captured when this row was bound. The callback field
        // is read at click time, so a listener set after binding still receives clicks.
        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener!=null){
                    onClickListener.clickListener(position);
                }
            }
        });
        holder.item_rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(onLongClickListener!=null){
                    onLongClickListener.longClickListener(position);
                }

                // Returning true consumes the long press, so the row's click listener does not
                // also fire for the same touch.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener{
        void longClickListener(int position);
    }

    public interface OnClickListener{
        void clickListener(int position);
    }

    /**
     * Holds the three views found once for each inflated row, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView time_tv;
        RelativeLayout item_rl;

        ViewHolder(View view) {
            super(view);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            item_rl = view.findViewById(R.id.item_rl);
        }
    }
}
