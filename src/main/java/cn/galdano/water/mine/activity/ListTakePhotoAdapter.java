/*
 * Supplies a RecyclerView with square photo thumbnails, where the last bitmap in the list acts as
 * an add tile. The host passes the list through setDatas and registers add, delete and long-press
 * callbacks. onBindViewHolder wires each cell to the matching callback by position. Every callback
 * receives the position captured when the cell was bound.
 */
package cn.galdano.water.mine.activity;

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
    private List<Bitmap> infos;
    private Context context;
    private OnLongClickListener onLongClickListener;
    private OnAddClickListener onAddClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    ListTakePhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself and rebinds every cell. The rebind also refreshes the
     * positions that the click handlers report.
     */
    public void setDatas(Context context, List<Bitmap> infos) {
        this.context = context;
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        LogUtils.debug(TAG, "position:" + position);
        int dialogWidth = ScreenUtils.getScreenWidth();
        // Each cell is a square one fifth of the screen width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dialogWidth / 5, dialogWidth / 5);
        viewHolder.rl.setLayoutParams(params);
        viewHolder.photo.setImageBitmap(infos.get(position));
        // Every item except the last shows its delete icon and reports long presses. The tap
        // listener is cleared because a recycled holder may have been the add tile before.
        if (position != infos.size() - 1) {
            viewHolder.close.setVisibility(View.VISIBLE);
            viewHolder.photo.setOnClickListener(null);
            viewHolder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClickListener(position);
                    }
                    return true;
                }
            });
        } else{
            // The last item is the add tile: it has no delete icon, and a tap calls the add
            // callback.
            viewHolder.close.setVisibility(View.GONE);
            viewHolder.photo.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    if (onAddClickListener != null){
                        onAddClickListener.onAddClickListener(position);
                    }
                }
            });
        }
        // Attached on every bind, but the icon is visible only on items other than the last.
        viewHolder.close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onDeleteClickListener.onDeleteClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setDatas has supplied a list.
        return infos == null ? 0 : infos.size();
    }

    /**
     * Registers the long-press callback used by items other than the last.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }
    void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }
    void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Holds the thumbnail, its delete icon, and the container whose size is set on every bind.
     */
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

    public interface OnAddClickListener {
        void onAddClickListener(int position);
    }
    public interface OnDeleteClickListener {
        void onDeleteClickListener(int position);
    }

    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }
}
