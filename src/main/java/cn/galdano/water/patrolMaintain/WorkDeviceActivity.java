/*
 * Lists the equipment records of a maintenance task and lets the user add one, by filling in the
 * hooks of WorkBaseActivity with device-specific URLs, parameters, parsing and row layout.
 * deviceList is the shared state: praseData appends to it, clear empties it, getDataSize reports
 * its size and setItemView reads one entry per row. addWork opens AddDeviceDialog, and its
 * callback stores the chosen device in uploadDevice before calling uploadData.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  工作设备
 */

public class WorkDeviceActivity extends WorkBaseActivity {
    /**
     * Device chosen in the add dialog. It is reset to null at the start of addWork, so a dismissed
     * dialog leaves nothing stale for setUploadParams.
     */
    private WorkDevice uploadDevice;
    private List<WorkDevice> deviceList = new ArrayList<>();
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void addWork() {
        uploadDevice = null;
        new AddDeviceDialog(this).setOnclickListener(new AddDeviceDialog.OnDialogClickListener() {
            @Override
            public void result(WorkDevice device) {
                // Assigned before uploadData because setUploadParams reads this field to build the
                // form.
                uploadDevice = device;
                uploadData();
            }
        }).show();
    }

    @Override
    protected String setUploadUrl() {
        return ConfigManager.getInstance().getDServer() + "/maintain/upload/device";
    }

    @Override
    protected Map<String, String> setUploadParams() {
        // Values are stringified by concatenation, so a null field such as an empty remark is sent
        // as the text "null". Returns null when no device was chosen.
        Map<String,String> map = null;
        if(uploadDevice != null){
            map = new HashMap<>();
            map.put("device_number",""+uploadDevice.getDevice_number());
            map.put("hours_of_use",""+uploadDevice.getHours_of_use());
            map.put("type",""+uploadDevice.getType());
            map.put("plate_number",""+uploadDevice.getPlate_number());
            map.put("remark",""+uploadDevice.getRemark());
            map.put("subtype",""+uploadDevice.getSubtype());
        }
        return map;
    }

    @Override
    void setTitle(TextView title) {
        title.setText("工作设备");
    }

    @Override
    String setQueryUrl() {
        return ConfigManager.getInstance().getDServer() + "/maintain/upload/device/get";
    }

    @Override
    void refreshView() {
        // Skips dataChange while the list is empty.
        if(deviceList.size() > 0){
            dataChange();
        }
    }

    @Override
    void clear() {
        deviceList.clear();
    }

    @Override
    int getDataSize() {
        return deviceList.size();
    }

    @Override
    protected void praseData(String data) {
        Gson gson = new Gson();
        // Parses a JSON array into WorkDevice objects and appends them, so existing entries stay
        // unless clear ran first.
        List<WorkDevice> list = gson.fromJson(data,new TypeToken<List<WorkDevice>>(){}.getType());
        deviceList.addAll(list);
    }

    @Override
    protected View setItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row inflates upload_device_item and caches its six TextViews in a
        // holder kept as the view tag; later uses reuse that holder.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.upload_device_item,parent,false);
            holder.device_number  = ((TextView)convertView.findViewById(R.id.device_number));
            holder.hours_of_use = ((TextView)convertView.findViewById(R.id.hours_of_use));
            holder.plate_number  = ((TextView)convertView.findViewById(R.id.plate_number));
            holder.type = ((TextView)convertView.findViewById(R.id.type));
            holder.remark = ((TextView)convertView.findViewById(R.id.remark));
            holder.subtype = ((TextView)convertView.findViewById(R.id.subtype));
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        WorkDevice device = deviceList.get(position);
        // Unlike the content screen, every field here, type and subtype included, is shown as
        // received, with no lookup table.
        holder.device_number.setText("设备编号："+device.getDevice_number());
        holder.hours_of_use.setText("使用时长："+device.getHours_of_use());
        holder.plate_number.setText("车牌："+device.getPlate_number());
        holder.type.setText("类型："+device.getType());
        holder.remark.setText("备注："+device.getRemark());
        holder.subtype.setText("子类型："+device.getSubtype());
        return convertView;
    }

    /**
     * Holds one row's TextViews so a recycled row needs no findViewById calls.
     */
    class ViewHolder{
        private TextView device_number;
        private TextView hours_of_use;
        private TextView plate_number;
        private TextView type;
        private TextView remark;
        private TextView subtype;
    }
}
