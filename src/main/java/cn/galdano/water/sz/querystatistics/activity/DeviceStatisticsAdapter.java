/*
 * Lists device types by name. Tapping a row passes that type's id and name to the listener. The
 * row's position is stored as a tag at bind time and read back when the row is clicked, so one
 * click handler per created view works for whatever position the view is later reused for.
 */
package cn.galdano.water.sz.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.DeviceType;

import java.util.List;

public class DeviceStatisticsAdapter extends RecyclerView.Adapter<DeviceStatisticsAdapter.ViewHolder> {

    private OnClickListener onClickListener;
    private Context context;
    private List<DeviceType> datas;

    public List<DeviceType> getDatas() {
        return datas;
    }

    public void setDatas(List<DeviceType> datas) {
        // Stores the list without notifying, so the caller must call notifyDataSetChanged.
        this.datas = datas;
    }

    DeviceStatisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_statistics, parent, false);
        // The handler is attached once, when the view is created, and not on every bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Reads the position that onBindViewHolder stored on the same view as its tag.
                    int position = (int) v.getTag();
                    onClickListener.clickListener(datas.get(position).getId(), datas.get(position).getType());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The stored position is what the click handler in onCreateViewHolder uses to find the
        // row's data.
        holder.itemView.setTag(position);
        DeviceType data = datas.get(position);
        holder.device_tv.setText(data.getType());

    }

    @Override
    public int getItemCount() {
        // Shows an empty list until setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout device_rl;
        TextView device_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            device_tv = (TextView) itemView.findViewById(R.id.device_tv);
            device_rl = (RelativeLayout) itemView.findViewById(R.id.device_rl);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int id,String type);
    }
}
