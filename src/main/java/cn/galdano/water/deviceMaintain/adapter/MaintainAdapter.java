/*
 * Shows repair levels given as plain strings in single-choice rows, using the same row layout and
 * selection styling as the other choice lists. The caller loads the strings with setDatas, marks
 * one with setPosition and hears taps through OnClickListener. Every setter redraws all rows. The
 * highlight moves only when the caller calls setPosition again.
 */
package cn.galdano.water.deviceMaintain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

/**
 * 维修等级
 */
public class MaintainAdapter extends RecyclerView.Adapter<MaintainAdapter.ViewHolder> {
    private Context context;
    private List<String> dataBeans;
    private OnClickListener onClickListener;
    /**
     * -1 leaves every level unselected until setPosition runs.
     */
    private int index=-1;//下标
    /**
     * Both context and list are kept; rows cannot be created until context is non-null.
     */
    public void setDatas(Context context, List<String> dataBeans) {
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
        // Each string is shown exactly as given, with no lookup through a bean.
        holder.name.setText(dataBeans.get(position));
        // With index 2, the third row gets the outline drawable and color55, and every other row
        // gets the solid drawable and color56.
        if (index==position){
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
                    // Reports only the position and view; the click does not move the highlight by
                    // itself.
                    onClickListener.clickListener(position,holder.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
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
