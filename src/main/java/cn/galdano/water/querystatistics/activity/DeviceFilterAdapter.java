/*
 * Abstract list adapter for filter choices of any item type: a subclass fills each row through
 * bindView, and the base class only tracks which row is selected. The selection is held as an
 * index, and binding marks that row's text view as selected and every other row as not selected. A
 * row click reads the position stored in the view's tag, reports it to the item listener, makes it
 * the selected index and redraws all rows. Callers can also move the selection directly with
 * setIndex, or together with new data in setDatas.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public abstract class DeviceFilterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<T> datas;
    /**
     * Starts at 0 by Java's default, so the first row shows as selected until setIndex or setDatas
     * changes it.
     */
    private int index;
    private OnItemClickListener mItemClickListener;

    public DeviceFilterAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas, int index) {
        this.datas = datas;
        this.index = index;
        notifyDataSetChanged();
    }
    public void setIndex(int index){
        this.index = index;
        notifyDataSetChanged();
    }
    public int getIndex(){
        return index;
    }

    @Override
    public DeviceFilterAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_filter,parent,false);
        // The click handler is attached once per inflated view, so it reads the position from the
        // tag set in onBindViewHolder; a captured position would go stale once the view is reused
        // for another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered item listener the click is ignored entirely and the
                // selection does not move.
                if(mItemClickListener!=null) {
                    int tag = (int) v.getTag();
                    mItemClickListener.onItemClick(tag);
                    index = tag;
                    notifyDataSetChanged();
                }
            }
        });
        DeviceFilterAdapter<T>.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DeviceFilterAdapter.ViewHolder) {
            DeviceFilterAdapter<T>.ViewHolder viewHolder = (DeviceFilterAdapter.ViewHolder) holder;
            viewHolder.itemView.setTag(position);
            int lastChecked = getIndex();
            int currPos = (int) holder.itemView.getTag();
            // Both branches are needed because holders are reused: a view that was selected for
            // another position must be cleared here.
            if (lastChecked == position){
                viewHolder.textView.setSelected(true);
            }else{
                viewHolder.textView.setSelected(false);
            }
            bindView(viewHolder, datas.get(position));
        }
    }

    /**
     * Called after the selection state is set, with this row's data item; subclasses put the row's
     * text or other content here.
     */
    public abstract void bindView(DeviceFilterAdapter<T>.ViewHolder viewHolder, T t);

    @Override
    public int getItemCount() {
        return datas==null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }

    }

    public void setOnViewItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int index);
    }

}
