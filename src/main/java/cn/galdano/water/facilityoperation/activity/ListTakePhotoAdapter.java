/*
 * Shows photo tiles in a RecyclerView, and the final entry of the list always acts as an "add"
 * tile. The caller passes its bitmap list through setDatas, which refreshes every row. Each bind
 * sizes the tile to a fifth of the screen width. A photo position gets a visible close icon and a
 * long-press handler, while the last position instead gets a tap handler for the add listener.
 * Taps, long-presses and close clicks are reported by the position captured at bind time, so after
 * changing the list the caller must call setDatas again for those indices to stay correct.
 */
package cn.galdano.water.facilityoperation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import java.util.List;

public class ListTakePhotoAdapter extends RecyclerView.Adapter<ListTakePhotoAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the caller's own list, held by reference. A null or empty list shows no tiles.
     */
    private List<Bitmap> infos;

    private OnAddClickListener onAddClickListener;
    private OnLongClickListener onLongClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public static final String TAG = "ListTakePhotoAdapter";

    ListTakePhotoAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(Context context, List<Bitmap> infos) {
        this.context = context;
        this.infos = infos;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.debug(TAG, "onCreateViewHolder");
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.debug(TAG, holder.toString());
        LogUtils.debug(TAG, "position:" + position);
        // Square tile a fifth of the screen width wide: a 1080-pixel-wide screen gives 216 by 216.
        // These params replace whatever rl had from the item layout.
        int width = ScreenUtils.getScreenWidth() / 5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        holder.rl.setLayoutParams(params);

        holder.photo.setImageBitmap(infos.get(position));
        // Every position except the last is a photo, with its close icon shown and long-press
        // reported.
        if (position != infos.size() - 1) {
            holder.close.setVisibility(View.VISIBLE);
            // Holders are recycled, so the listener for the other role must be removed. Otherwise
            // a holder that last showed the add tile would still fire the add callback while
            // showing a photo.
            holder.photo.setOnClickListener(null);
            holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(onLongClickListener!=null) onLongClickListener.onLongClickListener(position);
                    return true;
                }
            });
        } else {
            holder.close.setVisibility(View.GONE);
            // The same reasoning in reverse: a recycled photo holder must stop reporting
            // long-presses once it becomes the add tile.
            holder.photo.setOnLongClickListener(null);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClickListener!=null) {
                        // position is the value captured when this row was bound. If the list
                        // changes without a refresh, the reported index can point at a different
                        // bitmap.
                        onAddClickListener.onAddClickListener(position);
                    }
                }
            });

        }

        // Attached for every position, including the last, where the close icon is GONE and so
        // cannot be tapped.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClickListener.onDeleteClickListener(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    public interface OnAddClickListener {
        void onAddClickListener(int position);
    }

    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

    /**
     * Despite its name, this stores the long-press listener used by photo tiles.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo, close;
        private RelativeLayout rl;

        ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            close = (ImageView) itemView.findViewById(R.id.close_iv);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(int position);
    }

    void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
}
