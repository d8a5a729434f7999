/*
 * Shows OutfallAndStationInfo items as radio buttons in a RecyclerView and keeps a single choice.
 * Each button's checked state comes from its item's isChecked flag. A click first updates those
 * flags in check and then calls the optional OnClickListener with the clicked position. The
 * adapter never copies the list: setDatas stores the caller's list and getDatas returns the same
 * one.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.onlinemonitor.entity.OutfallAndStationInfo;

import java.util.ArrayList;
import java.util.List;

public class FacilityAdapter extends RecyclerView.Adapter<FacilityAdapter.ViewHolder> {

    private Context context;
    int index=-1;
    private List<OutfallAndStationInfo> datas = new ArrayList<>();
    private OnClickListener onClickListener;

    FacilityAdapter(Context context){ this.context = context; }

    public List<OutfallAndStationInfo> getDatas() {
        return datas;
    }

    /**
     * Only swaps the list reference; the caller must ask for a redraw.
     */
    public void setDatas(List<OutfallAndStationInfo> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_station_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        OutfallAndStationInfo info = datas.get(position);
        holder.station_rb.setText(info.getName());
        // Takes the checked state from the model each time, so a recycled row never keeps an older
        // row's state.
        holder.station_rb.setChecked(info.isChecked());
        holder.station_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check runs first, so the callback sees the flags already updated. The position
                // is the one captured when this row was bound.
                check(position);
                if(onClickListener!=null){
                    onClickListener.clickListener(position);
                }
            }
        });
    }


    /**
     * 单选处理
     */
    private void check(int position){

        OutfallAndStationInfo info  = datas.get(position);
        // Clicking the already-checked item changes nothing and redraws nothing, but the callback
        // above still fires.
        if(info.isChecked()){
            return ;
        }
        // Clears every flag before setting the clicked one. Example: flags [true, false, false],
        // click 2 → [false, false, true].
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setChecked(false);
        }
        info.setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return datas==null?0:datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        RadioButton station_rb;

        public ViewHolder(View itemView) {
            super(itemView);

            station_rb = (RadioButton) itemView.findViewById(R.id.station_rb);
        }
    }



    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void clickListener(int position);
    }
}
