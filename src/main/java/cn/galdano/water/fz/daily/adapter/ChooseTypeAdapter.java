/*
 * A RecyclerView adapter that shows one TextView per DataBean name and handles clicks in one of
 * two modes chosen by type. Mode 1 is single choice: a click reports the row, marks only that bean
 * as chosen and rebinds everything so that the chosen row takes the outlined background and
 * colour55 text. Mode 2 flips the clicked bean's chosen flag and then reports it. setDatas must
 * run before any view is created, because inflation uses the stored context.
 */
package cn.galdano.water.fz.daily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.daily.entity.DailyAffairInfo;

import java.util.List;

public class ChooseTypeAdapter extends RecyclerView.Adapter<ChooseTypeAdapter.ViewHolder> {
    private Context context;

    private int type;

    private OnClickListener onClickListener;

    /**
     * The list is kept by reference, so the choose flags written on click land in the caller's
     * beans.
     */
    public void setDatas(Context context, List<DailyAffairInfo.DataBeanX.DataBean> choosePatrolerEntiries, int type) {
        this.context = context;
        this.choosePatrolerEntiries = choosePatrolerEntiries;
        this.type = type;
        notifyDataSetChanged();
    }

    private List<DailyAffairInfo.DataBeanX.DataBean> choosePatrolerEntiries;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        switch (type) {
            // In single-choice mode a click changes nothing while no listener is set.
            case 1://单选
                holder.name.setBackground(choosePatrolerEntiries.get(position).isChoose() ? context.getResources().getDrawable(R.drawable.shape_rect_line) : context.getResources().getDrawable(R.drawable.shape_rect_solid));
                holder.name.setTextColor(choosePatrolerEntiries.get(position).isChoose() ? context.getResources().getColor(R.color.color55) : context.getResources().getColor(R.color.color56));
                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.clickListener(position, holder.name, type);
                            // The listener runs before the flags are reset, so during the callback
                            // it still sees the previous selection.
                            for (int i = 0; i < choosePatrolerEntiries.size(); i++) {
                                if (i == position) {
                                    choosePatrolerEntiries.get(i).setChoose(true);
                                } else {
                                    choosePatrolerEntiries.get(i).setChoose(false);
                                }
                            }
                            // A full rebind is needed here because the previously chosen row also
                            // has to lose its outlined background.
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 2://点击切换选中状态
                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            // No rebind follows the toggle in this mode, so the background and
                            // text colour from mode 1 are never applied here.
                            choosePatrolerEntiries.get(position).setChoose(!choosePatrolerEntiries.get(position).isChoose());
                            onClickListener.clickListener(position, holder.name, type);
                        }
                    }
                });
                break;
            // For any other type the rows only show their names and react to no clicks.
            default:
                break;
        }


        holder.name.setText(choosePatrolerEntiries.get(position).getName());

    }

    @Override
    public int getItemCount() {
        // A null list, for example before setDatas, yields an empty list instead of an exception.
        return choosePatrolerEntiries == null ? 0 : choosePatrolerEntiries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public interface OnClickListener {
        void clickListener(int position, TextView textView, int type);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
