/*
 * Shows a list of picture file names as images, each loaded by Picasso from the configured
 * server's file display path with the name as the filename parameter. The list passed to setDatas
 * is kept by reference, so later changes to it appear after a notify. The last item answers a tap
 * through the add listener. Every other item answers a long press through the long-press listener.
 */
package cn.galdano.water.fz.citizen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ShowPicAdapter extends RecyclerView.Adapter<ShowPicAdapter.ViewHolder> {
    private List<String> datas;
    private Context context;
    private OnLongClickListener onLongClickListener;
    private OnAddClickListener onAddClickListener;

    /**
     * Must run before binding: context is needed to inflate rows, and getItemCount is 0 while
     * datas is null.
     */
    public void setDatas(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Picasso.with(context).load(ConfigManager.getInstance().getFzServer() + "/message/display/file?filename=" + datas.get(position))
                .into(holder.photo);
        // With three names, positions 0 and 1 get the long-press handler and position 2 gets the
        // tap handler. Clearing the click listener matters because a recycled holder may earlier
        // have served as the last item.
        if (position != datas.size() - 1) {
            holder.photo.setOnClickListener(null);
            holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClickListener(position);
                    }
                    // Returning true consumes the long press even when no listener is set, so no
                    // ordinary click follows it.
                    return true;
                }
            });
        }else {
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClickListener != null)
                        onAddClickListener.onAddClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Despite its name, stores the long-press listener used by every item except the last.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

    public interface OnAddClickListener {
        void onAddClickListener(int position);
    }

}
