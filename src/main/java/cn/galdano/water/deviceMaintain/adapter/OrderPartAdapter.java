/*
 * Shows ordered parts as rows of part name, check person and quantity, each with a delete icon.
 * setDatas supplies the list and redraws it. Tapping delete reports the row position through
 * ClickListener; the adapter removes nothing itself, so the caller must change the list and call
 * setDatas again.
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
 * 定购部件
 */
public class OrderPartAdapter extends RecyclerView.Adapter<OrderPartAdapter.ViewHolder> {
    private Context context;
    private List<WorkCardInfo.OrderPartBean> orderPartBeans;
    /**
     * Must be set through setClickListener before any delete icon is tapped, because the click
     * handler calls it without a null check.
     */
    private ClickListener clickListener;

    public void setDatas(Context context, List<WorkCardInfo.OrderPartBean> orderPartBeans) {
        this.context = context;
        this.orderPartBeans = orderPartBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_replace row layout as the replaced-parts list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_replace, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Concatenating with an empty string makes each value text, so setText always takes the
        // CharSequence form rather than the int overload that treats its argument as a resource
        // id.
        holder.name.setText(""+ orderPartBeans.get(position).getOrderParts());
        holder.people.setText(""+ orderPartBeans.get(position).getCheckPerson());
        holder.num.setText(""+ orderPartBeans.get(position).getNum());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed when the row is bound; after removing an item the caller
                // should call setDatas so that positions are bound again.
                clickListener.ClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return orderPartBeans == null ? 0 : orderPartBeans.size();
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
