/*
 * Shows photo rows from InstallRepairInfo entries. Each row has an image loaded by Picasso from
 * the entry's URL, a stage icon, a stage label and an optional checkbox. The type passed to
 * setDatas picks the label set: 1 gives installation stages, 2 gives repair stages, and 3 gives
 * one completion label. Within types 1 and 2, the entry's installDebug value of 1, 2 or 3 selects
 * before, during or after. Taps on the photo and on the checkbox are passed by position to two
 * listeners. A checkbox tap also flips the entry's status after its listener has run.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.InstallRepairInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

public class InstallAdapter extends RecyclerView.Adapter<InstallAdapter.ViewHolder> {

    private Context context;
    private List<InstallRepairInfo.DataBeanX.DataBean> datas;
    private boolean isShow;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;
    /**
     * Applies to all rows. Values other than 1, 2 or 3 leave the stage icon and label unset.
     */
    private int type;

    public void setDatas(Context context, List<InstallRepairInfo.DataBeanX.DataBean> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag without redrawing; it takes effect on the next bind.
     */
    public void isShowCheckBox(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_file_upload, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.check_cb.setChecked(datas.get(position).isStatus());
        if (isShow) {
            holder.check_cb.setVisibility(View.VISIBLE);
        } else {
            holder.check_cb.setVisibility(View.GONE);
        }

        // The placeholder shows until the image arrives. RGB_565 uses two bytes per pixel with no
        // alpha, half the memory of the default four-byte format.
        Picasso.with(context).load(datas.get(position).getUrl()).placeholder(R.drawable.ic_empty).config(Bitmap.Config.RGB_565).into(holder.photo);

        // If type or installDebug falls outside 1 to 3, nothing is set here, and a reused holder
        // keeps the previous row's icon and text.
        switch (type) {
            case 1:
                // Type 1 labels mean before installation, installing, and after installation.
                switch (datas.get(position).getInstallDebug()) {
                    case 1:
                        holder.status_iv.setImageResource(R.drawable.install_before);
                        holder.status_tv.setText("安装前");
                        break;
                    case 2:
                        holder.status_iv.setImageResource(R.drawable.inastall_ing);
                        holder.status_tv.setText("安装中");
                        break;
                    case 3:
                        holder.status_iv.setImageResource(R.drawable.install_after);
                        holder.status_tv.setText("安装后");
                        break;
                }
                break;
            case 2:
                // The repair stages reuse the installation drawables; only the labels change to
                // before repair, repairing and after repair.
                switch (datas.get(position).getInstallDebug()) {
                    case 1:
                        holder.status_iv.setImageResource(R.drawable.install_before);
                        holder.status_tv.setText("维修前");
                        break;
                    case 2:
                        holder.status_iv.setImageResource(R.drawable.inastall_ing);
                        holder.status_tv.setText("维修中");
                        break;
                    case 3:
                        holder.status_iv.setImageResource(R.drawable.install_after);
                        holder.status_tv.setText("维修后");
                        break;
                }
                break;
            // Completion ignores installDebug. It always shows the after icon with the label
            // meaning completed.
            case 3:
                holder.status_iv.setImageResource(R.drawable.install_after);
                holder.status_tv.setText("竣工");
                break;
        }

        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called directly, so a photo tap requires a listener to have been set.
                onClickListener.onClickListener(position);
            }
        });

        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCheckListener.onClickCheckListener(position);
                // The flip happens after the callback, so the listener sees the old status value.
                datas.get(position).setStatus(!datas.get(position).isStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView photo;
        private CheckBox check_cb;
        private ImageView status_iv;
        private TextView status_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            photo = itemView.findViewById(R.id.photo);
            check_cb = itemView.findViewById(R.id.check_cb);
            status_iv = itemView.findViewById(R.id.status_iv);
            status_tv = itemView.findViewById(R.id.status_tv);
        }
    }

    public interface OnClickCheckListener {
        void onClickCheckListener(int position);
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
