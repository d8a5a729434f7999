/*
 * Shows patrol users as tappable name tags, each styled by the user's choose flag, and lets a tap
 * flip that flag. setDatas stores the context and the list and triggers a full rebind. A tap
 * toggles the flag only when a click listener is set, then gives the listener the position and the
 * tapped TextView so it can restyle the tag. The adapter itself does not rebind the row after a
 * tap.
 */
package cn.galdano.water.function.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.function.entity.UsersPatrolEntity;

import java.util.List;

public class ChoosePatrolerAdapter extends RecyclerView.Adapter<ChoosePatrolerAdapter.ViewHolder> {
    private List<UsersPatrolEntity> choosePatrolerEntiries;
    private Context context;
    private OnClickListener onClickListener;

    /**
     * The list is held by reference, so the choose flags flipped by taps end up in the caller's
     * own UsersPatrolEntity objects.
     */
    public void setDatas(Context context, List<UsersPatrolEntity> choosePatrolerEntiries) {
        this.context = context;
        this.choosePatrolerEntiries = choosePatrolerEntiries;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Binding sets the text and the look of the item's choose flag, so a recycled row keeps no
        // earlier item's look. A tap restyles the row through the click listener, which receives
        // the TextView.
        holder.name.setText(choosePatrolerEntiries.get(position).getName());
        // A later rebind restyles the row from the flag alone, so after scrolling back the row
        // shows the flag's style regardless of what the listener set on tap.
        if (choosePatrolerEntiries.get(position).isChoose()) {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_line));
            holder.name.setTextColor(context.getResources().getColor(R.color.color55));
        } else {
            holder.name.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_solid));
            holder.name.setTextColor(context.getResources().getColor(R.color.color56));
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap neither flips the flag nor changes the look.
                if (onClickListener != null) {
                    // The flag is flipped before the callback, so the listener reads the new
                    // value; a user that was not chosen is reported as chosen.
                    choosePatrolerEntiries.get(position).setChoose(!choosePatrolerEntiries.get(position).isChoose());
                    onClickListener.clickListener(position, holder.name);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return choosePatrolerEntiries == null ? 0 : choosePatrolerEntiries.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position, TextView tv);
    }
}
