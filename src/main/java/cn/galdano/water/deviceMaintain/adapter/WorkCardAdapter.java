/*
 * Binds a list of work-card entries to RecyclerView rows, showing each entry's read marker, name,
 * service date, serving unit, contact and status icon, and reports row taps to a listener.
 * setDatas must be called before rows are created, since it supplies both the list and the Context
 * used to inflate each row. getItemCount returns 0 until then. A tap passes the row position and
 * that entry's status code to the OnClickListener set through setOnClickListener.
 */
package cn.galdano.water.deviceMaintain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.entity.WorkCardNewInfo;

import java.util.List;

public class WorkCardAdapter extends RecyclerView.Adapter<WorkCardAdapter.ViewHolder> {
    private Context context;
    private List<WorkCardNewInfo.DataBeanX.DataBean> datas;
    private OnClickListener onClickListener;

    /**
     * Replaces the list and the inflating Context together, then redraws every row. A null list
     * makes the adapter report zero items.
     */
    public void setDatas(Context context, List<WorkCardNewInfo.DataBeanX.DataBean> datas) {
        this.context=context;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public WorkCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, because RecyclerView attaches the row
        // itself; the Context comes from setDatas.
        View view = LayoutInflater.from(context).inflate(R.layout.device_repair_item_fz, parent, false);
        return new WorkCardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkCardAdapter.ViewHolder holder, final int position) {
        // Both branches set an image, so a recycled row never keeps the marker of the entry it
        // showed before.
        if (datas.get(position).isReadYes()){
            holder.seen_iv.setImageResource(R.drawable.seen);
        }else {
            holder.seen_iv.setImageResource(R.drawable.no_seen);
        }
        // The name is trimmed only when it is non-empty; an empty or null name clears the text so
        // a reused row shows nothing from its previous entry.
        if (!TextUtils.isEmpty(datas.get(position).getName())) {
            holder.name_tv.setText(datas.get(position).getName().trim());
        } else {
            holder.name_tv.setText("");
        }
        holder.time_tv.setText(datas.get(position).getServiceDate());

        if (TextUtils.isEmpty(datas.get(position).getServeUnit())) {
            holder.ServeUnit_tv.setVisibility(View.GONE);
        } else {
            holder.ServeUnit_tv.setVisibility(View.VISIBLE);
            holder.ServeUnit_tv.setText(datas.get(position).getServeUnit());
        }
        // The contact line is hidden only when both name and phone are empty; otherwise both are
        // joined with a slash, e.g. name A and phone 123 show as A/123.
        if (TextUtils.isEmpty(datas.get(position).getChargeName())&&TextUtils.isEmpty(datas.get(position).getChargePhone())){
            holder.ChargeName_tv.setVisibility(View.GONE);
        }else{
            holder.ChargeName_tv.setVisibility(View.VISIBLE);
            holder.ChargeName_tv.setText(datas.get(position).getChargeName()+"/"+datas.get(position).getChargePhone());
        }


        // Status codes 1 to 6 each select their own drawable; any other code sets no image.
        switch (datas.get(position).getStatus()) {
            case 1:
                holder.status_iv.setImageResource(R.drawable.no_accept);
                break;
            case 2:
                holder.status_iv.setImageResource(R.drawable.had_accept);
                break;
            case 3:
                holder.status_iv.setImageResource(R.drawable.no_done);
                break;
            case 4:
                holder.status_iv.setImageResource(R.drawable.had_done);
                break;
            case 5:
                holder.status_iv.setImageResource(R.drawable.no_check);
                break;
            case 6:
                holder.status_iv.setImageResource(R.drawable.had_check);
                break;
        }
        // The click handler captures the position from this bind and reads the entry's status at
        // tap time.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClickListener(position,datas.get(position).getStatus());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can lay out before setDatas has run.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Holds the row's child views, looked up once per inflated row instead of on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name_tv, time_tv,ServeUnit_tv,ChargeName_tv;
        private ImageView status_iv,seen_iv;
        private LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            time_tv = view.findViewById(R.id.time_tv);
            ServeUnit_tv = view.findViewById(R.id.ServeUnit_tv);
            ChargeName_tv = view.findViewById(R.id.ChargeName_tv);
            status_iv = view.findViewById(R.id.status_iv);
            seen_iv = view.findViewById(R.id.seen_iv);
            ll = view.findViewById(R.id.ll);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Row-tap callback that receives the adapter position and the entry's status code.
     */
    public interface OnClickListener {
        void onClickListener(int position,int status);
    }
}
