/*
 * Shows rivers as a single-choice list of radio buttons. The checked state is stored in the
 * RiverInfo items rather than in the buttons, and every bind copies it back onto the recycled
 * button. A tap first calls the optional listener with the position, then check() clears every
 * item, marks the tapped one and rebinds the whole list.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.RiverInfo;

import java.util.ArrayList;
import java.util.List;

public class RiverAdapter extends RecyclerView.Adapter<RiverAdapter.ViewHolder> {

    private Context context;
    int index = -1;

    private List<RiverInfo> datas;

    public List<RiverInfo> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference and redraws all rows; getItemCount treats a null list as empty.
     */
    public void setDatas(List<RiverInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    RiverAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_river, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        RiverInfo riverInfo = datas.get(position);

        holder.river_rb.setText(riverInfo.getName());
        holder.river_rb.setChecked(riverInfo.isChecked());
        holder.river_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before check(), so it still sees the previously checked item
                // marked.
                if (onClickListener != null) {
                    onClickListener.clickListener(position);
                }

                check(position);
            }
        });

    }

    /**
     * Tapping the item that is already checked returns early with no refresh. Otherwise, with A
     * checked and B tapped, A is cleared, B is set and all rows are rebound, which leaves exactly
     * one item checked.
     */
    private void check(int position) {
        RiverInfo riverInfo = datas.get(position);

        if (riverInfo.isChecked()) {
            return;
        }

        for (int loop = 0; loop < datas.size(); loop++) {
            datas.get(loop).setChecked(false);
        }

        riverInfo.setChecked(true);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton river_rb;

        public ViewHolder(View view) {
            super(view);

            river_rb = (RadioButton) view.findViewById(R.id.river_rb);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    private RiverAdapter.OnClickListener onClickListener;

    public void setOnClickListener(RiverAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
