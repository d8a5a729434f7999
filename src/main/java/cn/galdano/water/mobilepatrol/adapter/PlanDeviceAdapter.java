/*
 * Renders a patrol plan's facilities in list order, one row each with its patrol order, owning
 * river, facility type and name. setDatas takes the facility list and the river list together.
 * Each bind looks up the river by matching the facility's river_id against river IDs and maps
 * type_id to a fixed label. A connector image links each row to the next and is dropped on the
 * final row.
 */
package cn.galdano.water.mobilepatrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.PlanPatrolEntity;

import java.util.List;

public class PlanDeviceAdapter extends RecyclerView.Adapter<PlanDeviceAdapter.ViewHolder> {
    private Context context;
    private List<PlanPatrolEntity.DataBeanX.DataBean.PlanPatrolFacilityBean> dataBeans;
    private List<PlanPatrolEntity.DataBeanX.RiverBean> riverBean;
    private OnClickListener onClickListener;
    /**
     * Both lists are held by reference. riverBean must be non-null whenever dataBeans has items,
     * because every bind iterates over it.
     */
    public void setDatas(Context context, List<PlanPatrolEntity.DataBeanX.DataBean.PlanPatrolFacilityBean> dataBeans,List<PlanPatrolEntity.DataBeanX.RiverBean>riverBeans) {
        this.context=context;
        this.dataBeans=dataBeans;
        this.riverBean=riverBeans;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_plan, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Shows the facility's own patrol_order value, not its adapter position.
        holder.order_tv.setText("设施顺序: "+dataBeans.get(position).getPatrol_order());
        // Linear scan over all rivers for the one whose ID equals the facility's river_id. A later
        // match overwrites an earlier one. With no match, river_tv shows the label with no name.
        holder.river_tv.setText("所属河道: ");
        for (int i = 0; i <riverBean.size() ; i++) {
            if (dataBeans.get(position).getRiver_id()==riverBean.get(i).getID()){
                holder.river_tv.setText("所属河道: "+riverBean.get(i).getName());
            }
        }
        // Only type_id values 1 to 4 set the type label. Any other value leaves type_device_tv
        // unchanged by this bind.
        switch (dataBeans.get(position).getType_id()){
            case 1:
                holder.type_device_tv.setText("设施类型: 截流井");
                break;
            case 2:
                holder.type_device_tv.setText("设施类型: 调蓄池");
                break;
            case 3:
                holder.type_device_tv.setText("设施类型: 一体化泵站");
                break;
            case 4:
                holder.type_device_tv.setText("设施类型: 一体化泵闸");
                break;
        }
        holder.name_device_tv.setText("设施名称: "+dataBeans.get(position).getName());
        // The connector arrow is hidden only after the last facility
        if (position==dataBeans.size()-1){
            holder.lianjie_iv.setVisibility(View.GONE);
        }else {
            // Set explicitly because a recycled row may earlier have been the last row. For
            // example, with four facilities, rows 0 to 2 show the image and row 3 hides it.
            holder.lianjie_iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Rows come only from the facility list. An unset list gives zero rows, and the river list
        // affects only the labels.
        return dataBeans==null?0:dataBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView order_tv;
        private TextView river_tv;
        private TextView type_device_tv;
        private TextView name_device_tv;
        private ImageView lianjie_iv;
        private LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            order_tv=itemView.findViewById(R.id.order_tv);
            river_tv=itemView.findViewById(R.id.river_tv);
            type_device_tv=itemView.findViewById(R.id.type_device_tv);
            name_device_tv=itemView.findViewById(R.id.name_device_tv);
            lianjie_iv=itemView.findViewById(R.id.lianjie_iv);
            ll=itemView.findViewById(R.id.ll);
        }

    }
    public interface OnClickListener{
        void onClickListener(int position);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
