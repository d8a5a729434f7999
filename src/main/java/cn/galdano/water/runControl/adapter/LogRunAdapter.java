package cn.galdano.water.runControl.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.runControl.entity.WarmInfo;

import java.util.List;

/**
 * 运行日志：每条记录的时间、点位和动作。type 1 为泵站（1 启动，0 停止），2 为截流井（1 打开，0 关闭）
 */
public class LogRunAdapter extends RecyclerView.Adapter<LogRunAdapter.ViewHolder> {

    private Context context;
    private List<WarmInfo.DataBean> datas;//数据
    private int type;

    public void setDatas(Context context, List<WarmInfo.DataBean> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WarmInfo.DataBean data = datas.get(position);
        holder.Create_Time.setText(data.getCreate_Time());
        holder.PointCode.setText(data.getPointCode());
        if (type == 1) {
            holder.PointValue.setText(data.getPointValue() == 1 ? "启动" : "停止");
        } else {
            holder.PointValue.setText(data.getPointValue() == 1 ? "打开" : "关闭");
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Create_Time;
        private TextView PointCode;
        private TextView PointValue;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            Create_Time = itemView.findViewById(R.id.Create_Time);
            PointCode = itemView.findViewById(R.id.PointCode);
            PointValue = itemView.findViewById(R.id.PointValue);
        }
    }
}
