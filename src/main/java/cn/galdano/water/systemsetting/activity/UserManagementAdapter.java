/*
 * Shows user records as RecyclerView rows and reports taps on each row's four action icons to one
 * listener. setData stores the context and list and redraws. onCreateViewHolder inflates each row
 * with that context, and onBindViewHolder fills in name, email, disabled flag, creation time and
 * one coloured label per group. getItemCount returns 0 until a list is set, so no row is created
 * or bound before setData.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.systemsetting.entity.UserManagementEneity;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class UserManagementAdapter extends RecyclerView.Adapter<UserManagementAdapter.ViewHolder> {
    private static final String TAG = "UserManagementActivity";
    private Context context;
    /**
     * Scratch field reused for each group label's background in onBindViewHolder; after a bind it
     * holds the last background chosen.
     */
    Drawable drawable;
    private List<UserManagementEneity.DataBeanX.DataBean> mDatas;
    private SingleClickListener singleClickListener;
    /**
     * Receives the tapped icon view and the row's layout position; callers tell the four actions
     * apart by which view is passed.
     */
    public interface SingleClickListener {
        void SingleClickListener(View view, int position);
    }
    /**
     * Keeps the given list and redraws every row. It also supplies the context that inflation and
     * label creation need, so it must run before any row is laid out.
     */
    public void setData(Context context, List<UserManagementEneity.DataBeanX.DataBean> dataBeans) {
        this.context = context;
        this.mDatas = dataBeans;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_management_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Click handlers are attached only when a listener is already set at bind time; rows bound
        // earlier get none until they are bound again.
        if (singleClickListener != null) {
            holder.edit_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not captured from the bind
                    // argument, so it follows rows that moved after binding.
                    singleClickListener.SingleClickListener(holder.edit_user, holder.getLayoutPosition());
                }
            });
            holder.jurisdiction_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    singleClickListener.SingleClickListener(holder.jurisdiction_user, holder.getLayoutPosition());
                }
            });
            holder.group_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    singleClickListener.SingleClickListener(holder.group_user, holder.getLayoutPosition());
                }
            });
            holder.enable_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    singleClickListener.SingleClickListener(holder.enable_user, holder.getLayoutPosition());
                }
            });
        }
        // Concatenating with an empty string turns a null value into the text "null" rather than
        // throwing.
        holder.username_umi.setText(mDatas.get(position).getUsername() + "");
        holder.email_umi.setText(mDatas.get(position).getEmail() + "");
        // The column shows "否" when isDisabled() is false and "是" when it is true.
        if (mDatas.get(position).isDisabled() == false) {
            holder.valid_umi.setText("否");
        } else {
            holder.valid_umi.setText("是");
        }
        holder.addtime_umi.setText(mDatas.get(position).getCreate_time() + "");
        LogUtils.debug(TAG, "位置:" + holder.getAdapterPosition());
        // Recycled holders still carry the previous row's labels, so they are removed before the
        // new ones are added.
        holder.usergroup_umi.removeAllViews();
        for (int i = 0; i < mDatas.get(position).getGroups().size(); i++) {
            TextView textView = new TextView(context);
            // Index 0 gets the first shape, odd indexes the second and other even indexes the
            // third. For example, four groups get shapes 1, 2, 3, 2.
            if (i == 0) {
                drawable = context.getResources().getDrawable(R.drawable.shape_user_management);
            } else {
                if (i % 2 == 1) {
                    drawable = context.getResources().getDrawable(R.drawable.shape_user_management2);
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.shape_user_management3);
                }

            }
            textView.setBackground(drawable);
            textView.setGravity(Gravity.CENTER);
            textView.setText(mDatas.get(position).getGroups().get(i).getName());
            holder.usergroup_umi.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Looks up every row view once at creation so that binding reuses the references. The
     * user_management_ly reference is stored but not read in this adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView username_umi, email_umi, valid_umi, addtime_umi;
        private LinearLayout usergroup_umi;
        private LinearLayout user_management_ly;
        private ImageView edit_user, jurisdiction_user, group_user, enable_user;

        public ViewHolder(View itemView) {
            super(itemView);
            this.username_umi = itemView.findViewById(R.id.username_umi);
            this.email_umi = itemView.findViewById(R.id.email_umi);
            this.valid_umi = itemView.findViewById(R.id.valid_umi);
            this.addtime_umi = itemView.findViewById(R.id.addtime_umi);
            this.usergroup_umi = itemView.findViewById(R.id.usergroup_umi);
            this.user_management_ly = itemView.findViewById(R.id.user_management_ly);
            this.edit_user = itemView.findViewById(R.id.edit_user);
            this.jurisdiction_user = itemView.findViewById(R.id.jurisdiction_user);
            this.group_user = itemView.findViewById(R.id.group_user);
            this.enable_user = itemView.findViewById(R.id.enable_user);
        }
    }
    public void setSingleClickListener(SingleClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }
}
