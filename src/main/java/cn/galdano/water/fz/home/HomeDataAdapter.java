/*
 * Feeds three horizontally scrolled trend charts from one history response. setDatas stores the
 * context, the response, the per-chart axis settings and four series toggles, then asks the list
 * to rebind. Each bound row hands a HomeRunControlColumar a y-axis scale and axis names from
 * localInfos at the same position, plus series read from fixed indices of the response's first
 * data entry. setDatas has to be called before the adapter is attached, because inflation uses the
 * stored context and the item count reads the stored response.
 */
package cn.galdano.water.fz.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galdano.water.R;
import cn.galdano.water.runControl.activity.HomeRunControlColumar;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.entity.HostoryLocalInfo;

import java.util.List;

public class HomeDataAdapter extends RecyclerView.Adapter<HomeDataAdapter.ViewHolder> {

    /**
     * Axis settings indexed by row position; rows 0 to 2 read entries 0 to 2, so the list needs at
     * least three entries.
     */
    private List<HostoryLocalInfo> localInfos;
    /**
     * Series toggles forwarded to the chart; flag n controls series n wherever a row has that
     * series.
     */
    private boolean isDraw1;
    private boolean isDraw2;
    private boolean isDraw3;
    private boolean isDraw4;
    private HostoryInfo info;
    private Context context;

    public void setDatas(Context context,HostoryInfo info, List<HostoryLocalInfo> localInfos,
                         boolean isDraw1, boolean isDraw2, boolean isDraw3,boolean isDraw4){
        this.context= context;
        this.info=info;
        this.localInfos=localInfos;
        this.isDraw1=isDraw1;
        this.isDraw2=isDraw2;
        this.isDraw3=isDraw3;
        this.isDraw4=isDraw4;
        // Rebinds every row so that new toggles or a new response show at once.
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_history_home, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is reset first because a recycled holder may have been hidden by row 1 on an
        // earlier bind.
        holder.itemView.setVisibility(View.VISIBLE);
        switch (position){
            case 0:
                // Row 0 plots three pump frequency series; the fourth slot is null and its toggle
                // is forced to false, and the unit comes from the first series' entry.
                holder.runControlColumar.SetInfo(localInfos.get(position).getyData(),
                        info.getData().get(0).get(4).getPump1_Rt_Frequency(),
                        info.getData().get(0).get(5).getPump2_Rt_Frequency(),
                        info.getData().get(0).get(6).getPump3_Rt_Frequency(),
                        null,
                        localInfos.get(position).getxName(),
                        localInfos.get(position).getyName(),
                        "1#、2#、3#泵频率反馈",
                        info.getData().get(0).get(4).getUnit(),
                        isDraw1,isDraw2,isDraw3,false);
                break;
            case 1:
                // The current chart is bound only when pump 1's current series is present.
                // Otherwise this item is hidden.
                if (info.getData().get(0).get(7).getPump1_Rt_Current() != null)
                    holder.runControlColumar.SetInfo(localInfos.get(position).getyData(),
                            info.getData().get(0).get(7).getPump1_Rt_Current(),
                            info.getData().get(0).get(8).getPump2_Rt_Current(),
                            info.getData().get(0).get(9).getPump3_Rt_Current(),
                            info.getData().get(0).get(10).getScreen_Rt_Current(),
                            localInfos.get(position).getxName(),
                            localInfos.get(position).getyName(),
                            "1#、2#、3#泵、格栅电流",
                            info.getData().get(0).get(7).getUnit(),
                            isDraw1,isDraw2,isDraw3,isDraw4);
                else
                    holder.itemView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // Row 2 plots a single level series and always draws it, ignoring the toggles; its
                // title and unit come from the same entry.
                holder.runControlColumar.SetInfo(localInfos.get(position).getyData(),
                        info.getData().get(0).get(11).getRt_Level(),
                        null,
                        null,
                        null,
                        localInfos.get(position).getxName(),
                        localInfos.get(position).getyName(),
                        info.getData().get(0).get(11).getDesc(),
                        info.getData().get(0).get(11).getUnit(),
                        true,false,false,false);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Three rows when the response has a non-null first entry, zero otherwise, so an empty
        // response shows no charts; the response must already be set when this runs.
        return !info.getData().isEmpty() && info.getData().get(0)!=null?3:0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private HomeRunControlColumar runControlColumar;
        public ViewHolder(View itemView) {
            super(itemView);
            // The chart view is looked up once per holder and reused on every bind.
            runControlColumar=itemView.findViewById(R.id.run_colimar);
        }
    }

}
