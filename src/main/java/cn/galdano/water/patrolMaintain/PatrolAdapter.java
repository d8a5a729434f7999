/*
 * Feeds a list view with one name per row, taken either from a list of PatrolInfo or from a list
 * of RepairInfo. Whichever setter ran last picks the list through isPatrol, which getCount and
 * getView both read, so counts and rows come from the same list.
 */
package cn.galdano.water.patrolMaintain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.ArrayList;
import java.util.List;

public class PatrolAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private List<RepairInfo> repairInfoList = new ArrayList<>();

    private List<PatrolInfo> patrolInfoList = new ArrayList<>();

    private boolean isPatrol;

    public PatrolAdapter(Context context){

        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list as given and does not notify the view, so the caller must refresh
     * it. Before any setter runs, isPatrol is false and the empty repair list gives a count of 0.
     */
    public void setRepairInfoData(List<RepairInfo> data){
        this.repairInfoList = data;
        isPatrol = false;
    }

    public void setPatrolInfoData(List<PatrolInfo> data){
        this.patrolInfoList = data;
        isPatrol = true;
    }

    @Override
    public int getCount() {
        return isPatrol ? patrolInfoList.size() : repairInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Rows are inflated once and then recycled; the ViewHolder caches the name TextView in
            // the row's tag, so findViewById runs only for new rows.
            convertView = mInflater.inflate(R.layout.patrol_list_item_order, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(isPatrol) {
            // Patrol rows show the name of the nested patrol order, not a field of PatrolInfo
            // itself.
            PatrolInfo repairInfo = patrolInfoList.get(position);
            viewHolder.name.setText(repairInfo.getPatrolOrder().getName());
        }else{
            RepairInfo repairInfo = repairInfoList.get(position);
            viewHolder.name.setText(repairInfo.getName());
        }
        return convertView;
    }

    class ViewHolder {
        public TextView name;
    }

}
