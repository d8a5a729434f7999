package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

/**
 * Grid of permission names. Items whose id is found in the selected list are drawn red, the rest
 * black.
 */
public class PremissionAdapter extends RecyclerView.Adapter<PremissionAdapter.ViewHolder> {
    private String[] mDatas;
    private String[] mIds;
    private List<String> mSelectDatas;
    private Context context;
    private SingleClickListener singleClickListener;
    /**
     * The selected list is kept by reference, so changes the caller makes to it show on the next
     * bind. It must not be null while mDatas has entries. mIds holds the id of each name in mDatas.
     */
    public void setData(Context context, String[] mDatas, String[] mIds, List<String> selectDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.mIds = mIds;
        this.mSelectDatas = selectDatas;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .premission_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Matches by id, since two permissions may share a display name.
        if (mSelectDatas.contains(mIds[position])){
            //包含,给字体染色
            holder.premiss_item_tv.setTextColor(Color.RED);
        } else {
            holder.premiss_item_tv.setTextColor(Color.BLACK);
        }
        holder.premiss_item_tv.setText(mDatas[position]);
        // The listener is called without a null check, so setSingleClickListener must run before
        // any item is clicked.
        holder.premiss_item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time.
                singleClickListener.SingleClickListener(holder.premiss_item_tv,
                        position);
            }
        });

    }
    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.length;
    }


    public void setSingleClickListener(SingleClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }

    public interface SingleClickListener {
        void SingleClickListener(TextView premiss_item_tv, int postion);
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView premiss_item_tv;
        public ViewHolder(View view){
            super(view);
            premiss_item_tv = (TextView)view.findViewById(R.id.premiss_item_tv);

        }
    }
}
