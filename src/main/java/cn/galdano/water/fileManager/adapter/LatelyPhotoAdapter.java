/*
 * Shows a list of recent photo records as image rows. Each record's URL is loaded with Picasso
 * into the row's image view, and taps are reported by position to a registered listener. setDatas
 * must supply the context before rows are created, because inflation uses it.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.LatelyPohotoInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 最近图片adapter
 */
public class LatelyPhotoAdapter extends RecyclerView.Adapter<LatelyPhotoAdapter.ViewHolder> {
    private Context context;
    private List<LatelyPohotoInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;

    public void setDatas(Context context, List<LatelyPohotoInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lately_file_upload, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind starts a new load for the holder's view, with the placeholder shown until the
        // image arrives. RGB_565 decodes at two bytes per pixel, half the memory of the default
        // ARGB_8888, at the cost of transparency.
        Picasso.with(context)
                .load(datas.get(position).getUrl())
                .placeholder(R.drawable.ic_empty)
                .config(Bitmap.Config.RGB_565)
                .into(holder.photo);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the one this row was bound with.
                onClickListener.onClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Until setDatas is called, the list is null and the adapter reports no rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;

        public ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
