/*
 * Lists video entries from InstallRepairInfo. Each row uses the entry's remark as its title and
 * shows a size with "M" appended, plus an optional checkbox. setDatas supplies the list and
 * redraws. isShowCheckBox only stores the flag, which takes effect on the next bind. Taps on the
 * row and on the checkbox are passed by position to two listeners, and each one is called only if
 * it has been set. An entry's status flips only when a check listener is present.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.InstallRepairInfo;

import java.util.List;

public class InstallRepairAdapter extends RecyclerView.Adapter<InstallRepairAdapter.ViewHolder> {

    private Context context;
    private List<InstallRepairInfo.DataBeanX.DataBean> datas;
    private boolean isShow;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;

    public void setDatas(Context context, List<InstallRepairInfo.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void isShowCheckBox(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the context stored by setDatas, which must have run first; until then getItemCount
        // is 0.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_video_upload, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (isShow) {
            holder.check_cb.setVisibility(View.VISIBLE);
        } else {
            holder.check_cb.setVisibility(View.GONE);
        }
        // The tick is restored from the entity on every bind, so reused holders never carry over
        // another entry's state.
        holder.check_cb.setChecked(datas.get(position).isStatus());

        holder.name_video.setText(datas.get(position).getRemark());
        // The stored size is shown as is, followed by "M".
        holder.size_tv.setText(datas.get(position).getSize()+"M");

        holder.video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClickListener(position);
            }
        });

        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no check listener, the tap still toggles the checkbox on screen, but the
                // entity keeps its old status. The next bind then resets the tick to the stored
                // value.
                if (onClickCheckListener != null) {
                    onClickCheckListener.onClickCheckListener(position);
                    // This runs after the callback, so the listener sees the status from before
                    // the tap.
                    datas.get(position).setStatus(!datas.get(position).isStatus());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout video_ll;
        private ImageView pic_video;
        private TextView name_video;
        private CheckBox check_cb;
        private TextView size_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            name_video = itemView.findViewById(R.id.name_video);
            size_tv = itemView.findViewById(R.id.size_tv);
            check_cb = itemView.findViewById(R.id.check_cb);
            pic_video = itemView.findViewById(R.id.pic_video);
            video_ll = itemView.findViewById(R.id.video_ll);
        }
    }

    public interface OnClickCheckListener {
        void onClickCheckListener(int position);
    }

    public interface OnClickListener {
        void onClickListener(int position);
    }
}
