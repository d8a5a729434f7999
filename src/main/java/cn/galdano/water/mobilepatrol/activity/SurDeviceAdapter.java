/*
 * Shows devices and surroundings as one list, with every device row first and then every
 * surroundings row, each as a single label. Either list may be null, and the item count is the sum
 * of the sizes of the lists that are present. `currentIndex` is a position in that combined list
 * and selects the one highlighted row. The setters store values without notifying, so the caller
 * must refresh the list after changing data or the index. Row clicks report the combined position
 * to the registered listener.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.util.List;

/**
 * 周边设备适配器
 */

public class SurDeviceAdapter extends RecyclerView.Adapter<SurDeviceAdapter.ViewHolder> {

    public static final String TAG = "SurDeviceAdapter";
    private Context context;
    /**
     * Position in the combined list, counting devices first, not an index within either list.
     */
    private int currentIndex;// 当前用户点击的设备
    private List<SurDeviceInfo.device> devicesInfoList;// 设备
    private List<SurDeviceInfo.Surrounding> surroundingInfoList;// 环境

    private OnClickListener onClickListener;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public SurDeviceAdapter(Context context) {
        this.context = context;
    }

    public List<SurDeviceInfo.device> getDevicesInfoList() {
        return devicesInfoList;
    }

    public void setDevicesInfoList(List<SurDeviceInfo.device> devicesInfoList) {
        // Stores the list reference as given and does not notify the adapter.
        this.devicesInfoList = devicesInfoList;
    }

    public List<SurDeviceInfo.Surrounding> getSurroundingInfoList() {
        return surroundingInfoList;
    }

    public void setSurroundingInfoList(List<SurDeviceInfo.Surrounding> surroundingInfoList) {
        this.surroundingInfoList = surroundingInfoList;
    }

    /**
     * Replaces both lists at once. The caller still has to call a notify method.
     */
    public void setData(List<SurDeviceInfo.device> devicesInfoList, List<SurDeviceInfo.Surrounding> surroundingInfoList) {
        this.devicesInfoList = devicesInfoList;
        this.surroundingInfoList = surroundingInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_surdevice, viewGroup, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The position comes from the tag set in `onBindViewHolder`, so it is the
                    // position from the row's most recent bind.
                    onClickListener.clickListener((Integer) view.getTag());
                }
            }
        });
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        viewHolder.itemView.setTag(position);
        // 设备在前，环境在后
        int deviceCount = devicesInfoList == null ? 0 : devicesInfoList.size();
        if (position < deviceCount) {
            viewHolder.name_tv.setText(devicesInfoList.get(position).getName());
        } else {
            viewHolder.name_tv.setText(surroundingInfoList.get(position - deviceCount).getType());
        }

        // The highlighted row gets the underline drawable and royal-blue text. Other rows get a
        // plain background and grey text, which also resets recycled rows.
        if (position == getCurrentIndex()) {
            viewHolder.name_tv.setBackground(context.getResources().getDrawable(R.drawable.line_down));
            viewHolder.name_tv.setTextColor(context.getResources().getColor(R.color.royalblue));
        } else {
            viewHolder.name_tv.setBackgroundColor(context.getResources().getColor(R.color.color1));
            viewHolder.name_tv.setTextColor(context.getResources().getColor(R.color.black_a55));
        }
    }

    @Override
    public int getItemCount() {
        // If only devices is present, its size is returned. If only surroundings is present, its
        // size is returned. Otherwise the two sizes are added.
        if (surroundingInfoList == null && devicesInfoList == null) {
            // 没有数据
            return 0;
        }
        if (devicesInfoList != null && surroundingInfoList == null) {
            return devicesInfoList.size();
        }
        if (devicesInfoList == null) {
            return surroundingInfoList.size();
        }
        return devicesInfoList.size() + surroundingInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;

        ViewHolder(View itemView) {
            super(itemView);

            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

}
