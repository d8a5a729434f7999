/*
 * Shows a list of in-memory Bitmaps as photo rows in a RecyclerView. setDatas stores the context
 * and the list and refreshes the view, and getItemCount is zero until then. A long press on a
 * photo reports its position to the caller's listener.
 */
package cn.galdano.water.function.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;

import java.util.List;

/**
 * 图片列表的适配器
 *
 */
public class TakePhotoPatrolAdapter extends RecyclerView.Adapter<TakePhotoPatrolAdapter.ViewHolder> {


    private Context context;
    private List<Bitmap> takePhotoInfos;

    private OnLongClickListener onLongClickListener;

    public void setDatas(Context context, List<Bitmap> takePhotoInfos) {
        this.context = context;
        this.takePhotoInfos = takePhotoInfos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bitmap is set directly, with no scaling or loading step, so the list holds every
        // image in memory at once.
        holder.photo.setImageBitmap(takePhotoInfos.get(position));
        holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClickListener(position);
                }
                // Consuming the long press keeps a click from also being delivered. With no
                // listener set, the press is still consumed.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        if (takePhotoInfos == null)
            return 0;
        return takePhotoInfos.size();
    }

    /**
     * Stores the long-press listener; the adapter has no separate click listener.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClickListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private RelativeLayout rl;

        public ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.photo);
            rl = view.findViewById(R.id.rl);

        }
    }
}
