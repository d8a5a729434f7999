/*
 * Shows a list of strings, one TextView per row, with no click handling. setDatas stores the
 * context and list, then refreshes every row; it must run before any row is created, because
 * onCreateViewHolder inflates with that context. The list reference is kept, not copied.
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

import java.util.List;

public class TakeWordAdapter extends RecyclerView.Adapter<TakeWordAdapter.ViewHolder>{
    private Context context;
    private List<String > datas;
    public void setDatas(Context context, List<String > datas){
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }
    @Override
    public TakeWordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takeword, parent, false);
        return new TakeWordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TakeWordAdapter.ViewHolder holder, int position) {
            // The text is set on every bind, so a recycled row shows the string at its new
            // position.
            holder.word_tv.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }
    /**
     * Caches the row views so binding does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private TextView word_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            word_tv = (TextView) itemView.findViewById(R.id.word_tv);
            ll = (LinearLayout) itemView.findViewById(R.id.rl);
        }
    }
}
