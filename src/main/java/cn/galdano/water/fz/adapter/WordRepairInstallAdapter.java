/*
 * Shows installation check items from a WordInfo DataBean list as rows of remark text, a photo
 * button and a checkbox bound to the item's status. setDatas supplies the Context and the list,
 * and both listeners must be set before any tap because the handlers call them directly. A photo
 * tap reports the row position. A checkbox tap reports the position first and then inverts the
 * item's status in the list.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.WordInfo;

import java.util.List;

/**
 * 运维安装鉴定
 */
public class WordRepairInstallAdapter extends RecyclerView.Adapter<WordRepairInstallAdapter.ViewHolder> {

    private Context context;
    private List<WordInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;
    private OnClickCheckListener onClickCheckListener;


    public void setDatas(Context context, List<WordInfo.DataBeanX.DataBean> wordBeans) {

        this.context = context;
        this.datas = wordBeans;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_install_repair, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //绑定数据
        holder.content.setText(datas.get(position).getRemark()+"");
        // Every bind resets the box from the stored status, so a recycled row never keeps the
        // state of the item it showed before.
        holder.check_cb.setChecked(datas.get(position).isStatus());

        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed; the receiver reads the item itself.
                onClickListener.onClickListener(position);
            }
        });

        holder.check_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called before the status is inverted, so the listener still sees the old value;
                // for example, a checked item that is tapped reads true here.
                onClickCheckListener.onClickCheckListener(position);

                // Writes into the list held from setDatas, the same reference the caller passed
                // in, so the caller sees the new status too.
                datas.get(position).setStatus(!datas.get(position).isStatus());
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so nothing binds before setDatas.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView content;
        private ImageView photo;
        private CheckBox check_cb;

        public ViewHolder(View itemView) {
            super(itemView);

            content = itemView.findViewById(R.id.content);
            photo = itemView.findViewById(R.id.photo);
            check_cb = itemView.findViewById(R.id.check_cb);

        }

    }

    public interface OnClickListener {
        void onClickListener(int position);
    }

    public interface OnClickCheckListener {
        void onClickCheckListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

}
