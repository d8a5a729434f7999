/*
 * A RecyclerView adapter base that inflates item_target_map rows, holds the item list and a
 * selected index, and leaves filling each row to the subclass's bindView. A row click reads the
 * row's position from the view tag that onBindViewHolder set, reports it to the listener, stores
 * it as the new index and redraws every row. A click only updates the index while a listener is
 * set. setIndex and setDatas change the index directly.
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

public abstract class TargetAdapter <T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<T> datas;
    private int index;
    private OnItemClickListener mItemClickListener;

    public TargetAdapter(Context context, List<T> datas){
        this.context = context;
        this.datas = datas;
    }

    public List<T> getDatas(){
        return datas;
    }

    /**
     * The list is kept by reference and read on each bind, so changes made to it later appear at
     * the next refresh.
     */
    public void setDatas(List<T> datas, int index){
        this.datas = datas;
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * 通过下标改变选中状态
     */
    public void setIndex(int index){
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex(){
        return index;
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_target_map, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemClickListener){
                    // The tag holds the adapter position written at bind time, for example 3 for
                    // the fourth row. Binding always happens before the row can be clicked.
                    int index = (int)v.getTag();
                    mItemClickListener.onItemClick(index);
                    TargetAdapter.this.index = index;
                    notifyDataSetChanged();
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        if (vh instanceof TargetAdapter.ViewHolder) {
            ViewHolder holder = (ViewHolder) vh;
            // The position stored on the row lets the single click listener made in
            // onCreateViewHolder tell rows apart.
            holder.itemView.setTag(position);
            int index = getIndex();
            int tag = (int)holder.itemView.getTag();
            boolean selected = false;
            if(tag == index){
                selected = true;
            }
            bindView(holder, datas.get(position));
        }
    }

    /**
     * 为RV的控件绑定数据，一定要在子类重写
     */
    public abstract void bindView(ViewHolder holder, T item);

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Provide a reference to the View for each data item
     * Complex data items may need more than one View per item, and
     * you provide access to all the Views for a data item in a view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView target_tv;
        public TextView value_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            target_tv = (TextView) itemView.findViewById(R.id.target_tv);
            value_tv = (TextView) itemView.findViewById(R.id.value_tv);
        }
    }

    public void setOnViewItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int index);
    }
}
