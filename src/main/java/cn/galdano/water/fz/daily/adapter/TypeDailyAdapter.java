/*
 * Shows a list of label entries in a RecyclerView, one text row per entry. Callers pass the
 * context and the list to setDatas, which stores both and triggers a full redraw. The stored
 * context is what onCreateViewHolder inflates rows with, so setDatas must run before any row is
 * created. Until a list is set, the adapter reports zero items.
 */
package cn.galdano.water.fz.daily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.daily.entity.DailyInfo;

import java.util.List;

public class TypeDailyAdapter extends RecyclerView.Adapter<TypeDailyAdapter.ViewHolder> {


    private Context context;
    private List<DailyInfo.DataBeanX.DataBean.LabelInfoBean> takePhotoInfos;
    private OnLongClickListener onLongClickListener;


    public void setDatas(Context context, List<DailyInfo.DataBeanX.DataBean.LabelInfoBean> takePhotoInfos) {
        this.context = context;
        this.takePhotoInfos = takePhotoInfos;
        notifyDataSetChanged();
    }

    @Override
    public TypeDailyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_type, parent, false);
        TypeDailyAdapter.ViewHolder viewHolder = new TypeDailyAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TypeDailyAdapter.ViewHolder holder, final int position) {
        // Concatenating with an empty string turns any label value into text, so a null label
        // shows as "null".
        holder.type_tv.setText(takePhotoInfos.get(position).getLabel_name() + "");
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be attached before setDatas without any
        // row being created.
        return takePhotoInfos == null ? 0 : takePhotoInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView type_tv;
        private RelativeLayout rl;

        public ViewHolder(View view) {
            super(view);
            type_tv = (TextView) view.findViewById(R.id.type_tv);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
        }
    }

    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }


    public interface OnLongClickListener {
        void onLongClickListener(int position);
    }
}
