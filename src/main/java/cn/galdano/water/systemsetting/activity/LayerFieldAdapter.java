/*
 * Binds a list of FieldEntity records to rows that show two names and yes/no texts for the edit
 * and search flags, with alternating row backgrounds. The caller supplies the context and the list
 * through setData, and this must happen before rows are created because inflation uses the stored
 * context. A tap on a row's edit icon goes to a caller-supplied listener, along with that row's
 * text views, its four ViewStubs and its current position, so the editing itself is left to the
 * listener.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.systemsetting.entity.FieldEntity;

import java.util.List;

public class LayerFieldAdapter extends RecyclerView.Adapter<LayerFieldAdapter.ViewHolder> {
    public static final String TAG = "LayerFieldAdapter";
    private List<FieldEntity> mDatas;
    private Context context;
    private SingleClickListener singleClickListener;

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every visible row. A null
     * list shows zero rows.
     */
    public void setData(Context context, List<FieldEntity> data) {
        this.context = context;
        this.mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layer_data_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // String concatenation turns a null basename or name into the text "null" instead of
        // failing.
        holder.name_ld.setText("" + mDatas.get(position).getBasename());
        holder.name_field_ld.setText(mDatas.get(position).getName() + "");
        // Only the exact string "false" shows 否. Any other value, such as "False" or "0", shows 是,
        // and a null flag throws NullPointerException here.
        if (mDatas.get(position).getIsEdit().equals("false")) {
            holder.isedit_ld.setText("否");
        } else {
            holder.isedit_ld.setText("是");

        }
        if (mDatas.get(position).getIsSearch().equals("false")) {
            holder.isquery_ld.setText("否");
        } else {
            holder.isquery_ld.setText("是");
        }

        // Even positions get white and odd ones get honeydew, so position 0 is white and position
        // 1 is honeydew.
        if (position % 2 == 0) {
            holder.user_management_ly.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.user_management_ly.setBackgroundColor(context.getResources().getColor(R.color.honeydew));
        }


        // The click listener is attached only if a listener is already set at bind time. Setting
        // one later reaches a row only when that row is bound again.
        if (singleClickListener != null) {
            holder.edit_ld.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the position is where the row
                    // sits then, not where it was when bound. edit_ld is passed both as the
                    // clicked view and as the edit_ld argument.
                    singleClickListener.SingleClickListener(holder.edit_ld, holder.viewstub_ld,holder.viewstub_field_ld,
                            holder.viewstub_isquery_ld,holder.viewstub_isedit_ld,holder.edit_ld,holder.name_field_ld,
                            holder.isquery_ld,holder.isedit_ld,holder.getLayoutPosition());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setSingleClickListener(SingleClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }

    /**
     * The implementer gets the row's edit icon, four ViewStubs, three text views and position, so
     * it can change that row's views in place.
     */
    public interface SingleClickListener {
        void SingleClickListener(View view,ViewStub vs,ViewStub vs_field,ViewStub vs_isquery,
                                 ViewStub vs_isedit,ImageView edit_ld,TextView name_field_ld,
                                 TextView isquery_ld,TextView isedit_ld, int postion);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_ld;
        TextView name_field_ld;
        TextView isquery_ld;
        TextView isedit_ld;
        ImageView edit_ld;
        ViewStub viewstub_ld;
        ViewStub viewstub_field_ld;
        ViewStub viewstub_isquery_ld;
        ViewStub viewstub_isedit_ld;
        LinearLayout ld_ly;
        LinearLayout user_management_ly;

        /**
         * Each view is looked up once per inflated row and reused on every rebind of that holder.
         */
        public ViewHolder(View view) {
            super(view);
            name_ld = (TextView) view.findViewById(R.id.name_ld);
            name_field_ld = (TextView) view.findViewById(R.id.name_field_ld);
            isquery_ld = (TextView) view.findViewById(R.id.isquery_ld);
            isedit_ld = (TextView) view.findViewById(R.id.isedit_ld);
            edit_ld = (ImageView) view.findViewById(R.id.edit_ld);
            viewstub_ld = (ViewStub) view.findViewById(R.id.viewstub_ld);
            viewstub_field_ld = (ViewStub) view.findViewById(R.id.viewstub_field_ld);
            viewstub_isquery_ld = (ViewStub) view.findViewById(R.id.viewstub_isquery_ld);
            viewstub_isedit_ld = (ViewStub) view.findViewById(R.id.viewstub_isedit_ld);
            ld_ly = (LinearLayout) view.findViewById(R.id.ld_ly);
            user_management_ly = (LinearLayout) view.findViewById(R.id.user_management_ly);


        }
    }


}
