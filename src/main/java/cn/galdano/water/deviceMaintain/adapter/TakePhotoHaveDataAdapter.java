/*
 * Displays photos from a list of path or URL strings in a grid of image rows, loading each through
 * Picasso. setDatas supplies the strings and redraws. Tap and long-press are reported by position
 * through two optional listeners. The adapter does not add or remove photos itself; the caller
 * changes the list and calls setDatas.
 */
package cn.galdano.water.deviceMaintain.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galdano.water.R;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 拍照回显
 */
public class TakePhotoHaveDataAdapter extends RecyclerView.Adapter<TakePhotoHaveDataAdapter.ViewHolder> {
    private Context context;
    private List<String> takePhotoInfos;
    private OnClickListener onClickListener;
    /**
     * Either listener may stay null; both handlers check before calling.
     */
    private OnLongClickListener onLongClickListener;

    public void setDatas(Context context, List<String> takePhotoInfos) {
        this.context = context;
        this.takePhotoInfos = takePhotoInfos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Picasso shows ic_empty until the image loads. RGB_565 uses 2 bytes per pixel instead of
        // 4, so a 1000×1000 photo takes about 2 MB rather than 4 MB, at the cost of transparency.
        // fit() scales to the ImageView's measured size.
        Picasso.with(context).load(takePhotoInfos.get(position)).placeholder(R.drawable.ic_empty).config(Bitmap.Config.RGB_565).fit().into(holder.photo);
        holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClickListener(position);
                }
                // Returning true consumes the long press, so lifting the finger afterwards does
                // not also fire the tap listener.
                return true;
            }
        });

        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // Reports only the position; the caller looks up the string in its own list.
                    onClickListener.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero photos are shown while the list is null.
        return takePhotoInfos == null ? 0 : takePhotoInfos.size();
    }
    /**
     * Can be set before or after setDatas, since the handlers read this field at click time.
     */
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

    public interface  OnClickListener {
        void onClickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;

        public ViewHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.photo);
        }
    }
}
