/*
 * Abstract RecyclerView adapter for a single-choice list: every row uses item_device_filter,
 * subclasses fill it through bindView, and the row at index has its text view marked selected.
 * onBindViewHolder stores each row's position as its tag, and the click listener set in
 * onCreateViewHolder reads it back to report the click and move the selection. setDatas and
 * setIndex also change the selection from outside, and each redraws all rows.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public abstract class RiverAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<T> datas;
    /**
     * Position of the selected row. It starts at 0, so the first row shows as selected until this
     * changes.
     */
    private int index;

    public RiverAdapter(Context mContext, List<T> mDatas) {
        this.context = mContext;
        this.datas = mDatas;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas, int index) {
        this.datas = datas;
        this.index = index;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_filter, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing, not even moving the selection.
                // Otherwise the listener is told before index changes, so getIndex still returns
                // the old position inside onItemClick.
                if (mItemClickListener != null) {
                    int position = (int) v.getTag();
                    mItemClickListener.onItemClick(position);
                    index = position;
                    notifyDataSetChanged();
                }
            }
        });
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RiverAdapter.ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The tag is refreshed on every bind because recycled views move between positions,
            // and the click handler relies on it.
            viewHolder.itemView.setTag(position);
            int ind = this.getIndex();
            int pos = (int) holder.itemView.getTag();
            if (ind == position) {
                viewHolder.textView.setSelected(true);
            } else {
                viewHolder.textView.setSelected(false);
            }
            bindView(viewHolder, datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }

    public abstract void bindView(ViewHolder vh, T data);

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnViewItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
