/*
 * Lists monitoring points grouped by letter. Each row shows a WaterQualityInfo's monitor name, and
 * the first row of each letter group also shows that letter as a header. setDatas supplies the
 * Context and the list. A row tap reports its position through the listener from
 * setOnClickListener.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.WaterQualityInfo;

import java.util.List;

/**
 * 水质
 */
public class WaterQualityAdapter extends RecyclerView.Adapter<WaterQualityAdapter.ViewHolder> {

    private Context context;
    private List<WaterQualityInfo> mList;

    public void setDatas(Context context, List<WaterQualityInfo> datas) {

        this.context = context;
        this.mList = datas;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_contact_fz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //设置数据
        final WaterQualityInfo bean = mList.get(position);
        // A header shows only on the first row in the list whose letter starts with the same
        // uppercased character. For example, letters a, A, B give headers on rows 0 and 2, while
        // row 1 hides its own. Rows sharing a letter therefore need to be adjacent for each group
        // to get one header.
        if (getPositionForNmae(getNmaeForPosition(position)) == position) {
            holder.tvLetters.setVisibility(View.VISIBLE);
            holder.tvLetters.setText(bean.getLetter());
        } else {
            // INVISIBLE keeps the header's space, so names line up whether or not a header shows.
            holder.tvLetters.setVisibility(View.INVISIBLE);
        }
        holder.tvName.setText(bean.getMonitorName());
        holder.contact_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the bound position; the listener must be set before any tap.
                onClickListener.clickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLetters, tvName, had_collect_tv;
        private RelativeLayout contact_ly;

        public ViewHolder(View itemView) {
            super(itemView);

            tvLetters = itemView.findViewById(R.id.tvLetters);
            tvName = itemView.findViewById(R.id.tvName);

            contact_ly = itemView.findViewById(R.id.contact_ly);

        }

    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the uppercased first character of the row's letter as its char code, e.g. 'A' gives 65.
     */
    private int getNmaeForPosition(int position) {
        return mList.get(position).getLetter().toUpperCase().charAt(0);
    }

    /**
     * Scans from the top and returns the first index whose uppercased first character equals the
     * given char code, or -1 when none matches; for example, 66 finds the first B row.
     */
    public int getPositionForNmae(int letter){
        for (int i = 0; i < getItemCount (); i ++){
            if (mList.get(i).getLetter().toUpperCase().charAt(0) == letter){
                return i;
            }
        }

        return -1;
    }
}
