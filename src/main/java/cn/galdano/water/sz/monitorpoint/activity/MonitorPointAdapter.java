/*
 * Renders a letter-sorted list of monitor points. A letter header appears only on the first row of
 * each letter group, and row taps are forwarded by position to one listener. Header placement and
 * the sidebar lookup both assume mList is sorted by letter and that every letter is non-empty.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;

import java.util.List;

/**
 * @description  监测点  Adapter
 */
public class MonitorPointAdapter extends RecyclerView.Adapter<MonitorPointAdapter.ViewHolder> {


    /**
     * Null until setDatas is called; meanwhile getItemCount reports 0, so no row is bound.
     */
    private List<MonitorPoint> mList;
    private Context context;


    /**
     * Stores the list reference and rebinds every row; the context is used to inflate rows, so it
     * must be set here before any row appears.
     */
    public void setDatas(Context context, List<MonitorPoint> mList) {
        this.context = context;
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.item_monitor_point, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MonitorPoint model = mList.get(position);


        // With letters A, A, B: position 1 has section 'A', whose first row is 0, so its header is
        // hidden, while position 2 is the first 'B' and shows it. INVISIBLE keeps the header's
        // space so the names stay aligned.
        int section = getNmaeForPosition(position);
        int positionForNmae = getPositionForNmae(section);
        if (positionForNmae == position) {
            holder.tvLetters.setVisibility(View.VISIBLE);
            holder.tvLetters.setText(model.getLetter());
        } else {
            holder.tvLetters.setVisibility(View.INVISIBLE);
        }
        holder.tvName.setText(model.getMonitorName());


        // The position is captured at bind time, and clicks call onClickListener without a null
        // check, so setOnClickListener must be called before rows can be tapped.
        final int breakUnitPosition = holder.getAdapterPosition();
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.clickListener(breakUnitPosition);

            }
        });

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    private int getNmaeForPosition(int position) {
        String nmae = mList.get(position).getLetter();
        char firstLetter = nmae.toUpperCase().charAt(0);
        return firstLetter;
    }


    /**
     * Scans from the top and returns the first index whose upper-cased initial equals section, or
     * -1 when none does; the cost grows with list size on every bind.
     */
    int getPositionForNmae(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String nmae = mList.get(i).getLetter();
            char firstLetter = nmae.toUpperCase().charAt(0);
            if (firstLetter == section) {
                return i;
            } else {
                continue;
            }
        }
        return -1;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLetters;
        private TextView tvName;
        private TextView collected;
        private LinearLayout item;

        ViewHolder(View root) {
            super(root);
            tvLetters = root.findViewById(R.id.tvLetters);
            tvName = root.findViewById(R.id.tvName);
            collected = root.findViewById(R.id.collected);
            item = root.findViewById(R.id.item);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
