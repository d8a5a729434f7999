/*
 * Adapts a list of DeviceInfo to rows that show the device name. Each row view gets one click
 * listener when it is created. Each bind stores the current position as the row's tag. A click
 * reads that tag and passes the index to the registered OnClickListener, if one is set.
 */
package cn.galdano.water.sz.mine.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class CollectTargetAdapter extends RecyclerView.Adapter<CollectTargetAdapter.ViewHolder> {
    private List<DeviceInfo> datas = new ArrayList<>();
    private Context context;
    private OnClickListener onClickListener;

    CollectTargetAdapter(Context context) {
        this.context = context;
    }

    public List<DeviceInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<DeviceInfo> datas) {
        // The given list is kept as it is, not copied, and a refresh is requested immediately.
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_collect_target, parent, false);
        // The listener reads the position from the tag at click time, because recycled row views
        // get bound to different positions over their life.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CollectTargetAdapter.this.onClickListener != null) {
                    CollectTargetAdapter.this.onClickListener.clickListener((int) v.getTag());
                }
            }
        });
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag must be refreshed on every bind so a click on a reused row reports the position
        // it shows now.
        holder.itemView.setTag(position);
        DeviceInfo info = datas.get(position);
        holder.name_tv.setText(info.getDevice_name());

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so setDatas(null) shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int index);
    }
}
