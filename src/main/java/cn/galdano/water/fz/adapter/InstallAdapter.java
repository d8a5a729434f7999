/*
 * Lists installation or repair photos, each with a stage icon and label, a Picasso-loaded image
 * and an optional checkbox, reusing the detail upload row layout. setDatas fixes the list and one
 * mode for the whole list: 1 labels rows by install stage, 2 by repair stage, and 3 marks every
 * row as completed. isShowCheckBox only stores a flag that the next bind reads. Photo taps go to
 * the click listener, and checkbox taps go to the check listener before the entry's status flag is
 * inverted.
 */
package cn.galdano.water.fz.adapter;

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
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;
    /**
     * Values outside 1 to 3 skip the status switch entirely, so neither the status icon nor its
     * label is set.
     */
    private int type;
    private boolean isShow;

    public void setDatas(Context context, List<InstallRepairInfo.DataBeanX.DataBean> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Rows already on screen keep their visibility until they are bound again, so the caller
     * refreshes after changing it.
     */
    public void isShowCheckBox(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public InstallAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_file_upload, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InstallAdapter.ViewHolder holder, final int position) {
        holder.check_cb.setChecked(datas.get(position).isStatus());
        if (isShow) {
            holder.check_cb.setVisibility(View.VISIBLE);
        } else {
            holder.check_cb.setVisibility(View.GONE);
        }
        // The placeholder shows while the image loads, and RGB_565 stores two bytes per pixel
        // instead of four, without alpha, to cut memory for the list.
        Picasso.with(context).load(datas.get(position).getUrl()).placeholder(R.drawable.ic_empty)
                .config(Bitmap.Config.RGB_565).into(holder.photo);
        // Example: type 2 with installDebug 3 sets the after-stage icon and the after-repair
        // label; type 3 ignores installDebug and shows the completion label for every row.
        switch (type) {
            case 3:
                holder.status_iv.setImageResource(R.drawable.install_after);
                holder.status_tv.setText("竣工");
                break;
            case 1:
                // installDebug values 1, 2 and 3 select the before, during and after stages; other
                // values leave both status views unset.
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
                // Uses the same icons as the install branch; only the label text switches to the
                // repair wording.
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
        }
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(position);
            }
        });
        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the flag is inverted, so the listener sees the status from before
                // this tap; the CheckBox has already toggled its own tick.
                onClickCheckListener.onClickCheckListener(position);
                datas.get(position).setStatus(!datas.get(position).isStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

    public interface OnClickListener {
        void onClickListener(int pos);
    }

    public interface OnClickCheckListener {
        void onClickCheckListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private ImageView status_iv;
        private TextView status_tv;
        private CheckBox check_cb;

        public ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.photo);
            check_cb = view.findViewById(R.id.check_cb);
            status_iv = view.findViewById(R.id.status_iv);
            status_tv = view.findViewById(R.id.status_tv);
        }
    }
}
