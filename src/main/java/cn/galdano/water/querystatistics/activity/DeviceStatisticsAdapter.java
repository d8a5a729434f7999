/*
 * List adapter that shows one row per DeviceType with its type name and reports taps to an
 * OnClickListener as the type's id and name. Each row stores its bound position in the view tag,
 * and the click handler, set once at inflation, reads that tag to look up the tapped entry.
 */
package cn.galdano.water.querystatistics.activity;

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
    private Context context;
    /**
     * Null until setDatas is called; until then getItemCount reports no rows.
     */
    private List<DeviceType> datas;

    private OnClickListener onClickListener;

    DeviceStatisticsAdapter(Context context){
        this.context = context;
    }

    public List<DeviceType> getDatas() {
        return datas;
    }

    /**
     * Stores the list without refreshing the rows; callers must call notifyDataSetChanged
     * themselves, as DeviceStatisticsActivity.showData does.
     */
    public void setDatas(List<DeviceType> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_statistics,parent,false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    int id = (int) v.getTag();
                    // The tag read here is the position from this row's latest bind, so the lookup
                    // hits the entry currently shown in the row.
                    onClickListener.clickListener(datas.get(id).getId(),datas.get(id).getType());
                }
            }
        });
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        DeviceType type = datas.get(position);
        holder.device_tv.setText(type.getType());
    }

    @Override
    public int getItemCount() {
        return datas==null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView device_tv;
        RelativeLayout device_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            device_tv = itemView.findViewById(R.id.device_tv);
            device_rl = itemView.findViewById(R.id.device_rl);

        }

    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void clickListener(int id,String type);
    }
}
