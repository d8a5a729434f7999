/*
 * A RecyclerView adapter that lists task reports with their message type, creation time and a
 * coloured status label. Each bind stores the row's adapter position in the item view's tag, and
 * the click listener, made once per view holder, reads that tag to report which row was tapped.
 * The caller supplies the list through setDatas, and a null list counts as empty.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.TaskInfo;

import java.util.List;

public class PatrolReportAdapter extends RecyclerView.Adapter<PatrolReportAdapter.ViewHolder> {

    private List<TaskInfo> datas;
    private Context context;
    private OnClickListener onClickListener;

    public PatrolReportAdapter(Context context){
        this.context=context;
    }

    public List<TaskInfo> getDatas() {
        return datas;
    }

    /**
     * No notify call happens here, so the caller must refresh the adapter after swapping the list.
     */
    public void setDatas(List<TaskInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_task_report,parent,false);
        // Made once per created view rather than per bind; the position is read from the tag at
        // click time, so recycled views report their current row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClickListener != null){
                    // The tag is the Integer stored in onBindViewHolder, unboxed here.
                    int pos = (int) v.getTag();
                    onClickListener.clickListener(pos);
                }
            }
        });
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The tag changes only on rebind, so after the list changes the adapter must be notified
        // for clicks to map to the new positions.
        holder.itemView.setTag(position);


        TaskInfo info=datas.get(position);

        holder.name_tv.setText(info.getMessage_type());
        holder.time_tv.setText(info.getCreatetime());

        // Status 5 is handled, 0 refused, 1 not accepted, 2 accepted, 3 work order created and 4
        // in progress. Only 0 and 1 get the nodeal background. Any other value sets neither text
        // nor background here.
        if(info.getStatus()==5){
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_deal));
            holder.status_iv.setText("已处理");
        }else if(info.getStatus()==0){
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_nodeal));
            holder.status_iv.setText("拒绝受理");
        }else if(info.getStatus()==1){
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_nodeal));
            holder.status_iv.setText("未受理");
        }else if(info.getStatus()==3){
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_deal));
            holder.status_iv.setText("已生成工单");
        }else if(info.getStatus()==4){
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_deal));
            holder.status_iv.setText("处理中");
        }else if(info.getStatus()==2){
            holder.status_iv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_deal));
            holder.status_iv.setText("已受理");
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView name_tv;
        TextView time_tv;
        TextView status_iv;


        ViewHolder(View view){
            super(view);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            status_iv = (TextView) view.findViewById(R.id.status_iv);

        }
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void clickListener(int position);
    }
}
