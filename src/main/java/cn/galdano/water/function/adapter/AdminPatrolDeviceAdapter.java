/*
 * Lists the facilities of a patrol plan in order. Each row shows the facility's order number, the
 * name of the river it belongs to, a type label and its name. setDatas takes the facility list and
 * a separate river list and triggers a full rebind. The river list is used only to look up the
 * name that matches a facility's river id. A connector image is shown between rows and hidden on
 * the last one.
 */
package cn.galdano.water.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.AdminPatrolInfo;

import java.util.List;

public class AdminPatrolDeviceAdapter extends RecyclerView.Adapter<AdminPatrolDeviceAdapter.ViewHolder> {
    private OnClickListener onClickListener;
    private List<AdminPatrolInfo.DataBeanX.RiverBean> riverBean;
    private List<AdminPatrolInfo.DataBeanX.DataBean.PatrolFacilityBean> dataBeans;
    private Context context;

    /**
     * Both lists are kept by reference. getItemCount depends only on dataBeans, yet every bind
     * iterates riverBean, so riverBean must be non-null whenever dataBeans has items.
     */
    public void setDatas(Context context, List<AdminPatrolInfo.DataBeanX.DataBean.PatrolFacilityBean> dataBeans, List<AdminPatrolInfo.DataBeanX.RiverBean> riverBean) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.riverBean = riverBean;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public AdminPatrolDeviceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_plan, parent, false);
        return new AdminPatrolDeviceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminPatrolDeviceAdapter.ViewHolder holder, final int position) {
        holder.order_tv.setText("设施顺序: " + dataBeans.get(position).getPatrol_order());

        // The label is first set with an empty name, so a facility with no matching river does not
        // keep the previous item's river name.
        holder.river_tv.setText("所属河道: ");
        // The scan does not stop at a match, so when several rivers share an id the last one wins.
        // For a facility with river id 7 and rivers [7:A, 7:B], the label ends as B.
        for (int i = 0; i < riverBean.size(); i++) {
            if (dataBeans.get(position).getRiver_id() == riverBean.get(i).getID()) {
                holder.river_tv.setText("所属河道: " + riverBean.get(i).getName());
            }
        }

        // Type ids 1 to 4 each set a fixed label. Any other id matches no case and leaves the type
        // text the recycled holder had before.
        switch (dataBeans.get(position).getType_id()) {
            case 1:
                holder.type_device_tv.setText("设施类型: " + "截流井");
                break;
            case 2:
                holder.type_device_tv.setText("设施类型: " + "调蓄池");
                break;
            case 3:
                holder.type_device_tv.setText("设施类型: " + "一体化泵站");
                break;
            case 4:
                holder.type_device_tv.setText("设施类型: " + "一体化泵闸");
                break;
        }

        holder.name_device_tv.setText("设施名称: " + dataBeans.get(position).getName());

        // the connector line is hidden only after the last facility
        if (position == dataBeans.size() - 1) {
            holder.lianjie_iv.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE explicitly is needed because a holder last bound to the final row
            // still has the image hidden. For a list of 3, positions 0 and 1 show it and position
            // 2 hides it.
            holder.lianjie_iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView river_tv, name_device_tv, order_tv, type_device_tv;
        private ImageView lianjie_iv;
        private LinearLayout ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            order_tv = itemView.findViewById(R.id.order_tv);
            river_tv = itemView.findViewById(R.id.river_tv);
            type_device_tv = itemView.findViewById(R.id.type_device_tv);
            name_device_tv = itemView.findViewById(R.id.name_device_tv);
            lianjie_iv = itemView.findViewById(R.id.lianjie_iv);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }


}
