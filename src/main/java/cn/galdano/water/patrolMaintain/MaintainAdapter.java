/*
 * Adapts a plan list to list rows showing each plan's name and status label, reusing recycled row
 * views through a ViewHolder stored as the view tag. It keeps the caller's list reference itself,
 * so MaintainFragment's clear and addAll show up after notifyDataSetChanged.
 */
package cn.galdano.water.patrolMaintain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;

import java.util.List;

public class MaintainAdapter extends BaseAdapter{
    private List<Plan> plans;
    private LayoutInflater inflater;

    MaintainAdapter(Context context, List<Plan> plans){
        inflater = LayoutInflater.from(context);
        this.plans = plans;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    /**
     * No item or id is exposed; callers such as MaintainFragment index their own list by position
     * instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_order, parent, false);
            holder.name = (TextView)convertView.findViewById(R.id.name);
            holder.status = (TextView)convertView.findViewById(R.id.status);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.name.setText(plans.get(position).getName());
        // The status label is looked up in Constant.plan_status_map by the plan's numeric status
        // code.
        holder.status.setText("状态:" + Constant.plan_status_map.get(plans.get(position).getStatus()));
        return convertView;
    }

    class ViewHolder{
        public TextView name;
        public TextView status;
    }
}
