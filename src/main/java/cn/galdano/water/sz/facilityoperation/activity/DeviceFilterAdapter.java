/*
 * Shows a list of items as selectable text cells, one of which, at index, is drawn selected;
 * subclasses only supply bindView to put an item's text into the cell. Each bound row stores its
 * position in the item view's tag, and a click reads that tag, reports it to the click listener
 * and moves the selection there. setDatas and setIndex change the state and redraw every row.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public abstract class DeviceFilterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Position of the selected row; it is not checked against the list size, so an index past the
     * end selects no row.
     */
    private int index;
    private List<T> datas;

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DeviceFilterAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Replaces the list and the selection together, then redraws all rows.
     */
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

    @Override
    public DeviceFilterAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_filter, parent, false);
        // A click is handled only while a listener is set; the listener runs before index moves,
        // so getIndex inside it still returns the previous selection.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    int pos = (int) v.getTag();
                    mItemClickListener.onItemClick(pos);
                    index = pos;
                    notifyDataSetChanged();
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceFilterAdapter.ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // The position is stored in the tag so the click handler, created once per view,
            // learns which row the recycled view now shows.
            holder1.itemView.setTag(position);

            int index = getIndex();
            int pos = (int) holder.itemView.getTag();
            // Selection is set on every bind, both ways, since a recycled view may still carry the
            // state of another row.
            if (index == position) {
                ((ViewHolder) holder).textView.setSelected(true);
            } else {
                ((ViewHolder) holder).textView.setSelected(false);
            }

            bindView((ViewHolder) holder, datas.get(position));
        }
    }

    public abstract void bindView(DeviceFilterAdapter<T>.ViewHolder holder, T item);

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return datas == null? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public void setOnViewItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
