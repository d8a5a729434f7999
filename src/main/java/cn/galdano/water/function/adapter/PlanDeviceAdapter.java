/*
 * Shows the facilities of a patrol plan in a RecyclerView, one row per facility, with its order,
 * river, type and name. setDatas supplies the context, the facility list and the river list
 * together and refreshes the view. getItemCount reports zero until a facility list is given, so
 * rows are only created and bound once the context is set. Each bind looks up the facility's river
 * name by ID in the river list and hides lianjie_iv on the last row.
 */
package cn.galdano.water.function.adapter;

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

/**
 * 巡查计划设施
 */
public class PlanDeviceAdapter extends RecyclerView.Adapter<PlanDeviceAdapter.ViewHolder> {


    private Context context;
    /**
     * Row source: its size is the item count and its order is the row order.
     */
    private List<PlanPatrolEntity.DataBeanX.DataBean.PlanPatrolFacilityBean> dataBeans;//设施
    /**
     * Used only to look up river names. It must be non-null whenever there are facilities, since
     * every bind walks it.
     */
    private List<PlanPatrolEntity.DataBeanX.RiverBean> riverBean;//河道

    private OnClickListener onClickListener;


    public void setDatas(Context context,List<PlanPatrolEntity.DataBeanX.DataBean.PlanPatrolFacilityBean> dataBeans,   List<PlanPatrolEntity.DataBeanX.RiverBean> riverBean) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.riverBean = riverBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.order_tv.setText("设施顺序: " + dataBeans.get(position).getPatrol_order());
        // Every river is scanned, so if several share an ID the last match sets the text.
        // With no match, river_tv shows the label with no name.
        holder.river_tv.setText("所属河道: ");
        for (int i = 0; i < riverBean.size(); i++) {
            if (dataBeans.get(position).getRiver_id() == (riverBean.get(i).getID())) {
                holder.river_tv.setText("所属河道: " + riverBean.get(i).getName());
            }
        }
        // Type IDs 1 to 4 each map to a fixed label. Any other ID matches no case, and no type
        // text is set in this bind.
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
        // Only the last row hides lianjie_iv: with three facilities, positions 0 and 1 show it and
        // position 2 hides it. Both branches set visibility because holders are reused across
        // positions.
        if (position == dataBeans.size()-1) {
            holder.lianjie_iv.setVisibility(View.GONE);
        } else {
            holder.lianjie_iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas is called, counts as zero rows.
        if (dataBeans == null)
            return 0;
        return dataBeans.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView order_tv, river_tv, type_device_tv, name_device_tv;
        private LinearLayout ll;
        private ImageView lianjie_iv;

        public ViewHolder(View view) {
            super(view);
            order_tv = view.findViewById(R.id.order_tv);
            river_tv = view.findViewById(R.id.river_tv);
            type_device_tv = view.findViewById(R.id.type_device_tv);
            name_device_tv = view.findViewById(R.id.name_device_tv);
            lianjie_iv = view.findViewById(R.id.lianjie_iv);
            ll = view.findViewById(R.id.ll);

        }
    }
}
