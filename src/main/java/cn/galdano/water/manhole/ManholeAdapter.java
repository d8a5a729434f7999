/*
 * Shows ManholeEntity records in a RecyclerView, one row of labelled texts per record, and passes
 * row taps to a ManholeClickListener. setData stores the context and the list and redraws
 * everything. Rows are inflated with that stored context, so setData must come before any row is
 * created. The listener is read when a row is bound, so it must be set before binding for taps to
 * be reported.
 */
package cn.galdano.water.manhole;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.manhole.entity.ManholeEntity;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class ManholeAdapter extends RecyclerView.Adapter<ManholeAdapter.ViewHolder> {
    private static final String TAG = "ManholeAdapter";
    private List<ManholeEntity> listDatas;
    private Context context;

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list appear only
     * after another notify call.
     */
    public void setData(Context context, List<ManholeEntity> listDatas) {
        this.context = context;
        this.listDatas = listDatas;
        LogUtils.debug(TAG, "size:" + this.listDatas.size());
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_manhole, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.address_im.setText("地址: " + listDatas.get(position).getAddress());
        holder.phoneid_im.setText("电话: " + listDatas.get(position).getPhoneid());
        holder.lat_im.setText("纬度: " + listDatas.get(position).getLat());
        holder.lng_im.setText("经度: " + listDatas.get(position).getLng());
        holder.create_time_im.setText("创建时间: " + listDatas.get(position).getCreate_time());
        holder.update_time_im.setText("更新时间: " + listDatas.get(position).getUpdate_time());
        // A row bound while no listener is set gets no click handler until it is bound again. The
        // position passed to the listener is the one captured at bind time.
        if (manholeClickListener != null) {
            //为ItemView设置监听器
            holder.item_ma_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manholeClickListener.manholeListener(holder.item_ma_ly, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData, so an adapter with no list yet shows no rows.
        return listDatas == null ? 0 : listDatas.size();
    }


    /**
     * Finds its seven views once per inflated row, so binding only has to set text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView address_im;//地址
        private TextView phoneid_im;//电话
        private TextView lat_im;//纬度
        private TextView lng_im;//经度
        private TextView create_time_im;//创建时间
        private TextView update_time_im;//更新时间
        private LinearLayout item_ma_ly;

        public ViewHolder(View itemView) {
            super(itemView);
            address_im = (TextView) itemView.findViewById(R.id.address_im);
            phoneid_im = (TextView) itemView.findViewById(R.id.phoneid_im);
            lat_im = (TextView) itemView.findViewById(R.id.lat_im);
            lng_im = (TextView) itemView.findViewById(R.id.lng_im);
            create_time_im = (TextView) itemView.findViewById(R.id.create_time_im);
            update_time_im = (TextView) itemView.findViewById(R.id.update_time_im);
            item_ma_ly = (LinearLayout) itemView.findViewById(R.id.item_ma_ly);
        }
    }

    //监听接口
    public interface ManholeClickListener {
        /**
         * Receives the row's LinearLayout and the position captured when the row was bound.
         */
        void manholeListener(View view, int position);
    }

    //点击监听对象
    private ManholeClickListener manholeClickListener;

    //设置点击监听
    public void setManholeClickListener(ManholeClickListener manholeClickListener) {
        this.manholeClickListener = manholeClickListener;
    }
}
