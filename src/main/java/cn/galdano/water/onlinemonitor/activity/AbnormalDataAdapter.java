/*
 * Renders each AbnormalDataInfo as a card showing station, water body, record code, index, rounded
 * value, normal range and start time. The caller replaces the list with setDatas and must then
 * notify the adapter. Each bind stores the row position as the item view's tag. The click handler
 * attached when the view is created reads that tag and forwards it to the optional
 * OnClickListener.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AbnormalDataAdapter extends RecyclerView.Adapter<AbnormalDataAdapter.ViewHolder> {
    /**
     * This field can be null after setDatas(null); getItemCount treats that as zero rows.
     */
    private List<AbnormalDataInfo> datas;
    private Context context;

    public List<AbnormalDataInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<AbnormalDataInfo> datas) {
        this.datas = datas;
    }

    AbnormalDataAdapter(Context context) {
        this.context = context;
        // Starts with an empty list so the adapter shows zero rows before any data arrives.
        datas = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_abnormal_data, parent, false);
        // The handler is attached once per created view and reads the tag only at click time, so a
        // recycled view reports its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.clickListener((int) v.getTag());
            }
        });
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        AbnormalDataInfo dataInfo = datas.get(position);
        // getMonitor and getMonitorIndex must be non-null for every record, since their fields are
        // read without checks.
        holder.name_tv.setText(dataInfo.getMonitor().getName());
        holder.water_name.setText(String.format("所属水体:%s",dataInfo.getWatername()));
        holder.datanumber_tv.setText(String.format("异常数据编号:%s",dataInfo.getCode()));
        holder.monitornumber_tv.setText(String.format("监测站编号:%s",dataInfo.getMonitor().getCode()));
        holder.target_tv.setText(String.format("异常指标:%s",dataInfo.getMonitorIndex().getName()));

        double value = dataInfo.getWarning_indicator_value();
        // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding to 2 places.
        // So 3.14159 shows as 3.14, while 2.675, stored as 2.67499..., shows as 2.67. Formatting
        // the double with %s drops trailing zeros, so 2.5 shows as 2.5.
        BigDecimal b2 = new BigDecimal(value);
        double f2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.datavalue_tv.setText(String.format("异常数值:%s",f2));
        // The range text is the lower limit and upper limit joined by "-".
        holder.value_tv.setText(String.format("正常数值范围:%s",dataInfo.getMonitorIndex().getLower_limit()+"-"+dataInfo.getMonitorIndex().getUpper_limit()));
        holder.time_tv.setText(dataInfo.getAbnormal_begin_time());

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv, water_name,status_tv, datanumber_tv, monitornumber_tv,target_tv,datavalue_tv,value_tv,time_tv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            water_name = itemView.findViewById(R.id.watername_tv);
            status_tv = itemView.findViewById(R.id.status_tv);
            datanumber_tv = itemView.findViewById(R.id.datanumber_tv);
            monitornumber_tv = itemView.findViewById(R.id.monitornumber_tv);
            target_tv= itemView.findViewById(R.id.target_tv);
            datavalue_tv= itemView.findViewById(R.id.datavalue_tv);
            value_tv= itemView.findViewById(R.id.value_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    /**
     * While this is null, item taps are ignored.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
