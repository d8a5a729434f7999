/*
 * Shows a list of strings, one TextView per row, and reports a tapped row's position to a
 * listener. setData stores the context and the list but does not refresh, so the caller must
 * notify the adapter after setting or changing data. The context must be set before rows are
 * created, and the listener before any row is tapped, since the tap handler calls it directly.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public class SearchHostoryAdapter extends RecyclerView.Adapter<SearchHostoryAdapter.ViewHolder>{
    private Context context;
    private List<String> datas;
    private OnClickListener onClickListener;

    /**
     * Keeps the caller's list reference and context; no notifyDataSetChanged is called here.
     */
    public void setData(Context context, List<String > datas){
        this.context = context;
        this.datas = datas;
    }
    @Override
    public SearchHostoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hostory_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.hostory_tv.setText(datas.get(position));
        holder.hostory_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound.
                onClickListener.clickListener(position);
            }
        });

    }
    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return datas == null ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView hostory_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            hostory_tv = (TextView) itemView.findViewById(R.id.hostory_tv);
        }
    }

    public interface  OnClickListener {
        /**
         * Receives the position of the tapped string.
         */
        void clickListener(int i);
    }
}
