/*
 * Shows replaced parts as rows of material name, check person and quantity, each with a delete
 * icon. The caller loads the list through setDatas, which redraws everything, and handles deletion
 * through ClickListener. The adapter only reports the tapped position, so removing the item and
 * refreshing with setDatas are the caller's job.
 */
package cn.galdano.water.deviceMaintain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;

import java.util.List;

/**
 * 更换部件
 */
public class ReplacePartAdapter extends RecyclerView.Adapter<ReplacePartAdapter.ViewHolder> {
    private Context context;
    private List<WorkCardInfo.ReplacePartBean> replaceInfos;
    /**
     * Must be set before a delete icon can be tapped, as the handler calls it directly without
     * checking for null.
     */
    private ClickListener clickListener;

    public void setDatas(Context context, List<WorkCardInfo.ReplacePartBean> replaceInfos) {
        this.context = context;
        this.replaceInfos = replaceInfos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the item_replace row layout with the ordered-parts list, so the same name,
        // people, num and delete ids are expected.
        View view = LayoutInflater.from(context).inflate(R.layout.item_replace, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Adding the empty string turns each getter's value into text, so setText never treats a
        // number as a resource id.
        holder.name.setText(""+ replaceInfos.get(position).getMaterialName());
        holder.people.setText(""+ replaceInfos.get(position).getCheckPerson());
        holder.num.setText(""+ replaceInfos.get(position).getNum());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time; refreshing after a removal keeps
                // later rows' positions correct.
                clickListener.ClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data is treated as zero rows.
        return replaceInfos == null ? 0 : replaceInfos.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void ClickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView people;
        private TextView num;
        private ImageView delete;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            people = (TextView) view.findViewById(R.id.people);
            num = (TextView) view.findViewById(R.id.num);
            delete = (ImageView) view.findViewById(R.id.delete);
        }
    }
}
