/*
 * A RecyclerView adapter that shows each image URL in a list through Picasso. Each item displays
 * ic_empty while loading, and a tap reports the item's index to the registered click listener.
 * setDatas must be called before views are created, because inflation uses the stored context.
 */
package cn.galdano.water.fz.daily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoDailyAdapter extends RecyclerView.Adapter<PhotoDailyAdapter.ViewHolder> {
    private Context context;
    private List<String> takePhotoInfos;
    private OnLongClickListener onLongClickListener;
    private OnClickListener onClickListener;

    public void setDatas(Context context, List<String> takePhotoInfos) {
        this.context = context;
        // The caller's list is kept by reference, so changes to it show only after a notify call.
        this.takePhotoInfos = takePhotoInfos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Picasso fetches the image asynchronously and swaps out the placeholder when the URL has
        // loaded.
        Picasso.with(context).load(takePhotoInfos.get(position)).placeholder(R.drawable.ic_empty).into(holder.photo_iv);
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The position captured at bind time is reported. For DailyAdapter that is the
                    // photo's index into its own URL list.
                    onClickListener.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Without a list the adapter shows no items.
        return takePhotoInfos == null ? 0 : takePhotoInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo_iv;
        private RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            photo_iv = (ImageView) itemView.findViewById(R.id.photo_iv);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
