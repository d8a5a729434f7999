/*
 * RecyclerView adapter that inflates item_exception_handled rows for a list of
 * MonitorExceptionInfo and reports row clicks by position. Each bind stores the row's adapter
 * position as the item view's tag. The click handler, set once per created view, reads that tag
 * back and passes it to the registered OnClickListener.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.alarm.activity.RoundScaleView;
import cn.galdano.water.onlinemonitor.entity.MonitorExceptionInfo;

import java.util.List;

public class HandledExceptionAdapter extends RecyclerView.Adapter<HandledExceptionAdapter.ViewHolder> {

    private List<MonitorExceptionInfo> datas;
    private Context context;
    private HandledExceptionAdapter.OnClickListener onClickListener;

    /**
     * Package-private, so only code in this package can create it.
     */
    HandledExceptionAdapter(Context context) {
        this.context = context;
    }
    public List<MonitorExceptionInfo> getDatas() {
        return datas;
    }

    /**
     * Stores the list without notifying RecyclerView, so callers must trigger notifyDataSetChanged
     * or a similar refresh afterwards.
     */
    public void setDatas(List<MonitorExceptionInfo> datas) {
        this.datas = datas;
    }

    @Override
    public HandledExceptionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exception_handled,viewGroup,false);
        // The handler is attached once per created view, not per bind, so the position comes from
        // the tag rather than a captured variable. While no listener is set, clicks do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null) {
                    onClickListener.clickListener((int)view.getTag());
                }
            }
        });
        return new HandledExceptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HandledExceptionAdapter.ViewHolder viewHolder, int i) {
        // A recycled view gets its tag overwritten here, which keeps the click position in step
        // with the row now shown.
        viewHolder.itemView.setTag(i);
        MonitorExceptionInfo obj = datas.get(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDatas is
        // called.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView name_tv,station_tv,time_tv;
        RoundScaleView roundScale_rv;

        ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            station_tv = view.findViewById(R.id.station_tv);
            time_tv = view.findViewById(R.id.time_tv);
            roundScale_rv = view.findViewById(R.id.roundScale_rv);
        }
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener {
        void clickListener(int position);
    }
}
