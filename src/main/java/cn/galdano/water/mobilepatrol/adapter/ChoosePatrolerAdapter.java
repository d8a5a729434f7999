/*
 * Shows UsersPatrolEntity entries as tappable name tiles, reusing the item_device_adapter row
 * layout, with each tile styled from the entry's isChoose flag. setDatas stores the context and
 * the caller's own list and refreshes the whole view, so flags flipped by taps are seen by whoever
 * owns the list. After a tap, only the flag changes inside the adapter. The listener receives the
 * position and the tile's TextView and must restyle the tile or request a rebind.
 */
package cn.galdano.water.mobilepatrol.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.UsersPatrolEntity;

import java.util.List;

public class ChoosePatrolerAdapter extends RecyclerView.Adapter<ChoosePatrolerAdapter.ViewHolder> {
    private Context context;
    private List<UsersPatrolEntity> choosePatrolerEntiries;
    private OnClickListener onClickListener;
    public void setDatas(Context context, List<UsersPatrolEntity> choosePatroler) {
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
        // Selection state is read fresh on every bind, so notifyItemChanged after a toggle redraws
        // the tile in its new style.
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
                // The flag is toggled only when a listener is set, and before the listener runs,
                // so the listener already sees the new value.
                if (onClickListener!=null){
                    choosePatrolerEntiries.get(position).setChoose(!choosePatrolerEntiries.get(position).isChoose());
                    onClickListener.clickListener(position,holder.name);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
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
        void clickListener(int position, TextView tv);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
