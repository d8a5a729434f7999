/*
 * Lists the facilities of one patrol work item, each row showing a colored name and a check-in
 * label. setDatas stores the list and, before the rebind, resolves two colors once from the
 * context so binds do not look them up per row. Each bind colors the name by the patrol status
 * flag and sets the label text and background by the yes_no flag. It also wires a tap on the row
 * layout to the optional listener with the position.
 */
package cn.galdano.water.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;

import java.util.List;

public class DetailPatrolAdapter extends RecyclerView.Adapter<DetailPatrolAdapter.ViewHolder> {

    private OnClickListener onClickListener;
    private List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean> datas;
    private Context context;

    /**
     * Cached color values. They stay 0 until setDatas runs, and no row binds before then because
     * getItemCount returns 0 while the list is null.
     */
    private int red;
    private int green;

    public void setDatas(Context context, List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean> datas) {
        this.context = context;
        this.datas = datas;
        red = context.getResources().getColor(R.color.color74);
        green = context.getResources().getColor(R.color.color8);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public DetailPatrolAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_patrol_point_fz, parent, false);
        return new DetailPatrolAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailPatrolAdapter.ViewHolder holder, final int position) {
        // A true patrol_status picks the color held in green (color8); false picks the one held in
        // red (color74).
        holder.one.setTextColor(datas.get(position).isPatrol_status() ? green : red);
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to setText.
        holder.one.setText( datas.get(position).getName() + "");
        // Both the label text and its background follow yes_no, and each branch sets both, so a
        // recycled holder keeps neither from its earlier item.
        holder.status.setText(datas.get(position).isYes_no() ? "已签到" : "未签到");
        holder.status.setBackground(datas.get(position).isYes_no() ? context.getResources().getDrawable(R.drawable.shape_user_management25) : context.getResources().getDrawable(R.drawable.shape_user_management24));
        // The listener is replaced on every bind and reports the position captured at that bind.
        holder.item_detail_patrol_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClickListener(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView one, status;
        private RelativeLayout item_detail_patrol_ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            one = itemView.findViewById(R.id.one);
            status = itemView.findViewById(R.id.status);
            item_detail_patrol_ll = itemView.findViewById(R.id.item_detail_patrol_ll);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
