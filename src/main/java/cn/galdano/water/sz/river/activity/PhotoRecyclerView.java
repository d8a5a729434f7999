/*
 * Shows a list of photo file names as a two-column grid of images fetched over HTTP. setPhoto
 * replaces the backing list and tells the inner adapter to rebind. The adapter reads that same
 * list for its count and for each position, inflating one item layout per cell and loading the
 * picture into it with Picasso.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoRecyclerView extends RecyclerView {
    /**
     * Backing list shared with the adapter. It is only ever cleared and refilled in place, never
     * replaced, so the adapter always sees the current entries.
     */
    private List<String> paths = new ArrayList<>();


    private MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter();
    public static final String TAG = "PhotoRecyclerView";

    public PhotoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2)); // GridLayoutManager extends from LinearLayoutManager, so vertical orientation is by default
        setAdapter(adapter);
    }

    /**
     * A null argument just empties the grid. Otherwise the entries are copied in order and every
     * cell is rebound.
     */
    public void setPhoto(List<String> datas) {
        paths.clear();
        if (datas != null)
            paths.addAll(datas);

        adapter.notifyDataSetChanged();
    }

    class MyRecyclerViewAdapter extends RecyclerView.Adapter {
        public MyRecyclerViewAdapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_photo2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            if (holder instanceof ViewHolder) {
                ViewHolder myViewHolder = (ViewHolder) holder;
                String path = paths.get(pos);


                // The image URL is the configured server address, then the showpic query with the
                // stored path as filename. The placeholder drawable stays in the cell until the
                // download finishes.
                Picasso.with(getContext()).load(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + path).
                        placeholder(R.drawable.pic_place).into(myViewHolder.photo);
            }
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView photo;

            public ViewHolder(View itemView) {
                super(itemView);
                photo = itemView.findViewById(R.id.photo);
            }
        }

    }
}
