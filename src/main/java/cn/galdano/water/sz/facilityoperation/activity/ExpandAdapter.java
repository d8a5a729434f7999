/*
 * Adapts a list of DeviceInfo to expandable detail cards in a RecyclerView. onBindViewHolder fills
 * each card, tags its root view with its position and expands it only when that position equals
 * opened; the arrow toggles opened and asks for the affected rows to be redrawn. A tap on the card
 * root reports the tagged position through the optional OnClickListener.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpandAdapter extends RecyclerView.Adapter<ExpandAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list; setDatas replaces the reference and may set it to null, which
     * getItemCount treats as no rows.
     */
    private List<DeviceInfo> datas;
    /**
     * Position of the single expanded card, or -1 for none; setDatas does not reset it.
     */
    private int opened = -1;

    /**
     * Package-private, so only code in this package can create the adapter.
     */
    ExpandAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
    }

    public List<DeviceInfo> getDatas() {
        return datas;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it appear on the next
     * redraw.
     */
    public void setDatas(List<DeviceInfo> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_facility_detail, parent, false);
        // The listener is attached once per created view and reads the position from the tag that
        // onBindViewHolder sets, so it stays correct when the view is rebound to another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.clickListener((Integer) view.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set the position of the item as a tag in the list item's view to make
        // it easy to access data
        holder.itemView.setTag(position);

        DeviceInfo info = datas.get(position);
        holder.name_tv.setText(info.getName());
        holder.material_tv.setText(String.format("材质:%s", info.getMaterial()));
        holder.unit_tv.setText(String.format("单位:%s", info.getUnit()));
        holder.type_tv.setText(String.format("型号:%s", info.getModel()));
        holder.number_tv.setText(String.format("设备编号:%s", info.getCode()));
        holder.manufacturer_tv.setText(String.format("生产厂家:%s", info.getManufacturer()));
        holder.facility_tv.setText(String.format("设备品牌:%s", info.getBrand()));
        holder.time_tv.setText(info.getLogin_time());

        // Every bind sets both the area and the arrow, so a recycled view never keeps another
        // row's expanded look.
        if (position == opened) {
            holder.layout_hideArea.setVisibility(View.VISIBLE);
            holder.expand_iv.setImageResource(R.drawable.detail_up);
        } else {
            holder.layout_hideArea.setVisibility(View.GONE);
            holder.expand_iv.setImageResource(R.drawable.detail_down);
        }
        holder.expand_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the open card collapses it; a tap on another card moves the expansion
                // there and redraws both rows.
                if (opened == position) {
                    opened = -1;
                    notifyItemChanged(position);
                } else {
                    int oldOpened = opened;
                    opened = position;
                    notifyItemChanged(oldOpened);
                    notifyItemChanged(opened);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Null until set; card taps are ignored while it is null.
     */
    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickListener(int position);
    }


    /**
     * Caches the card's child views once per created view so binding does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView material_tv;
        TextView unit_tv;
        TextView type_tv;
        TextView number_tv;
        TextView manufacturer_tv;
        TextView facility_tv;
        TextView time_tv;
        LinearLayout layout_hideArea;
        ImageView expand_iv;
        TextView title_tv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            material_tv = (TextView) itemView.findViewById(R.id.material_tv);
            unit_tv = (TextView) itemView.findViewById(R.id.unit_tv);
            type_tv = (TextView) itemView.findViewById(R.id.type_tv);
            number_tv = (TextView) itemView.findViewById(R.id.number_tv);
            layout_hideArea = (LinearLayout) itemView.findViewById(R.id.layout_hideArea);
            manufacturer_tv = (TextView) itemView.findViewById(R.id.manufacturer_tv);
            facility_tv = (TextView) itemView.findViewById(R.id.facility_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);

            expand_iv = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }


}
