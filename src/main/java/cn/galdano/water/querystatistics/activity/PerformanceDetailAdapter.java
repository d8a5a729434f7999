/*
 * Lists one card per project from a SparseArray built by the detail screen. Rows follow the
 * array's ascending key order, so position n shows the project with the n-th smallest id. Each
 * bind fills the project name, weight and result, then rebuilds the nested type views, one
 * TypeViewControl per type, under parent_ll. Row taps report the adapter position to an optional
 * listener.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.ExamIndexData;

import java.util.HashMap;
import java.util.Set;

public class PerformanceDetailAdapter extends RecyclerView.Adapter<PerformanceDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty array so getItemCount is 0 before data arrives; setDatas swaps in the
     * caller's array without copying or notifying.
     */
    private SparseArray<ExamIndexData> datas;
    private OnClickListener onClickListener;

    PerformanceDetailAdapter(Context context) {
        this.context = context;
        this.datas = new SparseArray<>();
    }

    public SparseArray<ExamIndexData> getDatas() {
        return datas;
    }

    public void setDatas(SparseArray<ExamIndexData> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_performance_detail, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position comes from the tag set in onBindViewHolder; the cast fails if a
                    // click lands before the first bind.
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // keyAt maps the adapter position to the project id, which is then used to fetch the
        // entry.
        int keyAt = datas.keyAt(position);
        ExamIndexData examIndexData = datas.get(keyAt);

        holder.project.setText(examIndexData.getProject_name());
        // The weight is shown with a percent sign appended, e.g. 30 becomes "30%".
        holder.projectweight.setText(examIndexData.getProject_weight() + "%");
        holder.result.setText(examIndexData.getExam_result());

        HashMap<String, ExamIndexData.TypeData> typeData = examIndexData.getTypeData();

        // Drops type views added by an earlier bind of this recycled row.
        holder.parent_ll.removeViews(holder.baseChildCount, holder.parent_ll.getChildCount() - holder.baseChildCount);
        // HashMap iteration order is not defined, so the order of type blocks may differ from the
        // order of the source rows.
        Set<String> strings = typeData.keySet();
        for (String key : strings) {
            addView(holder.parent_ll, typeData.get(key));
        }
    }

    private void addView(LinearLayout parent_ll, ExamIndexData.TypeData typeData) {
        TypeViewControl.ViewInfo viewInfo = new TypeViewControl.ViewInfo();
        viewInfo.setType_name(typeData.getType_name());
        // Type weight gets the same "%" suffix as the project weight; the index list is passed
        // as-is for TypeViewControl to draw.
        viewInfo.setType_weight(typeData.getType_weight() + "%");

        viewInfo.setIndexDatas(typeData.getIndexData());
        TypeViewControl typeViewControl = new TypeViewControl(context, viewInfo);
        parent_ll.addView(typeViewControl.getLayout());
    }

    private static String TAG = PerformanceDetailAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        // The null check covers a caller passing null to setDatas.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView project, projectweight, result;
        LinearLayout parent_ll;
        int baseChildCount;

        public ViewHolder(View itemView) {
            super(itemView);
            project = itemView.findViewById(R.id.project_tv);
            projectweight = itemView.findViewById(R.id.projectweight_tv);
            result = itemView.findViewById(R.id.result_tv);
            parent_ll = itemView.findViewById(R.id.parent_ll);
            // Records how many children the inflated layout has before any type views are added,
            // so binding knows which children to keep.
            baseChildCount = parent_ll.getChildCount();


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
