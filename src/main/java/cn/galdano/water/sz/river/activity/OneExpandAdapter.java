/*
 * ListView adapter that shows one row per outfall, filled from the outfall and from the answer at
 * the same index. At most one row is expanded at a time, and the index of the expanded row is kept
 * in currentItem. Tapping a row's open control toggles that index and redraws the whole list,
 * which swaps the row's summary area for its detail area. The edit control reports the row's
 * position through the CallBack. Each row's photos come from the answer's pics text, parsed as a
 * JSON string array.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.sz.river.entity.Outfall;
import cn.galdano.water.sz.river.entity.OutfallAnswer;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class OneExpandAdapter extends BaseAdapter {

    /**
     * Drives the row count; each index must have a matching entry in answers.
     */
    private List<Outfall> outfalls;

    /**
     * Read at the same index as outfalls, so it must be at least as long; a shorter list makes
     * getView throw for the unmatched rows.
     */
    private List<OutfallAnswer> answers;

    private Context context;

    /**
     * Index of the single expanded row, or -1 when every row is collapsed.
     */
    private int currentItem = -1;

    private static final String TAG = "OneExpandAdapter";

    /**
     * May be null, in which case edit taps are ignored.
     */
    private CallBack callBack;

    public interface CallBack {
        void editClick(int position);
    }

    /**
     * Both lists are kept by reference, so later changes to them show up on the next redraw.
     */
    OneExpandAdapter(Context context, List<Outfall> eventLists, List<OutfallAnswer> answers, CallBack callBack) {
        this.context = context;
        this.outfalls = eventLists;
        this.answers = answers;
        this.callBack = callBack;
    }

    public List<Outfall> getOutfalls() {
        return outfalls;
    }

    /**
     * Only swaps the reference. The caller must still call notifyDataSetChanged, and any new list
     * still has to line up with answers.
     */
    public void setList(List<Outfall> outfalls) {
        this.outfalls = outfalls;
    }

    public List<OutfallAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<OutfallAnswer> answers) {
        this.answers = answers;
    }

    @Override
    public int getCount() {
        // The count comes from outfalls alone; answers is never consulted here.
        return outfalls.size();
    }

    @Override
    public Object getItem(int i) {
        return outfalls.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it changes whenever rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row view is inflated only when there is none to reuse. Its child lookups are
        // cached in a ViewHolder stored as the view's tag, and reused rows take the holder back
        // from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drain_inspect, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.open = (TextView) convertView.findViewById(R.id.open);
            viewHolder.edit = (TextView) convertView.findViewById(R.id.edit);
            viewHolder.ll_open = (LinearLayout) convertView.findViewById(R.id.ll_open);
            viewHolder.code = (TextView) convertView.findViewById(R.id.code);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.meterial = (TextView) convertView.findViewById(R.id.meterial);
            viewHolder.section = (TextView) convertView.findViewById(R.id.section);
            viewHolder.position = (TextView) convertView.findViewById(R.id.position);
            viewHolder.meterial2 = (TextView) convertView.findViewById(R.id.meterial2);

            viewHolder.hideArea = (LinearLayout) convertView.findViewById(R.id.layout_hideArea);
            //隐藏区域中的控件
            viewHolder.ifstream = (TextView) convertView.findViewById(R.id.ifstream);
            viewHolder.rainpolution = (TextView) convertView.findViewById(R.id.rainpolution);
            viewHolder.amount = (TextView) convertView.findViewById(R.id.amount);
            viewHolder.equipment = (TextView) convertView.findViewById(R.id.equipment);
            viewHolder.green = (TextView) convertView.findViewById(R.id.green);
            viewHolder.garbage = (TextView) convertView.findViewById(R.id.garbage);
            viewHolder.facilities = (TextView) convertView.findViewById(R.id.facilities);
            viewHolder.river = (TextView) convertView.findViewById(R.id.river);
            viewHolder.pipeline = (TextView) convertView.findViewById(R.id.pipeline);
            viewHolder.station = (TextView) convertView.findViewById(R.id.station);

            viewHolder.recyclerView = (PhotoRecyclerView) convertView.findViewById(R.id.recyclerView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Outfall outfall = outfalls.get(position);
        OutfallAnswer answer = answers.get(position);

        // The row's position travels in the tag because the open listener reads it from the
        // clicked view.
        viewHolder.open.setTag(position);

        // Null or empty values show as "-". The position line alone uses "无" and has no label.
        viewHolder.code.setText(String.format("排水口编号:%s", TextUtils.isEmpty(outfall.getCode()) ? "-" : outfall.getCode()));
        viewHolder.position.setText(TextUtils.isEmpty(outfall.getPosition()) ? "无" : outfall.getPosition());
        viewHolder.meterial.setText(String.format("排口材质:%s", TextUtils.isEmpty(outfall.getMeterial()) ? "-" : outfall.getMeterial()));
        // Both material views get the same text, so either one can be shown in the collapsed or
        // the expanded state.
        viewHolder.meterial2.setText(String.format("排口材质:%s", TextUtils.isEmpty(outfall.getMeterial()) ? "-" : outfall.getMeterial()));
        viewHolder.section.setText(String.format("排口断面形式:%s", TextUtils.isEmpty(outfall.getSection()) ? "-" : outfall.getSection()));
        viewHolder.type.setText(String.format("排水口类型:%s", TextUtils.isEmpty(outfall.getType()) ? "-" : outfall.getType()));
        viewHolder.ifstream.setText(String.format("有无水排出:%s", TextUtils.isEmpty(answer.getIfstream()) ? "-" : answer.getIfstream()));
        viewHolder.amount.setText(String.format("排量情况:%s", TextUtils.isEmpty(answer.getAmount()) ? "-" : answer.getAmount()));
        viewHolder.rainpolution.setText(String.format("雨污情况:%s", TextUtils.isEmpty(answer.getRainpolution()) ? "-" : answer.getRainpolution()));
        viewHolder.equipment.setText(String.format("设备:%s", TextUtils.isEmpty(answer.getEquipment()) ? "-" : answer.getEquipment()));
        viewHolder.green.setText(String.format("绿化:%s", TextUtils.isEmpty(answer.getGreen()) ? "-" : answer.getGreen()));
        viewHolder.garbage.setText(String.format("垃圾:%s", TextUtils.isEmpty(answer.getGarbage()) ? "-" : answer.getGarbage()));
        viewHolder.facilities.setText(String.format("设施:%s", TextUtils.isEmpty(answer.getFacilities()) ? "-" : answer.getFacilities()));
        viewHolder.river.setText(String.format("河道:%s", TextUtils.isEmpty(answer.getRiver()) ? "-" : answer.getRiver()));
        viewHolder.pipeline.setText(String.format("管道:%s", TextUtils.isEmpty(answer.getPipeline()) ? "-" : answer.getPipeline()));
        viewHolder.station.setText(String.format("监测站:%s", TextUtils.isEmpty(answer.getStation()) ? "-" : answer.getStation()));

        // The answer's pics text is parsed as a JSON array of strings, and the result is handed to
        // the row's photo list.
        List<String> photo1 = JSONObject.parseArray(answer.getPics(), String.class);
        viewHolder.recyclerView.setPhoto(photo1);

        // The expanded row hides its summary area ll_open and shows hideArea; every other row does
        // the reverse. Both branches run on every bind because a reused view may still be in
        // either state.
        if (currentItem == position) {
            viewHolder.ll_open.setVisibility(View.GONE);
            viewHolder.hideArea.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_open.setVisibility(View.VISIBLE);
            viewHolder.hideArea.setVisibility(View.GONE);
        }

        viewHolder.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the expanded row collapses it. For example, with currentItem 2, a tap on
                // row 2 sets -1, while a tap on row 4 sets 4, and row 2 then collapses on the
                // redraw.
                int tag = (Integer) view.getTag();
                if (tag == currentItem)
                    currentItem = -1;
                else
                    currentItem = tag;
                notifyDataSetChanged();
            }
        });
        // A new listener is set on every bind, so a reused view reports the position it is
        // currently showing, not the one it was first made for.
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null)
                    callBack.editClick(position);
            }
        });
        return convertView;
    }

    /**
     * Cached child views of one row, kept as the row view's tag so reuse skips the findViewById
     * calls.
     */
    private static class ViewHolder {
        private TextView open;
        private TextView edit;
        private LinearLayout ll_open;
        private TextView code;
        private TextView type;
        private TextView meterial;
        private TextView section;
        private TextView position;
        private TextView meterial2;
        private PhotoRecyclerView recyclerView;

        private LinearLayout hideArea;
        private TextView ifstream;
        private TextView rainpolution;
        private TextView amount;
        private TextView equipment;
        private TextView green;
        private TextView garbage;
        private TextView facilities;
        private TextView river;
        private TextView pipeline;
        private TextView station;
    }
}
