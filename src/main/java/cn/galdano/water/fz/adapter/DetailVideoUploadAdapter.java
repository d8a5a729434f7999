/*
 * Lists video entries as rows of remark text and a checkbox, with no thumbnail loaded. setDatas
 * stores the context and the list and redraws, and tapping a row's video area reports its position
 * to the registered click listener. Ticking a box inverts that entry's status flag in place, so
 * the list shared with the caller records the selection.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.PicVideoInfo;

import java.util.List;

public class DetailVideoUploadAdapter extends RecyclerView.Adapter<DetailVideoUploadAdapter.ViewHolder> {
    private Context context;
    private List<PicVideoInfo.DataBean.DataVBean> datas;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;

    /**
     * Must be called before rows are created, since onCreateViewHolder inflates with the stored
     * context.
     */
    public void setDatas(Context context, List<PicVideoInfo.DataBean.DataVBean> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public DetailVideoUploadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_video_upload, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DetailVideoUploadAdapter.ViewHolder holder, final int position) {
        // Joining with an empty string turns the remark into text, whatever its type.
        holder.content.setText("" + datas.get(position).getRemark());
        // Shows the bean's own status, so a reused row never keeps another row's tick.
        holder.check_cb.setChecked(datas.get(position).isStatus());
        holder.video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound, and the listener must
                // be registered before the first tap.
                onClickListener.onClickListener(position);
            }
        });
        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled its own tick on click, so flipping the bean's
                // flag here keeps the two matched.
                datas.get(position).setStatus(!datas.get(position).isStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setDatas supplies a list.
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
        private TextView content;
        private CheckBox check_cb;
        private LinearLayout video_ll;

        public ViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
            check_cb = view.findViewById(R.id.check_cb);
            video_ll = view.findViewById(R.id.video_ll);
        }
    }
}
