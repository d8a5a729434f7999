/*
 * Shows a list of filter options with one position drawn as selected, leaving each row's content
 * to a subclass through bindView. onBindViewHolder stores each row's position in its view tag. The
 * click handler reads that tag back, tells the listener, then makes the tapped row the selected
 * one and redraws every row.
 */
package cn.galdano.water.facilityoperation.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

/**
 * 筛选列表适配器
 */
public abstract class DeviceFilterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mItemClickListener;
    /**
     * The selected position, compared against each bound position, so a value outside 0..size-1
     * leaves no row selected.
     */
    private   int index ;
    private List<T> datas;
    private  Context context;


    public List<T> getDatas() {
        return datas;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DeviceFilterAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Swaps the list and the selection together so one full refresh draws the new rows with the
     * right one marked.
     */
    public void setDatas(List<T> datas,int index) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_filter, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // The tag is the position written in onBindViewHolder for this row.
                    int position = (int) view.getTag();
                    // The listener runs before index changes, so a getIndex call inside it still
                    // returns the previous selection; with no listener set, a tap changes nothing.
                    mItemClickListener.onItemClick(position);
                    index = position;
                    notifyDataSetChanged();
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceFilterAdapter.ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.itemView.setTag(position);
            // 设置按钮状态
            int index = getIndex();
            int nowIndex = (int) holder.itemView.getTag();
            // With index 2, the row at position 2 has its text view selected and every other row
            // is cleared, which also resets recycled rows.
            if(index==position){
                viewHolder.textView.setSelected(true);
            }else {
                viewHolder.textView.setSelected(false);
            }
            bindView(viewHolder, datas.get(position));
        }
    }

    public abstract void bindView(ViewHolder viewHolder, T tag);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and datas.get is never reached.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public void setOnViewItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

}
