/*
 * Lists repair staff names from WorkInfo's user beans and allows several to be chosen at once.
 * Unlike the single-choice lists, each bean carries its own check flag, and binding reads that
 * flag to pick the outline or solid style. A tap reports to OnClickListener and then flips the
 * bean's flag. No redraw is issued, so a row's style follows the flag on its next bind or when the
 * listener updates the TextView.
 */
package cn.galdano.water.deviceMaintain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.entity.WorkInfo;

import java.util.List;

/**
 * 维修人员
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    private Context context;
    private List<WorkInfo.DataBeanX.DatausersBean> dataBeans;
    private OnClickListener onClickListener;
    /**
     * Selection here comes from each bean's isCheck, not from this index; setPosition still forces
     * a redraw.
     */
    private int index=-1;//下标
    public void setDatas(Context context, List<WorkInfo.DataBeanX.DatausersBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setPosition(Context context, int index) {
        this.context = context;
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name.setText(dataBeans.get(position).getName());
        // Since the style comes from the bean, checked state survives scrolling and recycling as
        // long as the same bean objects stay in the list.
        if (dataBeans.get(position).isCheck()){
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
            holder.name.setTextColor(context.getResources().getColor(R.color.color55));;
        }else {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
            holder.name.setTextColor(context.getResources().getColor(R.color.color56));;
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // Runs before the flip, so inside the listener isCheck still reports the state
                    // from before this tap.
                    onClickListener.clickListener(position,holder.name);
                    // Flips only when a listener is set; with no listener a tap changes nothing.
                    dataBeans.get(position).setCheck(!dataBeans.get(position).isCheck());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts zero rows while the list is null.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position, TextView name);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
