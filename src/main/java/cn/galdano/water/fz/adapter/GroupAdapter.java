/*
 * Lists plain strings and paints red those that also appear in a second selection list, leaving
 * the rest in the layout's own text color. setData takes both lists at once and redraws. Every
 * bind checks the selection list by value, so the caller can change it and refresh to move the
 * highlight. Taps pass the tapped TextView and its position to the single-click listener.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private static final String TAG = "GroupAdapter";
    private Context context;
    private List<String> mDatas;
    private SingleClickListener singleClickListener;
    private List<String> mSelectDatas;

    public GroupAdapter() {
    }

    /**
     * selectDatas must be non-null whenever datas has items, because every bind calls contains on
     * it.
     */
    public void setData(Context context, List<String> datas, List<String> selectDatas) {
        this.context = context;
        this.mDatas = datas;
        this.mSelectDatas = selectDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // contains compares by equals, so two identical strings in datas are both highlighted when
        // that value is selected.
        if (mSelectDatas.contains(mDatas.get(position))) {
            holder.premiss_item_tv.setTextColor(Color.RED);
        } else {
            holder.premiss_item_tv.setTextColor(holder.defaultTextColors);
        }
        holder.premiss_item_tv.setText(mDatas.get(position));
        holder.premiss_item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleClickListener.SingleClickListener(holder.premiss_item_tv, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    public void setSingleClickListener(SingleClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }

    public interface SingleClickListener {
        void SingleClickListener(TextView premiss_name_tv, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView premiss_item_tv;
        private ColorStateList defaultTextColors;

        public ViewHolder(View view) {
            super(view);
            premiss_item_tv = (TextView) view.findViewById(R.id.premiss_item_tv);
            // Captured once when the holder is made, before any bind recolors the text, so it
            // restores the original colors when a reused row is no longer selected.
            defaultTextColors = premiss_item_tv.getTextColors();
        }
    }
}
