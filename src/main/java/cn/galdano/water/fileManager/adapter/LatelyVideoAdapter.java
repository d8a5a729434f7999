/*
 * Lists recent video records as rows with a thumbnail and the record's remark as the title. A tap
 * on the row container is forwarded to a registered listener with the row's position. The context
 * given to setDatas drives both inflation and Picasso, so it must be set before the list is shown.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.LatelyVideoInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 最近视频adapter
 */
public class LatelyVideoAdapter extends RecyclerView.Adapter<LatelyVideoAdapter.ViewHolder> {
    private Context context;
    private List<LatelyVideoInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;

    public void setDatas(Context context, List<LatelyVideoInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.item_lately_video_upload, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null or empty thumbnail URL skips loading; TextUtils.isEmpty treats both the same way.
        if(!TextUtils.isEmpty(datas.get(position).getThumbnail_url())) {
            // RGB_565 keeps thumbnails at two bytes per pixel, and the placeholder covers the view
            // until the image arrives.
            Picasso.with(context).load(datas.get(position).getThumbnail_url())
                    .placeholder(R.drawable.ic_empty)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.pic_video);
        } else {
            // Cancelling the holder's request matters on recycled rows, because an earlier load
            // still in flight for this view would otherwise land on top of the placeholder.
            Picasso.with(context).cancelRequest(holder.pic_video);
            holder.pic_video.setImageResource(R.drawable.ic_empty);
        }
        // The title shown is the remark, not the name.
        holder.Name.setText(datas.get(position).getRemark());
        holder.lately_video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one this row was bound with.
                onClickListener.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setDatas, gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Name;
        private ImageView pic_video;
        private LinearLayout lately_video_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.name_video);
            pic_video = itemView.findViewById(R.id.pic_video);
            lately_video_ll = itemView.findViewById(R.id.lately_video_ll);
            pic_video = itemView.findViewById(R.id.pic_video);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
