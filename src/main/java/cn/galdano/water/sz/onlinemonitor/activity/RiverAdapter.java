/*
 * Shows a list of rivers as radio buttons, taking each button's checked state from its RiverInfo
 * rather than from the view. A tap first notifies the registered listener with the tapped position
 * and then moves the check mark there. The listener therefore sees the checked flags as they were
 * before the tap. Moving the mark clears every flag and sets the tapped one.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.onlinemonitor.entity.RiverInfo;

import java.util.ArrayList;
import java.util.List;

public class RiverAdapter extends RecyclerView.Adapter<RiverAdapter.ViewHolder> {
    /**
     * Replaced wholesale by setDatas; check changes the RiverInfo objects in place, so the list
     * passed to setDatas holds the flags.
     */
    private List<RiverInfo> datas = new ArrayList<>();
    private Context context;
    int index = -1;

    RiverAdapter(Context context) {
        this.context = context;
    }

    public List<RiverInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<RiverInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_river, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click handler captures the position at bind time; notifyDataSetChanged in check
        // rebinds every row, so the captured positions are refreshed after each selection.
        holder.itemView.setTag(position);
        RiverInfo info = datas.get(position);
        holder.river_rb.setText(info.getName());
        holder.river_rb.setChecked(info.isChecked());
        holder.river_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickListener(position);
                }
                check(position);
            }
        });
    }

    /**
     * Tapping an item that is already checked returns early and skips the rebind. Otherwise every
     * flag is cleared before the tapped one is set, which leaves exactly that one item checked.
     */
    private void check(int position) {
        RiverInfo info = datas.get(position);
        if (info.isChecked()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(false);
        }
        info.setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDatas counts as an empty list here.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton river_rb;

        public ViewHolder(View itemView) {
            super(itemView);
            river_rb = (RadioButton) itemView.findViewById(R.id.river_rb);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    private OnClickListener onClickListener;


    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

}
