/*
 * Binds a list of OrderDesc records into RecyclerView rows that show name, submitter, code, time,
 * task source and an action label, plus an expandable area. A row click reports the adapter
 * position, read back from the tag stored on the item view during binding, to the registered
 * OnClickListener. The opened field holds the one expanded position shared by all rows; tapping a
 * row's arrow changes it and rebinds the affected rows. The submitter name arrives through a
 * ContentUtils callback after binding, so the bound item is tagged on the view to reject late
 * results.
 */
package cn.galdano.water.home.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.facilityoperation.entity.OrderDesc;
import cn.galdano.water.util.ContentUtils;

import java.util.List;

public class RecentlyOrderAdapter extends RecyclerView.Adapter<RecentlyOrderAdapter.ViewHolder> {
    public static final String TAG = "RecentlyOrderAdapter";

    private Context                   context;
    private List<OrderDesc>           datas;
    /**
     * Position of the single expanded row, or -1 when none is expanded; each new value replaces
     * the old one, so at most one row is open.
     */
    private int opened = -1;
    private OnClickListener onClickListener;

    public RecentlyOrderAdapter(Context context){
        this.context = context;
    }

    public List<OrderDesc> getDatas(){
        return datas;
    }

    public void setDatas(List<OrderDesc> datas){
        // Replaces the list reference and redraws every row; opened is not reset, so an expanded
        // position carries over to the new list.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View           view   = LayoutInflater.from(context).inflate(R.layout.item_recently_order_list, parent, false);
        // The listener is attached once per created view; because it reads the position from the
        // tag, a recycled view reports the row it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Integer cast relies on onBindViewHolder having stored the position tag
                // before any click can arrive.
                if (onClickListener!=null)onClickListener.clickListener((Integer) v.getTag());
            }
        });
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position){

        // Stored so the click listener from onCreateViewHolder can report this row's position.
        holder.itemView.setTag(position);
        OrderDesc orderDesc = datas.get(position);
        holder.name_tv.setText(orderDesc.getName());
        //根据userId获取到提交人
        // The view is tagged with its item, so a callback for an earlier item is ignored after the
        // row is rebound.
        holder.postman_tv.setTag(R.id.postman_tv, orderDesc);
        ContentUtils.setUsernameSz(orderDesc.getCommit_user_id(), new ContentUtils.callback() {
            @Override
            public void setData(String data) {
                if (holder.postman_tv.getTag(R.id.postman_tv) == orderDesc) {
                    holder.postman_tv.setText(String.format("提交人:%s",data));
                }
            }
        });
        holder.code_tv.setText("运维编号:"+orderDesc.getCode());
        holder.time_tv.setText(orderDesc.getCreatetime());
        // Ids 1 to 6 each pick a fixed source label; any other id leaves task_type_tv untouched.
        if (orderDesc.getSituation_type_id()==1){
            holder.task_type_tv.setText("任务来源:"+"巡检设备");
        }else if (orderDesc.getSituation_type_id()==2){
            holder.task_type_tv.setText("任务来源:"+"在线监测设备");
        }else if (orderDesc.getSituation_type_id()==3){
            holder.task_type_tv.setText("任务来源:"+"设备上报");
        }else if (orderDesc.getSituation_type_id()==4){
            holder.task_type_tv.setText("任务来源:"+"巡检周边");
        }else if (orderDesc.getSituation_type_id()==5){
            holder.task_type_tv.setText("任务来源:"+"河长制");
        }else if (orderDesc.getSituation_type_id()==6){
            holder.task_type_tv.setText("任务来源:"+"周边上报");
        }

        // Progress values 2, 3 and 5 select the action label; other values hide the label.
        if (orderDesc.getProgress() ==2){
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("接单");
        }else if (orderDesc.getProgress() ==3){
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("处理");
        }else if (orderDesc.getProgress() ==5){
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("详情");
        }else {
            holder.status_tv.setVisibility(View.GONE);
        }

        //展开、收起
        if (position==opened){
            holder.layout_hideArea.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(R.drawable.detail_up);
        }else{
            holder.layout_hideArea.setVisibility(View.GONE);
            holder.arrow.setImageResource(R.drawable.detail_down);
        }
        // A new listener is set on each bind and captures this row's position.
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the arrow of the open row collapses it and rebinds only that row.
                if (opened==position)
                {
                    opened=-1;
                    notifyItemChanged(position);
                }else {
                    // Example: opened is 2 and row 5's arrow is tapped; opened becomes 5, then
                    // rows 2 and 5 rebind, so row 2 collapses and row 5 expands.
                    int oldOpened=opened;
                    opened=position;
                    notifyItemChanged(oldOpened);

                    notifyItemChanged(opened);
                }
            }
        });
    }

    @Override
    public int getItemCount(){
        // A null list counts as empty, so no row is bound before setDatas supplies data.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView postman_tv;
        TextView task_type_tv;
        TextView status_tv;
        TextView code_tv;
        TextView time_tv;

        LinearLayout layout_hideArea;
        ImageView arrow;


        ViewHolder(View itemView) {
            super(itemView);

            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            postman_tv = (TextView) itemView.findViewById(R.id.postman_tv);
            task_type_tv = (TextView) itemView.findViewById(R.id.task_type_tv);
            status_tv = (TextView) itemView.findViewById(R.id.status_tv);
            code_tv = (TextView) itemView.findViewById(R.id.code_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            layout_hideArea = (LinearLayout) itemView.findViewById(R.id.layout_hideArea);
            arrow = (ImageView) itemView.findViewById(R.id.arrow);

        }
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnClickListener{
        void clickListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
