/*
 * Shows the device names from a search result, one row for each entry in the result's nested data
 * list, and reports a tapped row's position to the click listener. setDatas stores the context and
 * the result and redraws, and the caller resolves the position against the same nested list.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ViewHolder> {

    private Context context;
    private SearchDeviceMapInfo searchDeviceMapInfo;
    private OnClickListener onClickListener;

    public void setDatas(Context context, SearchDeviceMapInfo searchDeviceMapInfo) {
        this.context = context;
        this.searchDeviceMapInfo = searchDeviceMapInfo;
        notifyDataSetChanged();
    }

    @Override
    public MapAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_right_open, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MapAdapter.ViewHolder holder, final int position) {
        // Names are trimmed, so " Pump 3 " shows as "Pump 3"; each entry needs a non-null name
        // because trim is called on it.
        holder.name_tv.setText("" + searchDeviceMapInfo.getData().getData().get(position).getName().trim());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnClickListener before the first tap; the position is the one
                // captured at bind time.
                onClickListener.onClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero until a result is set; once it is set, both inner getData levels must be non-null
        // because the count reads through them.
        return null == searchDeviceMapInfo ? 0 : searchDeviceMapInfo.getData().getData().size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name_tv;
        private LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            ll = view.findViewById(R.id.ll);
        }
    }
}
