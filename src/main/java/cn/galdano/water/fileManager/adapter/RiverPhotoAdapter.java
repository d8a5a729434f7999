/*
 * Displays river photo records as images, each with an optional check box. The caller sets the
 * list and context through setDatas and toggles check-box visibility with isShowCheckBox. It
 * registers one listener for taps on the photo and another for taps on the check box. Each
 * record's status field keeps the box's ticked state across rebinds.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.RiverPhotoInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 图片adapter
 */
public class RiverPhotoAdapter extends RecyclerView.Adapter<RiverPhotoAdapter.ViewHolder> {
    private Context context;
    private List<RiverPhotoInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;
    /**
     * Read during every bind to decide the check box's visibility.
     */
    private boolean isShow;//是否显示复选框

    public void setDatas(Context context, List<RiverPhotoInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Only stored; rows on screen change on their next bind, so a refresh must follow.
     */
    public void isShowCheckBox(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.item_detail_file_upload, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Restored from the record on every bind, since the holder may last have shown another
        // item.
        holder.check_cb.setChecked(datas.get(position).isStatus());
        if (isShow) {
            holder.check_cb.setVisibility(View.VISIBLE);
        } else {
            holder.check_cb.setVisibility(View.GONE);
        }
        // LOW priority lets Picasso run these loads after requests of higher priority.
        Picasso.with(context)
                .load(datas.get(position).getUrl())
                .placeholder(R.drawable.ic_empty)
                .priority(Picasso.Priority.LOW)
                .into(holder.photo);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this row was bound with.
                onClickListener.onClickListener(position);
            }
        });

        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the status flips. For a record that was unchecked,
                // isStatus() still returns false inside the callback and true after it.
                onClickCheckListener.onClickCheckListener(position);
                datas.get(position).setStatus(!datas.get(position).isStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setDatas, gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private CheckBox check_cb;

        public ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            check_cb = itemView.findViewById(R.id.check_cb);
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
