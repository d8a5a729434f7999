/*
 * RecyclerView adapter for a list of pumps grouped by letter. Each row shows a letter header on
 * the first row of its group, an alarm badge and the pump name. Data arrives through setDatas, and
 * row taps go out through the OnClickListener given to setOnClickListener. A header appears only
 * at the first occurrence of a letter anywhere in the list, so rows with the same letter show as
 * one group only if they are adjacent.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;

import java.util.List;

public class PumpAdapter extends RecyclerView.Adapter<PumpAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setDatas is called; getItemCount treats null as an empty list.
     */
    private List<PumpInfo> datas;
    private OnClickListener onClickListener;

    PumpAdapter(Context context) {
        this.context = context;
    }

    public List<PumpInfo> getDatas() {
        return datas;
    }

    /**
     * Does not notify the RecyclerView, so the caller must call notifyDataSetChanged after it.
     */
    public void setDatas(List<PumpInfo> sortModels) {
        this.datas = sortModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pump, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PumpInfo info = datas.get(position);
        // Example: with letters "b", "B", "c", rows 0 and 1 both give section 66 ('B'), and
        // getPositionForNmae(66) returns 0. So only row 0 shows its header, with its raw letter
        // "b"; row 1 keeps the header's space but hides it, because it is INVISIBLE.
        int section = getNmaeForPosition(position);
        //判断当前是否是该section中的第一key
        if (getPositionForNmae(section) == position) {
            //是第一个，则显示该区的分类
            holder.tvLetters.setVisibility(View.VISIBLE);
            holder.tvLetters.setText(info.getLetter());
        } else {
            //如果不是第一个，则隐藏
            holder.tvLetters.setVisibility(View.INVISIBLE);
        }
        // Only the exact string "true" shows the alarm badge. Every other value restores the
        // defaults captured in ViewHolder, which is needed because a recycled holder may still
        // carry the alarm text and background from an earlier row.
        if (datas.get(position).getIs_collect().equals("true")) {
            holder.collected.setText("报警中");
            holder.collected.setBackground(context.getResources().getDrawable(R.drawable.shape_user_management13));
        } else {
            holder.collected.setText(holder.defaultCollectedText);
            holder.collected.setBackground(holder.defaultCollectedBackground);
        }
        holder.tvName.setText(info.getName());
        // The position is captured at bind time and passed to onClickListener, which must be set
        // before any tap.
        holder.contact_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.clickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Captures the collected view's text and background as inflated from item_pump, so
     * onBindViewHolder can restore them after an alarm row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLetters, tvName, collected;
        private RelativeLayout contact_ly;
        private CharSequence defaultCollectedText;
        private Drawable defaultCollectedBackground;

        ViewHolder(View itemView) {
            super(itemView);
            tvLetters = (TextView) itemView.findViewById(R.id.tvLetters);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            collected = (TextView) itemView.findViewById(R.id.collected);
            defaultCollectedText = collected.getText();
            defaultCollectedBackground = collected.getBackground();
            contact_ly = (RelativeLayout) itemView.findViewById(R.id.item);
        }
    }

    /**
     * 获取该位置分类首字母的char值
     */
    private int getNmaeForPosition(int position) {
        // Takes the uppercase first character as an int; the letter must be non-empty or charAt(0)
        // throws.
        return datas.get(position).getLetter().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    int getPositionForNmae(int section) {
        // A linear scan on every bind, so each bind costs time proportional to the list size. It
        // returns -1 only when no row has that letter, which cannot happen for a section taken
        // from an existing row.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = datas.get(i).getLetter().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnClickListener {
        void clickListener(int position);
    }
}
