/*
 * Lays out a row of square photo thumbnails in which the last bitmap acts as the add tile. The add
 * tile has no delete icon, and tapping it asks the host to add a photo. Every other entry shows a
 * delete icon and reports long presses. photoEditEnable gates editing: when false, the add tap is
 * ignored and every delete icon is hidden. The adapter only reports positions through its three
 * listener interfaces and never changes the bitmap list itself.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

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

/**
 * 图片适配器
 */

public class TakePhotoAdapter extends RecyclerView.Adapter<TakePhotoAdapter.ViewHolder> {

    public static final String TAG = "TakePhotoAdapter";

    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

    public interface OnAddClickListener {
        void onAddClickListener(int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClickListener(int position);
    }

    /**
     * List supplied by the caller, whose final element is treated as the add tile; an empty list
     * shows no tiles at all, not even the add tile.
     */
    private List<Bitmap> infos;

    private Context context;

    /**
     * 照片添加功能是否可用 默认可用
     */
    private boolean photoEditEnable;

    private OnLongClickListener onLongClickListener;

    private OnAddClickListener onAddClickListener;

    private OnDeleteClickListener onDeleteClickListener;


    /**
     * Editing starts enabled.
     */
    TakePhotoAdapter(Context context) {
        this.context = context;
        photoEditEnable = true;
    }

    void setPhotoEditEnable(boolean photoEditEnable) {
        this.photoEditEnable = photoEditEnable;
    }

    /**
     * Also replaces the context that onCreateViewHolder uses to inflate rows.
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.debug(TAG, "position:" + position);
        // Each tile is a square one fifth of the screen width, for example 216px on a 1080px-wide
        // screen.
        int size = ScreenUtils.getScreenWidth() / 5;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        holder.rl.setLayoutParams(layoutParams);
        holder.photo.setImageBitmap(infos.get(position));
        // Only the last position becomes the add tile; in a one-element list that single item is
        // the add tile.
        if (position != infos.size() - 1) {
            holder.close.setVisibility(View.VISIBLE);
            // Both branches reset the other role's listener, because a recycled holder may still
            // carry handlers from its previous role.
            holder.photo.setOnClickListener(null);
            holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClickListener(position);
                    }
                    // Returning true consumes the long press.
                    return true;
                }
            });
        } else {
            holder.photo.setOnLongClickListener(null);
            holder.close.setVisibility(View.GONE);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoEditEnable && onAddClickListener != null) {
                        onAddClickListener.onAddClickListener(position);
                    }
                }
            });
        }

        // Calls the delete listener directly, so one must be registered with
        // setOnDeleteClickListener before a visible delete icon is tapped.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClickListener.onDeleteClickListener(position);
            }
        });

        // Applied last, so it overrides the VISIBLE set for photo rows above.
        if (!photoEditEnable) {
            holder.close.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }


    /**
     * Registers the long-press listener used by the photo rows.
     */
    public void setOnClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            close = (ImageView) itemView.findViewById(R.id.close_iv);
            rl = (RelativeLayout)itemView.findViewById(R.id.rl);
        }

        private ImageView photo;

        private ImageView close;

        private RelativeLayout rl;
    }

}
