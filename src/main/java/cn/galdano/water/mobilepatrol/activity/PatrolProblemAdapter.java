/*
 * Renders each PatrolProblemInfo as a numbered row showing the plan name, the patrol point name,
 * the time and the user name. A tap is passed on to OnClickListener with the row's position.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;

import java.util.List;

public class PatrolProblemAdapter extends RecyclerView.Adapter<PatrolProblemAdapter.ViewHolder>{
    private List<PatrolProblemInfo> datas;
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Package-private; PatrolProblemActivity creates it and supplies the data through setDatas.
     */
    PatrolProblemAdapter(Context context){
        this.context = context;
    }

    public List<PatrolProblemInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<PatrolProblemInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_problem_patrol,parent,false);
        // Attached once per created view. The position is read from the tag that onBindViewHolder
        // sets, so it always matches the row's latest bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.clickListener((int)v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag holds the boxed position that the click listener reads back as an int.
        holder.itemView.setTag(position);
        PatrolProblemInfo info = datas.get(position);
        // A zero is prefixed below ten: position 0 shows "01", and position 9 shows "10".
        holder.number_tv.setText((position+1<10?"0":"")+(position+1));
        holder.name_tv.setText(info.getPlan_name());
        holder.patrol_tv.setText(info.getPatrol_point_name());
        holder.time_tv.setText(info.getPatorl_time());
        holder.chargeman_tv.setText(info.getPatorl_user_name());
    }

    @Override
    public int getItemCount() {
        // No list yet means no rows.
        return datas == null?0:datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void clickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView number_tv;
        TextView name_tv;
        TextView patrol_tv;
        TextView time_tv;
        TextView chargeman_tv;
        ViewHolder(View view) {
            super(view);
            number_tv = (TextView) view.findViewById(R.id.number_tv);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            patrol_tv = (TextView) view.findViewById(R.id.patrol_tv);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            chargeman_tv = (TextView) view.findViewById(R.id.chargeman_tv);
        }
    }

}
