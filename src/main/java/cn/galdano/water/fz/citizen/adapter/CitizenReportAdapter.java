/*
 * Lists citizen reports in a RecyclerView, one row per entry in datas.getData().getData().
 * setDatas stores the report data and reads the citizen user type from shared preferences.
 * onBindViewHolder uses that type to choose which action button a row shows. Each bind gathers the
 * row's non-empty picture URLs into a fresh ShowPicAdapter laid out as a three-column grid. A
 * row's expanded or collapsed state is kept on its report entry, so showOpening restores it
 * whenever a recycled holder is bound again.
 */
package cn.galdano.water.fz.citizen.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.citizen.entity.CitizenReportInfo;

import java.util.ArrayList;
import java.util.List;

// 1 CitizenReportAdapter extends RecyclerView.Adapter
// 2 add ViewHolder
// 3 override the interface
public class CitizenReportAdapter extends RecyclerView.Adapter<CitizenReportAdapter.ViewHolder> {

    /**
     * Holds the whole response; rows come from its nested data list, and it stays null until
     * setDatas runs.
     */
    private CitizenReportInfo datas;
    private Context context;
    /**
     * Replaced with a new list on every bind, so after binding it holds only the pictures of the
     * last bound row.
     */
    private List<String> picUrl;
    private ShowPicAdapter adapter;
    /**
     * Read from shared preferences in setDatas; the value "1" selects the response button, and any
     * other value selects the go-to-detail button.
     */
    private String user_type_citizen;//民众类型
    private OnClickListener onClickListener;
    private OnClickResonseListener onClickResonseListener;
    private OnClickOpenListener onClickOpenListener;

    /**
     * Must run before any row can bind: until datas is set, getItemCount returns 0, and binding
     * reads both datas and user_type_citizen. The user type is read again on every call, so a
     * changed preference takes effect on the next setDatas.
     */
    public void setDatas(Context context, CitizenReportInfo datas) {
        this.context = context;
        this.datas = datas;
        user_type_citizen = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("user_type_citizen");
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_citizen_report, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Pictures 1 to 4 are added in order, and empty or null ones are skipped; for example,
        // with only picUrl1 and picUrl3 set, the list holds those two and the grid shows two
        // cells.
        picUrl = new ArrayList<>();
        picUrl.clear();
        // A new picture adapter and grid layout manager are built on each bind, because a recycled
        // holder may still show another row's pictures.
        adapter = new ShowPicAdapter();
        if (!TextUtils.isEmpty(datas.getData().getData().get(position).getPicUrl1())){
            picUrl.add(datas.getData().getData().get(position).getPicUrl1());
        }
        if (!TextUtils.isEmpty(datas.getData().getData().get(position).getPicUrl2())){
            picUrl.add(datas.getData().getData().get(position).getPicUrl2());
        }
        if (!TextUtils.isEmpty(datas.getData().getData().get(position).getPicUrl3())){
            picUrl.add(datas.getData().getData().get(position).getPicUrl3());
        }
        if (!TextUtils.isEmpty(datas.getData().getData().get(position).getPicUrl4())){
            picUrl.add(datas.getData().getData().get(position).getPicUrl4());
        }
        adapter.setDatas(context, picUrl);
        holder.pic_rv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.pic_rv.setAdapter(adapter);
        // The "" + prefix turns each value into a String for setText.
        holder.title_tv.setText("" + datas.getData().getData().get(position).getTitle());
        holder.phone_tv.setText("" + datas.getData().getData().get(position).getUser().getMobile());
        holder.problemDescription_tv.setText("" + datas.getData().getData().get(position).getDescription());

        // Both buttons get their visibility set on every bind, since a recycled holder may still
        // carry the other branch's state. The listener reports the position captured at this bind.
        if (user_type_citizen.equals("1")){
            holder.response_tv.setVisibility(View.VISIBLE);
            holder.goto_detail_tv.setVisibility(View.GONE);
            holder.response_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickResonseListener.onClickResonseListener(position);
                }
            });
        }else {
            holder.response_tv.setVisibility(View.GONE);
            holder.goto_detail_tv.setVisibility(View.VISIBLE);
            holder.goto_detail_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClickListener(position);
                }
            });
        }

        // The flag is read from the entry rather than the holder, so a row that is scrolled away
        // and back keeps its expanded state.
        showOpening(holder, datas.getData().getData().get(position).isOpening());
        holder.detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the entry's flag and redraws this holder in place without notifying the
                // adapter, so only this row changes.
                datas.getData().getData().get(position).setOpening(!datas.getData().getData().get(position).isOpening());
                showOpening(holder, datas.getData().getData().get(position).isOpening());
            }
        });

    }

    /** Shows a row expanded (pictures, responses, 20 lines, "收起") or collapsed (2 lines, "展开"). */
    private void showOpening(ViewHolder holder, boolean opening) {
        if (opening){
            holder.pic_ll.setVisibility(View.VISIBLE);
            holder.response_ll.setVisibility(View.VISIBLE);
            holder.problemDescription_tv.setMaxLines(20);
            holder.detail_tv.setText("收起");
        }else {
            holder.pic_ll.setVisibility(View.GONE);
            holder.response_ll.setVisibility(View.GONE);
            holder.problemDescription_tv.setMaxLines(2);
            holder.detail_tv.setText("展开");
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setDatas has run.
        return datas == null ? 0 : datas.getData().getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title_tv;
        private TextView phone_tv;
        private TextView problemDescription_tv;
        private RecyclerView pic_rv;
        private LinearLayout ll;
        private TextView response_tv;
        private RecyclerView response_rv;
        private TextView detail_tv;
        private LinearLayout pic_ll;
        private LinearLayout response_ll;
        private TextView goto_detail_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            phone_tv = (TextView) itemView.findViewById(R.id.phone_tv);
            problemDescription_tv = (TextView) itemView.findViewById(R.id.problemDescription_tv);
            pic_rv = (RecyclerView) itemView.findViewById(R.id.pic_rv);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            response_tv = (TextView) itemView.findViewById(R.id.response_tv);
            // Hidden at creation; onBindViewHolder sets the final visibility for each row.
            response_tv.setVisibility(View.GONE);
            response_rv = (RecyclerView) itemView.findViewById(R.id.response_rv);
            detail_tv = (TextView) itemView.findViewById(R.id.detail_tv);
            pic_ll = (LinearLayout) itemView.findViewById(R.id.pic_ll);
            response_ll = (LinearLayout) itemView.findViewById(R.id.response_ll);
            goto_detail_tv = (TextView) itemView.findViewById(R.id.goto_detail_tv);
        }

    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public void setOnClickResonseListener(OnClickResonseListener onClickResonseListener){
        this.onClickResonseListener = onClickResonseListener;
    }

    public void setOnClickOpenListener(OnClickOpenListener onClickOpenListener){
        this.onClickOpenListener = onClickOpenListener;
    }

    /**
     * Receives the adapter position of a row whose go-to-detail button was tapped.
     */
    public interface OnClickListener{
        void onClickListener(int position);
    }

    /**
     * Receives the adapter position of a row whose response button was tapped; it is only raised
     * when the user type is "1".
     */
    public interface OnClickResonseListener{
        void onClickResonseListener(int position);
    }

    public interface OnClickOpenListener{
        void onClickOpenListener(int position);
    }
}
