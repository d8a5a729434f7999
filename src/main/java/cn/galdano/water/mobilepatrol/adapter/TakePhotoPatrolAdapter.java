/*
 * Displays a list of in-memory Bitmaps as photo tiles and reports long presses by position to one
 * listener. setDatas stores the context and the caller's list and redraws everything. A caller
 * that removes a photo on long press can change its list and call setDatas again.
 */
package cn.galdano.water.mobilepatrol.adapter;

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

public class TakePhotoPatrolAdapter extends RecyclerView.Adapter<TakePhotoPatrolAdapter.ViewHolder> {
    private Context context;
    private List<Bitmap> takePhotoInfos;
    private OnLongClickListener onLongClickListener;
    public void setDatas(Context context, List<Bitmap> takePhotoInfos) {
        this.context=context;
        this.takePhotoInfos=takePhotoInfos;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.photo.setImageBitmap(takePhotoInfos.get(position));
        holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener!=null){
                    onLongClickListener.onLongClickListener(position);
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                // This holds even when no listener is set.
                return true;
            }
        });

    }
    @Override
    public int getItemCount() {
        // Zero rows until setDatas supplies a list.
        return takePhotoInfos==null?0:takePhotoInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private RelativeLayout rl;
        public ViewHolder(View itemView) {
            super(itemView);
            photo=itemView.findViewById(R.id.photo);
            rl=itemView.findViewById(R.id.rl);
        }

    }
    public interface OnLongClickListener{
        void onLongClickListener(int position);
    }
    /**
     * Despite its name, this registers the long-press listener, and a later call replaces the
     * earlier one.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }
}
