/*
 * Shows one row per user group with its name and id, and forwards taps on each row's three icons
 * to one listener as the clicked view plus the row position. setData replaces the list and
 * redraws. The listener must be set before rows are bound, because onBindViewHolder wires the
 * clicks and fills the text only when a listener exists. The activity chooses the action by
 * comparing the clicked view's id.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.systemsetting.entity.GroupEntity;

import java.util.List;

public class UserGroupAdapter extends RecyclerView.Adapter<UserGroupAdapter.ViewHolder> {

    /**
     * Set by setData; getItemCount is 0 until setData supplies a list, so no row is inflated
     * before this is set.
     */
    private Context context;
    private List<GroupEntity.DataBeanX.DataBean> mDatas;

    public void setData(Context context, List<GroupEntity.DataBeanX.DataBean> mData) {
        this.context = context;
        // Keeps the caller's list object itself, so a position reported back indexes that same
        // list.
        this.mDatas = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.user_group_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Click wiring and row text are both applied only inside this check; UserGroupActivity
        // registers its listener before calling setData.
        if (singleClickListener != null) {
            holder.name_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the tap happens, not captured at bind time,
                    // so it reports the row's current place in the layout.
                    singleClickListener.SingleClickListener(holder.name_group, holder.getLayoutPosition());
                }
            });
            holder.jurisdiction_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    singleClickListener.SingleClickListener(holder.jurisdiction_group, holder.getLayoutPosition());
                }
            });
            holder.delete_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    singleClickListener.SingleClickListener(holder.delete_group, holder.getLayoutPosition());
                }
            });
            holder.username_ugi.setText(mDatas.get(position).getName());
            // The id is shown as text, e.g. 12 becomes "12".
            holder.id_ugi.setText("" + mDatas.get(position).getId());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView username_ugi, id_ugi;
        ImageView name_group,jurisdiction_group,delete_group;

        public ViewHolder(View itemView) {
            super(itemView);
            username_ugi=itemView.findViewById(R.id.username_ugi);
            id_ugi=itemView.findViewById(R.id.id_ugi);
            name_group=itemView.findViewById(R.id.name_group);
            jurisdiction_group=itemView.findViewById(R.id.jurisdiction_group);
            delete_group=itemView.findViewById(R.id.delete_group);
        }
    }

    public void setSingleClickListener(UserGroupAdapter.SingleClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }

    private UserGroupAdapter.SingleClickListener singleClickListener;

    public interface SingleClickListener {
        void SingleClickListener(View view, int position);
    }
}
