/*
 * Shows collected entries from a CollectInfo as rows, each with a time, a name and a checkbox.
 * setDatas supplies the context, the data and whether checkboxes are visible, then redraws every
 * row. Rows read their entry by position from datas.getData().getData(). Three kinds of user
 * action are reported by position to three listeners set through the setters: a checkbox tap, a
 * long press on the row, and a tap on the inner layout. A checkbox tap also flips the entry's
 * collect flag. All three listeners must be set before rows can be touched, because each one is
 * called directly.
 */
package cn.galdano.water.fileManager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.CollectInfo;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {

    private Context context;
    /**
     * The rows come from the nested list datas.getData().getData(). While this field is null the
     * adapter reports zero rows.
     */
    private CollectInfo datas;
    /**
     * Applies to every row at once; setDatas is the only place it changes.
     */
    private boolean isShowing;
    private OnClickListener onClickListener;
    private OnClickListener2 onClickListener2;
    private OnLongClickListener onLongClickListener;


    /**
     * Also provides the context that onCreateViewHolder inflates with. No rows exist before this
     * call, because getItemCount returns 0 while datas is null.
     */
    public void setDatas(Context context, CollectInfo datas, boolean isShowing) {
        this.context = context;
        this.datas = datas;
        this.isShowing = isShowing;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false uses its layout params without attaching the view;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.time.setText(datas.getData().getData().get(position).getCollectTime());
        holder.name.setText(datas.getData().getData().get(position).getName());

        // The tick is reset from the entity on every bind. Without this, a reused holder would
        // still show the tick of the entry it displayed before.
        holder.choose_cb.setChecked(datas.getData().getData().get(position).isCollect());
        if (isShowing){
            holder.choose_cb.setVisibility(View.VISIBLE);
        } else {
            holder.choose_cb.setVisibility(View.GONE);
        }

        // The position is captured at bind time. If rows move without a rebind, the click reports
        // the old index.
        holder.choose_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flag flips, so it sees the old collect value. For
                // example, an unticked entry is reported while its flag is still false.
                onClickListener.clickListener(position);
                datas.getData().getData().get(position).setCollect(!datas.getData().getData().get(position).isCollect());
            }
        });

        holder.item_collect_rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongClickListener.longClickListener(position);
                // Returning true consumes the long press, so it is not also handled as a normal
                // click.
                return true;
            }
        });

        holder.mag_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener2.clickListener2(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no data the list is empty; otherwise the count is the size of the inner list.
        return datas == null ? 0 : datas.getData().getData().size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickListener2(OnClickListener2 onClickListener2) {
        this.onClickListener2 = onClickListener2;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView time;
        private CheckBox choose_cb;
        private RelativeLayout item_collect_rl;
        private LinearLayout mag_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            choose_cb = itemView.findViewById(R.id.choose_cb);
            item_collect_rl = itemView.findViewById(R.id.item_collect_rl);
            mag_ll = itemView.findViewById(R.id.mag_ll);
        }
    }

    public interface OnClickListener{
        void clickListener(int position);
    }

    public interface OnClickListener2{
        void clickListener2(int position);
    }

    public interface OnLongClickListener{
        void longClickListener(int position);
    }
}
