/*
 * RecyclerView adapter that lists PumpInfo rows as name, longitude and latitude, each with a fixed
 * label, and reports a tapped row's position to one listener. It has no constructor taking a
 * Context. Instead, setDatas(context, datas) supplies both the context used for inflation and the
 * list, and triggers a full refresh. So setDatas must run before the first row is created.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;

import java.util.List;

/**
 * 泵站adapter
 */
public class PumpVideoAdapter extends RecyclerView.Adapter<PumpVideoAdapter.ViewHolder> {
    private OnClickListener onClickListener;
    private Context context;
    /**
     * Stays null until setDatas() is called. getItemCount() then reports 0, so no row is bound
     * against a null list.
     */
    private List<PumpInfo> datas;

    public void setDatas(Context context,List<PumpInfo> datas) {
        this.context = context;
        this.datas = datas;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pump_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText("泵名 :" + datas.get(position).getName());
        holder.lng.setText("经度 :" + datas.get(position).getLng());
        holder.lat.setText("纬度 :" + datas.get(position).getLat());
        // The click handler is replaced on every bind and captures that bind's position. A
        // recycled holder therefore always reports the row it currently shows.
        holder.item_video_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.clickListener(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == datas ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView lng;
        private TextView lat;
        private LinearLayout item_video_ly;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            lng = itemView.findViewById(R.id.lng);
            lat = itemView.findViewById(R.id.lat);
            item_video_ly = itemView.findViewById(R.id.item_video_ly);

        }

    }

    public interface OnClickListener {
        void clickListener(int postion);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
