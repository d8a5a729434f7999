/*
 * Binds a list of TredInfo entries into a RecyclerView, where each row holds a WaterQualityView
 * that draws one entry. setDatas stores the Context used to inflate rows and the list, then
 * redraws all rows. For each position, the entry's Y values, its data points and its name are
 * handed to the view in a single SetInfo call.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galdano.water.R;
import cn.galdano.water.fz.view.WaterQualityView;
import cn.galdano.water.weather.TredInfo;

import java.util.List;

/**
 * 水质
 */
public class TredWaterQualityAdapter extends RecyclerView.Adapter<TredWaterQualityAdapter.ViewHolder> {

    private Context context;
    /**
     * Rows appear in list order; a null list yields zero rows, so nothing binds before setDatas.
     */
    private List<TredInfo> datas;

    public void setDatas(Context context, List<TredInfo> tredInfoList) {

        this.context = context;
        this.datas = tredInfoList;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TredWaterQualityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tred_water_quality, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holders are reused across positions, so every bind passes the whole entry to the view again.
     */
    @Override
    public void onBindViewHolder(@NonNull TredWaterQualityAdapter.ViewHolder holder, int position) {

        //设置数据
        holder.water_quality_view.SetInfo(datas.get(position).getDatasY(), datas.get(position).getDatas(),datas.get(position).getName());

    }

    @Override
    public int getItemCount() {

        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private WaterQualityView water_quality_view;

        public ViewHolder(View itemView) {
            super(itemView);

            // The view is looked up once per inflated row and kept for all later binds.
            water_quality_view = itemView.findViewById(R.id.water_quality_view);
        }

    }

    public interface OnClickListener {
        void onClickListener(int adapterPosition);

    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
