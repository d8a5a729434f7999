/*
 * Shows video thumbnails in a RecyclerView, reusing the photo row layout. setDatas stores the
 * context and the video list and refreshes the view, and getItemCount stays zero until then. Each
 * bind has Picasso fetch the row's thumbnail URL into the photo view. Taps and long presses on
 * that view report the row's position to whichever of the two optional listeners the caller has
 * set.
 */
package cn.galdano.water.function.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 视频缩略图列表的适配器
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {


    private Context context;
    private List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean.VideoBean> takePhotoInfos;

    private OnLongClickListener onLongClickListener;
    private OnClickListener onClickListener;

    public void setDatas(Context context, List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean.VideoBean> takePhotoInfos) {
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
        // Picasso shows ic_empty until the image loads and decodes with RGB_565, at two bytes per
        // pixel rather than four. With fit() it resizes the image to the ImageView's measured
        // size, waiting for layout if needed.
        Picasso.with(context)
                .load(takePhotoInfos.get(position).getThumbnail_url())
                .placeholder(R.drawable.ic_empty)
                .config(Bitmap.Config.RGB_565)
                .fit().into(holder.photo);
        holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClickListener(position);
                }
                // Returning true consumes the long press, so the click listener below does not
                // also fire for it.
                return true;
            }
        });
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners are optional, and a tap with none set does nothing.
                if (onClickListener != null) {
                    onClickListener.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (takePhotoInfos == null)
            return 0;
        return takePhotoInfos.size();
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int pos);
    }

    public interface OnLongClickListener {
        void onLongClickListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;

        public ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.photo);

        }
    }
}
