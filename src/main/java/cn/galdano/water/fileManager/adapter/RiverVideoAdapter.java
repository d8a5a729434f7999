/*
 * Lists river video records with a thumbnail, the remark, a size label and a check box that
 * appears only in selection mode. Data and context come from setDatas, which must come before row
 * creation. Selection mode comes from isShowCheckBox and takes effect on the next bind. Row taps
 * and check-box taps each go by position to their own optional listener. A check-box tap also
 * inverts the record's status, so the ticked state survives recycling.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.RiverVideoInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 视频adapter
 */
public class RiverVideoAdapter extends RecyclerView.Adapter<RiverVideoAdapter.ViewHolder> {
    private Context context;
    private List<RiverVideoInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;
    /**
     * Selection-mode flag, read during every bind.
     */
    private boolean isShow;

    public void setDatas(Context context, List<RiverVideoInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Holds the flag only; the caller refreshes the adapter to apply it to rows already on screen.
     */
    public void isShowCheckBox(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.item_detail_video_upload, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is reset on every bind, because a recycled holder keeps whatever visibility
        // it had before.
        if (isShow) {
            holder.check_cb.setVisibility(View.VISIBLE);
        } else {
            holder.check_cb.setVisibility(View.GONE);
        }
        // The tick comes from the record, not from the holder's previous state.
        holder.check_cb.setChecked(datas.get(position).isStatus());
        // The thumbnail loads only when the URL is non-empty; RGB_565 halves bitmap memory
        // compared with ARGB_8888.
        if (!TextUtils.isEmpty(datas.get(position).getThumbnail_url())) {
            Picasso.with(context).load(datas.get(position).getThumbnail_url())
                    .placeholder(R.drawable.ic_empty)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.pic_video);
        } else {
            // Cancelling stops an in-flight load from an earlier binding of this view from
            // replacing the placeholder.
            Picasso.with(context).cancelRequest(holder.pic_video);
            holder.pic_video.setImageResource(R.drawable.ic_empty);
        }
        holder.name_video.setText(datas.get(position).getRemark());
        // Appends "M" to the size, so a size of 5 shows "5M".
        holder.size_tv.setText(datas.get(position).getSize()+"M");
        holder.video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, taps on the row do nothing.
                if (onClickListener != null) {
                    onClickListener.onClickListener(position);
                }
            }
        });
        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is flipped only when a check listener exists, and only after it has
                // been called, so the callback sees the old status.
                if (onClickCheckListener != null) {
                    onClickCheckListener.onClickCheckListener(position);
                    datas.get(position).setStatus(!datas.get(position).isStatus());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name_video;
        private TextView size_tv;
        private ImageView pic_video;
        private CheckBox check_cb;
        private LinearLayout video_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            name_video = itemView.findViewById(R.id.name_video);
            size_tv=itemView.findViewById(R.id.size_tv);
            check_cb = itemView.findViewById(R.id.check_cb);
            video_ll = itemView.findViewById(R.id.video_ll);
            pic_video = itemView.findViewById(R.id.pic_video);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

    public interface OnClickCheckListener {
        void onClickCheckListener(int position);
    }
}
