/*
 * Lists RiverInfo2 items as selectable text tiles in a RecyclerView, styling each by its isChoose
 * flag. setDatas must supply the context and the list before any view is built. The adapter works
 * on the caller's list itself, so flag changes made here are visible to the caller. A tap flips
 * the item's flag and reports the position and TextView to the listener. The adapter does not
 * rebind, so restyling after a tap is left to the listener.
 */
package cn.galdano.water.mobilepatrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.entity.RiverInfo2;

import java.util.List;

public class ChooseDeviceAdapter extends RecyclerView.Adapter<ChooseDeviceAdapter.ViewHolder> {
    private Context context;
    private List<RiverInfo2> choosePatrolerEntiries;
    private OnClickListener onClickListener;
    public void setDatas(Context context, List<RiverInfo2> choosePatroler) {
        this.context=context;
        this.choosePatrolerEntiries=choosePatroler;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(choosePatrolerEntiries.get(position).getName());
        // Chosen items get the line-border drawable with color55 text, and others get the solid
        // drawable with color56 text.
        if (choosePatrolerEntiries.get(position).isChoose()){
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
            holder.name.setTextColor(context.getResources().getColor(R.color.color55));
        }else {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
            holder.name.setTextColor(context.getResources().getColor(R.color.color56));
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing and does not even toggle the
                // flag; for example, an item with isChoose false stays false.
                if (onClickListener!=null){
                    choosePatrolerEntiries.get(position).setChoose(!choosePatrolerEntiries.get(position).isChoose());
                    onClickListener.clickListener(position,holder.name);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDatas, shows nothing, so onCreateViewHolder never
        // runs without a context.
        return choosePatrolerEntiries==null?0:choosePatrolerEntiries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
        }

    }
    public interface OnClickListener{
        void clickListener(int position,TextView tv);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
