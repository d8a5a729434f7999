/*
 * Lists search result entries, showing each entry's name and collect time, and passes the position
 * of a tapped row to a listener. setDatas stores the context and list, then refreshes all rows; it
 * must be called before rows are created because inflation uses that context. The listener must be
 * set before the user taps, since the handler calls it directly.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.SearchInfo;

import java.util.List;

public class SerarchAdapter extends RecyclerView.Adapter<SerarchAdapter.ViewHolder>{
    private Context context;
    private List<SearchInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;
    /**
     * Keeps the caller's list reference, so later changes to that list appear only after another
     * refresh.
     */
    public void setDatas(Context context, List<SearchInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public SerarchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new SerarchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SerarchAdapter.ViewHolder holder, final int position) {
        // Both text fields are filled on every bind, so a recycled row never shows stale values.
        holder.name.setText(datas.get(position).getName());
        holder.time.setText(datas.get(position).getCollectTime());
        // A new click handler replaces the old one on each bind, tying the tap to this row's
        // position.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, not one looked up at tap time.
                onClickListener.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before data arrives.
        return datas == null ? 0 : datas.size();
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Caches the name and time TextViews and the clickable row layout so binding does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private LinearLayout ll;
        private TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
    public interface OnClickListener {
        void onClickListener(int i);
    }
}
