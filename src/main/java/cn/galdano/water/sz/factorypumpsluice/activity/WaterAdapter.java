/*
 * RecyclerView adapter for WaterInfo rows. Each row shows the name, a letter header on the first
 * row of its letter group, and a badge that reads 报警中 on an alarm background when getIs_collect()
 * equals "true". getPositionForNmae() serves both the header decision in onBindViewHolder() and
 * outside callers that jump to a letter. Taps report the row position to one OnClickListener.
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
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;

import java.util.List;

/**
 * 水厂adapter
 */
public class WaterAdapter extends RecyclerView.Adapter<WaterAdapter.ViewHolder> {
    /**
     * setDatas() does not notify, so callers must call notifyDataSetChanged() after swapping the
     * list.
     */
    private List<WaterInfo> datas;
    private OnClickListener onClickListener;
    private Context context;

    public WaterAdapter(Context context) {
        this.context = context;
    }

    public List<WaterInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<WaterInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_water, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WaterInfo water = datas.get(position);

        // Only the first index holding a letter shows the header. For letters A, A, B, rows 0 and
        // 2 show it and row 1 does not. INVISIBLE rather than GONE keeps the column width, so the
        // names stay aligned.
        if (getPositionForNmae(getNmaeForPosition(position)) == position) {
            holder.tvLetters.setVisibility(View.VISIBLE);
            holder.tvLetters.setText(water.getLetter());
        } else {
            holder.tvLetters.setVisibility(View.INVISIBLE);
        }


        // The match is on the exact string "true", so any other value, including "TRUE", shows the
        // layout's default badge.
        if (datas.get(position).getIs_collect().equals("true")) {
              holder.collected.setText("报警中");
              holder.collected.setBackground(context.getResources().getDrawable(R.drawable.shape_user_management13));
        } else {
              // Holders are recycled, so a normal row must restore the text and background saved
              // from the layout. Otherwise a view last used for an alarm row would keep its alarm
              // badge.
              holder.collected.setText(holder.collectedText);
              holder.collected.setBackground(holder.collectedBackground);
        }
        holder.tvName.setText(water.getName());
        holder.contact_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.clickListener(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return null == datas ? 0 : datas.size();
    }

    /**
     * Returns the upper-cased first character of the row's letter as an int char code.
     */
    private int getNmaeForPosition(int position) {
        // The char widens to an int. For example, a letter "b" becomes 'B', which is 66. An empty
        // letter string makes charAt(0) throw.
        return datas.get(position).getLetter().toUpperCase().charAt(0);
    }

    /**
     * Scans from the top and returns the first index whose upper-cased letter equals the given
     * char code, or -1 when none does. onBindViewHolder() calls it once per bound row, so each
     * bind costs a pass over the rows before it.
     */
    public int getPositionForNmae(int name) {
        for (int i = 0; i < getItemCount(); i++) {
            String nmae = datas.get(i).getLetter();
            char firstString = nmae.toUpperCase().charAt(0);
            if (firstString == name) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout contact_ly;
        private TextView tvLetters;
        private TextView tvName;
        private TextView collected;
        private CharSequence collectedText;
        private Drawable collectedBackground;

        ViewHolder(View itemView) {
            super(itemView);
            tvLetters = itemView.findViewById(R.id.tvLetters);
            tvName = itemView.findViewById(R.id.tvName);
            collected = itemView.findViewById(R.id.collected);
            // The layout's own badge text and background are captured once per holder, before any
            // bind changes them, so they can be restored on recycled rows.
            collectedText = collected.getText();
            collectedBackground = collected.getBackground();
            contact_ly = itemView.findViewById(R.id.item);
        }

    }

    public interface OnClickListener {
        void clickListener(int postion);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
