/*
 * Shows a list of patrol work items in a RecyclerView, one row per entry of the list handed to
 * setDatas. setDatas stores the context and the list and triggers a full rebind. Until it is
 * called, getItemCount returns 0, so no row is inflated while the context is still null. Each bind
 * fills a status label and its background from the item's status code, the work name, the creation
 * time and the names of the patrol users. It then wires taps and long taps on the row layout to
 * the optional listeners, passing the row's position.
 */
package cn.galdano.water.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.AdminPatrolInfo;

import java.util.List;

public class AdminPatrolAdapter extends RecyclerView.Adapter<AdminPatrolAdapter.ViewHolder> {
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    private List<AdminPatrolInfo.DataBeanX.DataBean> dataBeans;
    private Context context;

    /**
     * The list is kept by reference, not copied, so later edits to it show only after another
     * setDatas or a notify call; the context is also used by every bind to load drawables.
     */
    public void setDatas(Context context, List<AdminPatrolInfo.DataBeanX.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public AdminPatrolAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_patrol, parent, false);
        return new AdminPatrolAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminPatrolAdapter.ViewHolder holder, final int position) {

        // Codes 1 to 5 each set a fixed label. Code 1 uses one background and codes 2 to 5 share
        // another. Any other code matches no case and leaves the text and background the recycled
        // holder had from its earlier item.
        switch (dataBeans.get(position).getStatus()) {
            case 1:
                holder.status_tv.setText("未派发");
                holder.status_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_complete));
                break;
            case 2:
                holder.status_tv.setText("已派发");
                holder.status_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
                break;
            case 3:
                holder.status_tv.setText("已接单");
                holder.status_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
                break;
            case 4:
                holder.status_tv.setText("已提交");
                holder.status_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
                break;
            case 5:
                holder.status_tv.setText("已审批");
                holder.status_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_process));
                break;
        }

        // Each name is followed by two spaces, so users A and B give "A  B  ", with the separator
        // also after the last name.
        StringBuffer stringBuffer = new StringBuffer();
        holder.name_tv.setText(dataBeans.get(position).getWork_name());
        holder.time_tv.setText(dataBeans.get(position).getCreate_time());
        // getPatrolUser is called for every row and its result is not null-checked. An empty list
        // clears the label, so a recycled row shows no earlier names.
        if (dataBeans.get(position).getPatrolUser().size() > 0) {
            for (int i = 0; i < dataBeans.get(position).getPatrolUser().size(); i++) {
                stringBuffer.append(dataBeans.get(position).getPatrolUser().get(i).getName() + "  ");
            }
            holder.patroler_tv.setText(stringBuffer.toString());
        } else {
            holder.patroler_tv.setText("");
        }

        // A new listener is set on every bind, replacing the one from the holder's earlier item.
        // It reports the position captured at bind time.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClickListener(position);
                }
            }
        });
        holder.ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClickListener(position);
                }
                // Returning true marks the long press as handled even when no listener is set, so
                // no plain click follows it.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name_tv, time_tv, patroler_tv, status_tv;
        private LinearLayout ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            patroler_tv = itemView.findViewById(R.id.patroler_tv);
            status_tv = itemView.findViewById(R.id.status_tv);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * The field is read only when a tap happens, so this can be called before or after setDatas
     * and also affects rows that are already bound.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

}
