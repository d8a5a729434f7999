/*
 * Fills a RecyclerView with one row per OrderDesc, showing its name, submitter, code, creation
 * time, task source and a progress action label. setDatas swaps in the list and rebinds every row.
 * onBindViewHolder reads the item at the bound position and asks ContentUtils.setUsernameSz for
 * the submitter's name, which is filled in when the callback returns. The adapter-wide `opened`
 * index decides which single row shows its hidden area; the arrow click updates that index and
 * rebinds the affected rows. A tap anywhere on a row passes the position stored in the row's tag
 * to the registered OnClickListener.
 */
package cn.galdano.water.sz.home.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.facilityoperation.entity.OrderDesc;
import cn.galdano.water.util.ContentUtils;

import java.util.List;

public class RecentlyOrderAdapter extends RecyclerView.Adapter<RecentlyOrderAdapter.ViewHolder> {
    /**
     * The list is stored as given, not copied. It is null until setDatas is called, and
     * getItemCount reports that as zero rows.
     */
    private List<OrderDesc> datas;

    public List<OrderDesc> getDatas() {
        return datas;
    }

    /**
     * Every row is rebound, but `opened` keeps its old index, so after a swap the row at that
     * position in the new list opens expanded.
     */
    public void setDatas(List<OrderDesc> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView postman_tv;
        TextView task_type_tv;
        TextView status_tv;
        TextView code_tv;
        TextView time_tv;
        LinearLayout layout_hideArea;
        ImageView arrow;

        /**
         * Views are looked up once per inflated row and reused across every bind of this holder.
         */
        ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            postman_tv = view.findViewById(R.id.postman_tv);
            task_type_tv = view.findViewById(R.id.task_type_tv);
            status_tv = view.findViewById(R.id.status_tv);
            code_tv = view.findViewById(R.id.code_tv);
            time_tv = view.findViewById(R.id.time_tv);
            layout_hideArea = view.findViewById(R.id.layout_hideArea);
            arrow = view.findViewById(R.id.arrow);
        }
    }

    private Context context;
    public static final String TAG = "RecentlyOrderAdapter";

    public RecentlyOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recently_order_list, parent, false);
        // The listener is attached once, when the view is created. It therefore reads the position
        // from the tag that onBindViewHolder writes on each bind, rather than capturing a position
        // of its own.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the tap is ignored.
                if (onClickListener != null) {
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    /**
     * -1 means no row is expanded; otherwise this holds the adapter position of the one expanded
     * row.
     */
    private int opened = -1;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Read back by the row click listener set in onCreateViewHolder.
        holder.itemView.setTag(position);
        OrderDesc orderDesc = datas.get(position);
        holder.name_tv.setText(orderDesc.getName());
        // The submitter line is filled in only when the callback delivers the resolved name, and
        // only if the row still shows this item.
        holder.postman_tv.setTag(R.id.postman_tv, orderDesc);
        ContentUtils.setUsernameSz(orderDesc.getCommit_user_id(), new ContentUtils.callback() {
            @Override
            public void setData(String result) {
                // This is a reference comparison: once the holder is rebound to another OrderDesc
                // the tag changes, and a late result is dropped. Until a result arrives, the view
                // keeps any text from an earlier bind.
                if (holder.postman_tv.getTag(R.id.postman_tv) == orderDesc) {
                    holder.postman_tv.setText(String.format("提交人:%s", result));
                }
            }
        });
        holder.code_tv.setText("运维编号:" + orderDesc.getCode());
        holder.time_tv.setText(orderDesc.getCreatetime());

        // Ids 1 to 7 each select a source label; any other id leaves task_type_tv with the text
        // from an earlier bind of this holder.
        if (orderDesc.getSituation_type_id() == 1) {
            holder.task_type_tv.setText("任务来源:巡检设备");
        } else if (orderDesc.getSituation_type_id() == 2) {
            holder.task_type_tv.setText("任务来源:在线监测设备");
        } else if (orderDesc.getSituation_type_id() == 3) {
            holder.task_type_tv.setText("任务来源:设备上报");
        } else if (orderDesc.getSituation_type_id() == 4) {
            holder.task_type_tv.setText("任务来源:巡检周边");
        } else if (orderDesc.getSituation_type_id() == 5) {
            holder.task_type_tv.setText("任务来源:河长制");
        } else if (orderDesc.getSituation_type_id() == 6) {
            holder.task_type_tv.setText("任务来源:周边上报");
        } else if (orderDesc.getSituation_type_id() == 7) {
            holder.task_type_tv.setText("任务来源:投诉举报");
        }

        // Progress values 2, 3 and 5 set status_tv's text; any other value hides it.
        if (orderDesc.getProgress() == 2) {
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("接单");
        } else if (orderDesc.getProgress() == 3) {
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("处理");
        } else if (orderDesc.getProgress() == 5) {
            holder.status_tv.setVisibility(View.VISIBLE);
            holder.status_tv.setText("详情");
        } else {
            holder.status_tv.setVisibility(View.GONE);
        }

        // notifyItemChanged from the arrow click reruns this method, and this is where the
        // expanded or collapsed look is actually applied.
        if (position == opened) {
            holder.layout_hideArea.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(R.drawable.detail_up);
        } else {
            holder.layout_hideArea.setVisibility(View.GONE);
            holder.arrow.setImageResource(R.drawable.detail_down);
        }

        // Only one item is expanded at a time; tapping the open one collapses it
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `position` is the value captured at bind time. Example: with row 2 open, tapping
                // row 5's arrow sets opened to 5 and rebinds row 2 (now collapsed) and row 5 (now
                // expanded).
                if (opened == position) {
                    opened = -1;
                    notifyItemChanged(position);
                } else {
                    int temp = opened;
                    opened = position;
                    notifyItemChanged(temp);
                    notifyItemChanged(opened);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for an item before
        // setDatas.
        return datas == null ? 0 : datas.size();
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the position that was bound into the tapped row.
     */
    public interface OnClickListener {
        void clickListener(int position);
    }
}
