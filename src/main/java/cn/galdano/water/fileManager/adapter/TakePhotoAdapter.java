/*
 * Shows a list of bitmaps, treating the last one as an add button and the rest as photos. Tapping
 * the last item calls the add listener, and long-pressing any other item calls the long-press
 * listener, each with the item's position. The caller must put the add-button bitmap at the end of
 * the list. setDatas stores the context and list, then refreshes; it must run before rows are
 * created because inflation uses that context.
 */
package cn.galdano.water.fileManager.adapter;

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

public class TakePhotoAdapter extends RecyclerView.Adapter<TakePhotoAdapter.ViewHolder> {
    private Context context;
    private List<Bitmap> takePhotoInfos;
    private OnLongClickListener onLongClickListener;
    private OnAddClickListener onAddClickListener;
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
        // Every item, the add button included, is drawn from the list's bitmap at this position.
        holder.photo.setImageBitmap(takePhotoInfos.get(position));

        // The last item acts as the "add" button; the others support long press
        if (position != takePhotoInfos.size() - 1) {
            // The other kind of listener is cleared because holders are recycled: a holder last
            // bound as the add button would otherwise keep its tap handler.
            holder.photo.setOnClickListener(null);
            holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickListener != null)
                        onLongClickListener.onLongClickListener(position);
                    // Returning true marks the long press as handled, even when no listener is
                    // set.
                    return true;
                }

            });
        } else {
            // Clears any long-press handler left from an earlier bind as a photo item.
            holder.photo.setOnLongClickListener(null);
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
        // A null list gives zero items, so nothing is treated as the add button until data is set.
        return takePhotoInfos == null ? 0 : takePhotoInfos.size();
    }

    /**
     * Sets the listener for long presses on every item except the last.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Sets the listener for taps on the last item.
     */
    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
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

    public interface OnAddClickListener {
        void onAddClickListener(int i);
    }

    public interface OnLongClickListener {
        void onLongClickListener(int i);
    }
}
