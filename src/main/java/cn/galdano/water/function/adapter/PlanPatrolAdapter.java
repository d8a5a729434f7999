/*
 * Lists patrol plans in a RecyclerView, each row showing the plan name, its creation time and the
 * names of its patrol users. setDatas stores the context and the plan list and refreshes the view.
 * Until then getItemCount is zero, so no row is inflated without a context. Taps and long presses
 * on a row's ll layout are passed to the caller as the row's position, through two listener
 * interfaces the caller sets.
 */
package cn.galdano.water.function.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.PlanPatrolEntity;

import java.util.List;

/**
 * 巡查计划列表适配器
 *
 */
public class PlanPatrolAdapter extends RecyclerView.Adapter<PlanPatrolAdapter.ViewHolder> {


    private Context context;
    private List<PlanPatrolEntity.DataBeanX.DataBean> dataBeans;

    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;


    public void setDatas(Context context, List<PlanPatrolEntity.DataBeanX.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_patrol, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        StringBuffer buffer = new StringBuffer();//巡查人名字的拼接
        holder.name_tv.setText(dataBeans.get(position).getPlan_name());
        holder.time_tv.setText(dataBeans.get(position).getCreate_time());
        // Each name is followed by two spaces, so users A and B give "A  B  ". With no users the
        // text is cleared, because a reused holder may still show an earlier row's names.
        // getPlanPatrolUser() must not return null.
        if (dataBeans.get(position).getPlanPatrolUser().size() > 0) {
            for (int i = 0; i < dataBeans.get(position).getPlanPatrolUser().size(); i++) {
                buffer.append(dataBeans.get(position).getPlanPatrolUser().get(i).getName() + "  ");
            }
            holder.patroler_tv.setText(buffer.toString());
        } else {
            holder.patroler_tv.setText("");
        }

        // The position reported is the one captured when this row was bound. setOnClickListener
        // must be called before a row is tapped, because the listener is called here without a
        // null check.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClickListener(position);
            }
        });

        holder.ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClickListener(position);
                }
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        if (dataBeans == null)
            return 0;
        return dataBeans.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClickListener(int pos);
    }

    public interface OnClickListener {
        void onClickListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name_tv, time_tv, patroler_tv;
        private LinearLayout ll;
        public ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            time_tv = view.findViewById(R.id.time_tv);
            patroler_tv = view.findViewById(R.id.patroler_tv);
            ll = view.findViewById(R.id.ll);

        }
    }
}
