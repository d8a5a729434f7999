/*
 * A RecyclerView adapter that shows RiverInfo items as radio buttons and keeps the selection in
 * each item's checked flag. Tapping a button first reports its position to the optional listener
 * and then makes that item the only checked one, refreshing every row. The list given to setDatas
 * is held by reference and is changed in place.
 */
package cn.galdano.water.onlinemonitor.activity;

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
    int index = -1;

    private List<RiverInfo> datas = new ArrayList<>();
    private Context context;

    RiverAdapter(Context context) {
        this.context = context;
    }


    public List<RiverInfo> getDatas() {
        return datas;
    }

    /**
     * Replaces the list without copying it and rebinds all rows; a null list shows zero rows.
     */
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        RiverInfo info = datas.get(position);
        holder.river_rb.setText(info.getName());
        // State is taken from the model on every bind, so a recycled RadioButton never keeps a
        // stale check.
        holder.river_rb.setChecked(info.isChecked());
        // The listener runs before check, so during the callback the tapped item still has its old
        // checked state.
        holder.river_rb.setOnClickListener((v) -> {
            if (onClickListener!=null){
                onClickListener.clickListener(position);
            }
            check(position);
        });
    }

    private void check(int position) {
        RiverInfo monitorInfo = datas.get(position);
        // Tapping the item that is already selected changes nothing and skips the refresh.
        if (monitorInfo.isChecked()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(false);
        }
        monitorInfo.setChecked(true);
        // A full refresh is needed because the item that lost its check can be any visible row.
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
            river_rb = view.findViewById(R.id.river_rb);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position);
    }
}
