/*
 * A grid adapter for photo thumbnails, where the last bitmap in the list acts as the add slot.
 * Every other cell shows a close button that reports its position for deletion, and a long press
 * on it reports its position too. The last cell hides the close button, and a tap on it calls the
 * add callback only while editing is enabled. Disabling editing hides every close button at the
 * next bind. Each cell is a square a fifth of the screen width wide.
 */
package cn.galdano.water.onlinemonitor.activity;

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

public class TakePhotoAdapter extends RecyclerView.Adapter<TakePhotoAdapter.ViewHolder> {
    public static final String TAG = "TakePhotoAdapter";

    private List<Bitmap> infos;
    private Context context;
    private boolean photoEditEnable;

    TakePhotoAdapter(Context context) {
        this.context = context;
        photoEditEnable = true;
    }

    /**
     * Does not refresh rows by itself; the change shows once the rows are bound again, for example
     * after setDatas.
     */
    void setPhotoEditEnable(boolean photoEditEnable) {
        this.photoEditEnable = photoEditEnable;
    }

    /**
     * Also replaces the context used to inflate new cells, then rebinds every row with the new
     * bitmaps.
     */
    public void setDatas(Context context, List<Bitmap> infos) {
        this.context = context;
        this.infos = infos;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogUtils.debug(TAG, "position:" + position);
        // The square cell size comes from the screen width: on a 1080px-wide screen each cell is
        // 216 by 216.
        int width = ScreenUtils.getScreenWidth() / 5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        holder.rl.setLayoutParams(params);
        holder.photo.setImageBitmap(infos.get(position));
        // Both branches reset the listener of the other kind, because a recycled holder may have
        // been bound last time as the other kind of cell.
        if (position != infos.size() - 1) {
            holder.close.setVisibility(View.VISIBLE);
            holder.photo.setOnClickListener(null);
            holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClickListener(position);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        } else {
            holder.photo.setOnLongClickListener(null);
            holder.close.setVisibility(View.GONE);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoEditEnable) {
                        if (onAddClickListener != null) {
                            onAddClickListener.onAddClickListener(position);
                        }
                    }
                }
            });
        }
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the delete listener without checking it, so one must be set before
                // any close button can be tapped.
                onDeleteClickListener.onDeleteClickListener(position);
            }
        });
        // Runs after the branch above and overrides its VISIBLE, so no cell shows a close button
        // while editing is off.
        if (!photoEditEnable){
            holder.close.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Before the first setDatas there are no rows.
        return infos == null ? 0 : infos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private ImageView close;
        private RelativeLayout rl;

        ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.photo);
            close = view.findViewById(R.id.close_iv);
            rl = view.findViewById(R.id.rl);
        }
    }

    private OnLongClickListener onLongClickListener;

    /**
     * Despite its name, this registers the long-press callback for the non-last cells.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

    private OnAddClickListener onAddClickListener;

    void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAddClickListener(int position);
    }

    private OnDeleteClickListener onDeleteClickListener;

    void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(int position);
    }
}
