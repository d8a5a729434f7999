/*
 * Shows a list of bitmaps as square thumbnails in a RecyclerView and treats the last bitmap as an
 * "add" entry instead of a photo. setDatas swaps in the list and redraws every row.
 * onBindViewHolder sizes each cell, then uses whether the position is the last to choose between a
 * delete icon with long-click handling and a plain click that asks for an add. The three callbacks
 * receive only the adapter position, so the owner keeps and edits the list itself and must pass
 * changes back through setDatas.
 */
package cn.galdano.water.sz.facilityoperation.activity;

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
    public static final String TAG = "ListTakePhotoAdapter";
    private Context context;
    /**
     * Set by direct assignment, so the adapter reads the caller's list itself; null counts as no
     * items.
     */
    private List<Bitmap> infos;
    private OnAddClickListener onAddClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnLongClickListener onLongClickListener;

    public ListTakePhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both the inflation context and the list, then refreshes all rows because no finer
     * change notice is sent.
     */
    public void setDatas(Context context, List<Bitmap> infos) {
        this.context = context;
        this.infos = infos;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.debug(TAG, "onCreateViewHolder");
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.debug(TAG, holder.toString());
        LogUtils.debug(TAG, "position:" + position);
        // Each cell is one fifth of the screen width on both sides, so a 1080 px wide screen gives
        // 216 x 216 cells.
        int width = ScreenUtils.getScreenWidth() / 5;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        holder.rl.setLayoutParams(layoutParams);
        holder.photo.setImageBitmap(infos.get(position));
        // With three bitmaps, positions 0 and 1 get the delete icon and long-click, and position 2
        // is the add entry. A one-item list holds only the add entry.
        if (position != infos.size() - 1){
            holder.close.setVisibility(View.VISIBLE);
            // Recycled holders keep listeners from earlier binds, so each branch clears the other
            // branch's listener.
            holder.photo.setOnClickListener(null);
            holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onLongClickListener != null){
                        // The position is captured at bind time and matches the list only until
                        // the list changes and the rows rebind.
                        onLongClickListener.onLongClickListener(position);
                    }
                    return true;
                }
            });
        }else{
            // The last item is the "add photo" entry
            holder.close.setVisibility(View.GONE);
            holder.photo.setOnLongClickListener(null);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAddClickListener != null){
                        onAddClickListener.onAddClickListener(position);
                    }
                }
            });
        }

        // This click is attached on every row, but the icon is hidden on the add entry, so only
        // photo rows fire it. The delete callback must be set before a photo row's close icon can
        // be tapped.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClickListener.onDeleteClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero items until setDatas supplies a list.
        return infos == null ? 0 : infos.size();
    }

    /**
     * Caches the photo, close icon and sizing container of one item_takephoto_sz cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo, close;
        private RelativeLayout rl;

        ViewHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.photo);
            close = (ImageView) view.findViewById(R.id.close_iv);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
        }
    }

    /**
     * Stores the long-click callback for photo rows, whatever the method name says.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }


    /**
     * Receives the position of a long-pressed photo row.
     */
    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

    /**
     * Receives the position of the add entry, which is always the list's last index.
     */
    public interface OnAddClickListener {
        void onAddClickListener(int position);
    }

    /**
     * Receives the position whose close icon was tapped.
     */
    public interface OnDeleteClickListener {
        void onDeleteClickListener(int position);
    }
}
