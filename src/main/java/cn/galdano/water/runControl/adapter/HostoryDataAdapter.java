/*
 * Turns one history response into three chart rows: pump frequencies, pump and screen currents,
 * and water level. setDatas stores the response, the per-row axis data in localInfos and four
 * isDraw flags, then redraws. Each row reads fixed indices 4 to 11 of the first inner list of
 * info.getData(). It passes them, together with the localInfos entry at the same position, to the
 * row's HomeRunControlColumar through SetInfo. localInfos must therefore hold at least three
 * entries, and that inner list at least twelve items.
 */
package cn.galdano.water.runControl.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galdano.water.R;
import cn.galdano.water.runControl.activity.HomeRunControlColumar;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.entity.HostoryLocalInfo;

import java.util.ArrayList;
import java.util.List;

public class HostoryDataAdapter extends RecyclerView.Adapter<HostoryDataAdapter.ViewHolder> {

    private Context context;
    /**
     * Once set, the row count is fixed at three, whatever the response holds.
     */
    private HostoryInfo info;
    /**
     * Read by row position for the y-axis data and the x and y axis names.
     */
    private List<HostoryLocalInfo> localInfos;
    /**
     * isDraw1 to isDraw4 go to SetInfo as its last four arguments in rows 0 and 1 only.
     */
    private boolean isDraw1;
    private boolean isDraw2;
    private boolean isDraw3;
    private boolean isDraw4;

    public void setDatas(Context context, HostoryInfo info, List<HostoryLocalInfo> localInfos, boolean isDraw1, boolean isDraw2,boolean isDraw3,boolean isDraw4) {
        this.context = context;
        this.info = info;
        this.localInfos = localInfos;
        this.isDraw1 = isDraw1;
        this.isDraw2 = isDraw2;
        this.isDraw3 = isDraw3;
        this.isDraw4 = isDraw4;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_together, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (position) {
            // Row 0 passes the three pump frequency series, a null fourth series and false as the
            // fourth flag, so isDraw4 has no effect here; the unit is taken from index 4.
            case 0:
                //频率
                holder.runControlColumar.SetInfo(localInfos.get(position).getyData(), info.getData().get(0).get(4).getPump1_Rt_Frequency(), info.getData().get(0).get(5).getPump2_Rt_Frequency(), info.getData().get(0).get(6).getPump3_Rt_Frequency(), null, localInfos.get(position).getxName(), localInfos.get(position).getyName(), "1#、2#、3#泵频率反馈",info.getData().get(0).get(4).getUnit(), isDraw1, isDraw2, isDraw3,false);
                break;
            case 1:
                // The current chart draws pump 1 current when it is present. Otherwise the
                // chart is drawn without the pump 1 series.
                List<HostoryInfo.DataBean.BaseBean> current1 = info.getData().get(0).get(7).getPump1_Rt_Current();
                // Example: with isDraw1 true and no pump 1 current, SetInfo gets an empty list and
                // false as its first flag. isDraw2 to isDraw4 pass through unchanged, and the unit
                // comes from index 7.
                holder.runControlColumar.SetInfo(localInfos.get(position).getyData(), current1 != null ? current1 : new ArrayList<HostoryInfo.DataBean.BaseBean>(), info.getData().get(0).get(8).getPump2_Rt_Current(), info.getData().get(0).get(9).getPump3_Rt_Current(), info.getData().get(0).get(10).getScreen_Rt_Current(), localInfos.get(position).getxName(), localInfos.get(position).getyName(), "1#、2#、3#泵、格栅电流",info.getData().get(0).get(7).getUnit(), isDraw1 && current1 != null, isDraw2, isDraw3, isDraw4);
                break;
            case 2:
                // The level row always passes true for its one series and false for the other
                // three, whatever the isDraw flags say. It takes its title and unit from the entry
                // at index 11.
                holder.runControlColumar.SetInfo(localInfos.get(position).getyData(),info.getData().get(0).get(11).getRt_Level(),null,null,null,localInfos.get(position).getxName(),localInfos.get(position).getyName(),info.getData().get(0).get(11).getDesc(),info.getData().get(0).get(11).getUnit(),true,false,false,false);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Zero before setDatas supplies a response, three after.
        return info==null?0:3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private HomeRunControlColumar runControlColumar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            runControlColumar = itemView.findViewById(R.id.run_colimar);
        }
    }
}
