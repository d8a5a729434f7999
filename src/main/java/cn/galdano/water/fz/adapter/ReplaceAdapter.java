/*
 * Shows replacement parts as rows of a part name and a count, taken from two parallel lists that
 * setDatas supplies together with the Context used to inflate each row.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public class ReplaceAdapter extends RecyclerView.Adapter<ReplaceAdapter.ViewHolder> {

    private Context context;
    /**
     * Sets the row count; the entry at index i is shown beside the entry of ReplaceNumList at the
     * same index.
     */
    private List<String> ReplacementPartsList;
    /**
     * Must hold at least as many entries as ReplacementPartsList, since each row reads its count
     * by the same position.
     */
    private List<Integer> ReplaceNumList;

    public void setDatas(Context context, List<String> ReplacementParts,List<Integer> ReplaceNum) {

        this.context = context;
        this.ReplacementPartsList = ReplacementParts;
        this.ReplaceNumList = ReplaceNum;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReplaceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_compoments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReplaceAdapter.ViewHolder holder, int position) {

        //设置数据
        holder.name.setText(""+ReplacementPartsList.get(position));
        // Concatenation turns the count into text. For example, parts pump and valve with counts 2
        // and 1 give a second row showing valve and 1.
        holder.number.setText(""+ReplaceNumList.get(position));


    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so nothing is inflated before setDatas provides the
        // context.
        return ReplacementPartsList == null ? 0 : ReplacementPartsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name, no, number;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            no = itemView.findViewById(R.id.no);
            number = itemView.findViewById(R.id.number);

        }

    }

}
