/*
 * Shows alarm records as rows with the creation time, a Chinese label for the point code, and an
 * alarm state coloured red or green. setDatas must be called before any row appears: it supplies
 * the context used for inflating and the list. Until then getItemCount returns 0, so no holder is
 * created. onBindViewHolder maps known point codes to labels and falls back to the raw code. The
 * state text comes from pointValue, whose meaning is reversed for the three oil codes.
 */
package cn.galdano.water.runControl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.runControl.entity.WarmInfo;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class AlarmMsgAdapter extends RecyclerView.Adapter<AlarmMsgAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied; later changes to the caller's list reach the rows only after
     * another setDatas or notify call.
     */
    private List<WarmInfo.DataBean> datas;//数据
    /**
     * Receives a row position; setOnClickListener is the only place that sets it.
     */
    private OnLongClickListener onLongClickListener;//接口

    /**
     * Replaces the list and redraws every row; passing null empties the list because getItemCount
     * then returns 0.
     */
    public void setDatas(Context context, List<WarmInfo.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the context from setDatas. Inflating against parent with attachToRoot false gives
        // the row the parent's layout params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_msg, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //数据
        if (position==4){
            // Logs the point code of the fifth row only, at debug level under the tag QXL.
            LogUtils.debug("QXL",datas.get(position).getPointCode()+" ");
        }
        // Concatenation with an empty string turns the creation time into text whatever its type.
        holder.Create_Time.setText("" + datas.get(position).getCreate_Time());

        // A switch on a String throws NullPointerException when the code is null. Codes not listed
        // show the raw code as the label.
        switch (datas.get(position).getPointCode()) {
            case "Pump1_Frequency_Alarm":
                holder.PointCode.setText("1#泵变频故障");
                break;
            case "Pump1_Tem_Lea_Alarm":
                holder.PointCode.setText("1#泵超温漏水故障");
                break;
            case "Pump1_Overtime_Alarm":
                holder.PointCode.setText("1#泵超时故障");
                break;
            case "Pump2_Frequency_Alarm":
                holder.PointCode.setText("2#泵变频故障");
                break;
            case "Pump2_Tem_Lea_Alarm":
                holder.PointCode.setText("2#泵超温漏水故障");
                break;
            case "Pump2_Overtime_Alarm":
                holder.PointCode.setText("2#泵超时故障");
                break;
            case "Pump3_Frequency_Alarm":
                holder.PointCode.setText("3#泵变频故障");
                break;
            case "Pump3_Tem_Lea_Alarm":
                holder.PointCode.setText("3#泵超温漏水故障");
                break;
            case "Pump3_Overtime_Alarm":
                holder.PointCode.setText("3#泵超时故障");
                break;
            case "Screen_Overtime_Alarm":
                holder.PointCode.setText("格栅超时故障");
                break;
            case "Screen_Alarm":
                holder.PointCode.setText("格栅故障");
                break;
            case "Alarm_Vam_Fault":
                holder.PointCode.setText("电动闸门故障");
                break;
            case "Alarm_Weir_Fault":
                holder.PointCode.setText("旋转闸门故障");
                break;
            case "Alarm_Sys_S_SysFault":
                holder.PointCode.setText("系统故障");
                break;
            case "Oiltem_Ok":
                holder.PointCode.setText("油温异常");
                break;
            case "OilLev_Ok":
                holder.PointCode.setText("油位异常");
                break;
            case "Oilpre_Ok":
                holder.PointCode.setText("油压异常");
                break;
            case "Preassure_On":
                holder.PointCode.setText("压力开关开");
                break;
            case "Preassure_Off":
                holder.PointCode.setText("压力开关关");
                break;
            case "Re_OvertimeAlarm_Reset":
                holder.PointCode.setText("超时故障复位");
                break;
            default:
                holder.PointCode.setText(datas.get(position).getPointCode());
                break;
        }
        // For Oiltem_Ok, OilLev_Ok and Oilpre_Ok, a value of 1 means normal: 1 shows 警报解除 in green
        // and any other value shows 警报 in red. Every other code is the reverse, so
        // Pump1_Frequency_Alarm with 1 shows 警报 in red and with 0 shows 警报解除 in green.
        if (datas.get(position).getPointCode().equals("Oiltem_Ok") || datas.get(position).getPointCode().equals("OilLev_Ok")||datas.get(position).getPointCode().equals("Oilpre_Ok")){
            holder.PointValue.setText(datas.get(position).getPointValue() == 1 ? "警报解除" : "警报");
            holder.PointValue.setTextColor(datas.get(position).getPointValue() == 1 ? Color.GREEN : Color.RED);
        }else {
            holder.PointValue.setText(datas.get(position).getPointValue() == 1 ? "警报" : "警报解除");
            holder.PointValue.setTextColor(datas.get(position).getPointValue() == 1 ? Color.RED : Color.GREEN);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setDatas supplies a non-null list.
        return datas == null ? 0 : datas.size();
    }

    //声明holder 设置数据
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Create_Time;
        private TextView PointCode;
        private TextView PointValue;

        /**
         * The three text views are found once per holder, so binding a recycled row needs no
         * further findViewById.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Create_Time = itemView.findViewById(R.id.Create_Time);
            PointCode = itemView.findViewById(R.id.PointCode);
            PointValue = itemView.findViewById(R.id.PointValue);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Callback that receives the adapter position of a row.
     */
    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

}
