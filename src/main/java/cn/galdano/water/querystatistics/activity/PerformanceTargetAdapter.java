/*
 * Adapter for a List of ExamIndexData whose rows inflate item_performance_target and hold three
 * text views. A click reports the row's adapter position to an optional listener. Binding stores
 * only that position as the row's tag.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.ExamIndexData;

import java.util.ArrayList;
import java.util.List;

public class PerformanceTargetAdapter extends RecyclerView.Adapter<PerformanceTargetAdapter.ViewHolder> {
    private Context context;
    private List<ExamIndexData> datas;
    private OnClickListener onClickListener;

    public PerformanceTargetAdapter(Context context) {
        this.context = context;
        // Starting with an empty list makes the item count 0 until data is set.
        datas = new ArrayList<>();
    }

    public List<ExamIndexData> getDatas() {
        return datas;
    }

    public void setDatas(List<ExamIndexData> datas) {
        // The list is kept by reference and no notify call is made, so the caller must refresh the
        // adapter after this.
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_performance_target, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The Integer tag comes from onBindViewHolder; nothing happens when no
                    // listener has been set.
                    onClickListener.clickListener((Integer) v.getTag());

                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position tag is all this bind writes; the three text views keep whatever text the
        // layout gives them.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView assesstarget, assessstandard, assessresult;

        public ViewHolder(View itemView) {
            super(itemView);
            assesstarget = itemView.findViewById(R.id.assesstarget_tv);
            assessstandard = itemView.findViewById(R.id.assessstandard_tv);
            assessresult = itemView.findViewById(R.id.assessresult_tv);

        }
    }

    // 设置监听方法
    public void setOnClickListener(OnClickListener onClickListener) {

        this.onClickListener = onClickListener;
    }

    //自定义点击事件监听接口
    public interface OnClickListener {
        void clickListener(int position);

    }

}
