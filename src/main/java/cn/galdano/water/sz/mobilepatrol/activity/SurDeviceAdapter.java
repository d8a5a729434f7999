/*
 * Lists device rows followed by surrounding-info rows in one adapter and highlights the row at
 * currentIndex. Position p shows devices[p] while p is below the device count, and surroundings[p
 * - deviceCount] after that; a null list counts as empty. A click reports the row's position to
 * the registered listener, read from the tag set at bind time. None of the setters notify the
 * view, so callers must refresh it themselves after changing data or the index.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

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
 * Description: 监控信息
 */

public class SurDeviceAdapter extends RecyclerView.Adapter<SurDeviceAdapter.ViewHolder> {
    public static final String TAG = "SurDeviceAdapter";
    private Context context;
    private OnClickListener onClickListener;
    /**
     * Defaults to 0, so the first row is highlighted until setCurrentIndex is called.
     */
    private int currentIndex;

    public interface OnClickListener {
        void clickListener(int position);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public SurDeviceAdapter(Context mContext) {
        context = mContext;
    }

    private List<SurDeviceInfo.device> devicesInfoList;
    private List<SurDeviceInfo.Surrounding> surroundingInfoList;

    public List<SurDeviceInfo.device> getDevicesInfoList() {
        return devicesInfoList;
    }

    public void setDevicesInfoList(List<SurDeviceInfo.device> devicesInfoList) {
        this.devicesInfoList = devicesInfoList;
    }

    public List<SurDeviceInfo.Surrounding> getSurroundingInfoList() {
        return surroundingInfoList;
    }

    public void setSurroundingInfoList(List<SurDeviceInfo.Surrounding> surroundingInfoList) {
        this.surroundingInfoList = surroundingInfoList;
    }

    /**
     * Replaces both lists by reference without notifying, so the caller must call
     * notifyDataSetChanged.
     */
    public void setData(List<SurDeviceInfo.device> devices, List<SurDeviceInfo.Surrounding> surroundings) {
        this.devicesInfoList = devices;
        this.surroundingInfoList = surroundings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_surdevice, parent, false);

        // The handler is created once per holder and reads the position from the tag at click
        // time, so a reused holder reports its current row; clicks are ignored while no listener
        // is set.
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        //设备列表可能为空，此时全部条目都是周边信息
        int deviceCount = devicesInfoList == null ? 0 : devicesInfoList.size();
        // Example: with 2 devices and 3 surroundings, position 1 shows devices[1] and position 3
        // shows surroundings[1].
        if (position < deviceCount) {
            holder.name_tv.setText(devicesInfoList.get(position).getName());

        } else {
            holder.name_tv.setText(surroundingInfoList.get(position - deviceCount).getType());
        }

        // The selected row gets the underline drawable and blue text; every other row is reset to
        // the plain colors, which also undoes the highlight on a reused holder.
        if (position == getCurrentIndex()) {
            holder.name_tv.setBackground(context.getResources().getDrawable(R.drawable.line_down));
            holder.name_tv.setTextColor(context.getResources().getColor(R.color.royalblue));

        } else {
            holder.name_tv.setBackgroundColor(context.getResources().getColor(R.color.color1));
            holder.name_tv.setTextColor(context.getResources().getColor(R.color.black_a55));

        }

    }

    @Override
    public int getItemCount() {
        // The count is the sum of both list sizes with null counted as 0; for example, null
        // devices and 4 surroundings give 4.
        if (surroundingInfoList == null && devicesInfoList == null) {
            return 0;
        } else if (devicesInfoList != null && surroundingInfoList == null) {
            return devicesInfoList.size();
        } else if (devicesInfoList != null && surroundingInfoList != null) {
            return devicesInfoList.size() + surroundingInfoList.size();
        } else {
            return surroundingInfoList.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;

        ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);

        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
