/*
 * RecyclerView adapter that shows PatrolProblemInfo items in item_problem_handled rows. Each row
 * shows the name, drainage, chargeman and a labelled problem text. Clicks are reported by adapter
 * position. Each bind stores that position as the row view's tag, and the per-view click handler
 * reads it back for the registered OnClickListener.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.entity.PatrolProblemInfo;

import java.util.List;

public class HandledProblemAdapter extends RecyclerView.Adapter<HandledProblemAdapter.ViewHolder> {

    private List<PatrolProblemInfo> datas;
    private Context context;
    private HandledProblemAdapter.OnClickListener onClickListener;

    HandledProblemAdapter(Context context) {
        this.context = context;
    }
    public List<PatrolProblemInfo> getDatas() {
        return datas;
    }

    /**
     * Replacing the list does not notify RecyclerView; call notifyDataSetChanged afterwards so the
     * rows update.
     */
    public void setDatas(List<PatrolProblemInfo> datas) {
        this.datas = datas;
    }

    @Override
    public HandledProblemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_problem_handled,viewGroup,false);
        // Attached once when the view is created. The cast unboxes the Integer tag set in
        // onBindViewHolder, and clicks are ignored while no listener is registered.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null) {
                    onClickListener.clickListener((int)view.getTag());
                }
            }
        });
        return new HandledProblemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HandledProblemAdapter.ViewHolder viewHolder, int i) {
        // Rewriting the tag on every bind keeps a recycled view's click position matched to the
        // item it now shows.
        viewHolder.itemView.setTag(i);
        PatrolProblemInfo obj = datas.get(i);
        viewHolder.name_tv.setText(obj.getName());
        viewHolder.drainage_tv.setText(obj.getDrainage());
        viewHolder.chargeman_tv.setText(obj.getChargeman());
        // Puts a fixed label before the problem text; String.format prints a null problem as
        // "null".
        viewHolder.problem_tv.setText(String.format("巡检问题:%s",obj.getProblem()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView asks for no binding before setDatas
        // supplies data.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView name_tv,drainage_tv,chargeman_tv,problem_tv;

        ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            drainage_tv = view.findViewById(R.id.drainage_tv);
            chargeman_tv = view.findViewById(R.id.chargeman_tv);
            problem_tv = view.findViewById(R.id.problem_tv);
        }
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener {
        void clickListener(int position);
    }
}
