/*
 * Holds the vehicle records for one upload. It lists the cars fetched from the car query endpoint
 * and adds new ones through AddCarDialog. addWork resets uploadCar; the dialog's result callback
 * stores the entered car and calls uploadData, which reads the car back through setUploadParams.
 * Query replies are parsed with Gson into carList, which backs both the row count and the row
 * views.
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

public class WorkCarActivity extends WorkBaseActivity {
    /**
     * The single row store: clear empties it, praseData fills it, and getDataSize and setItemView
     * read it.
     */
    private List<WorkCar> carList = new ArrayList<>();
    private WorkCar uploadCar;

    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater is set after super.onCreate has already started the query; setItemView uses
        // it only when the adapter builds rows.
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void addWork() {
        // Cleared so that setUploadParams sees only a car returned by this dialog.
        uploadCar = null;
        AddCarDialog addCarDialog = new AddCarDialog(this);
        addCarDialog.setOnclickListener(new AddCarDialog.OnDialogClickListener() {

            @Override
            public void result(WorkCar car) {
                uploadCar = car;
                // uploadData calls setUploadParams, so uploadCar must be assigned before this
                // call.
                uploadData();
            }
        });
        addCarDialog.show();
    }

    @Override
    protected String setUploadUrl() {
        return ConfigManager.getInstance().getDServer() + "/maintain/upload/car";
    }

    @Override
    protected Map<String, String> setUploadParams() {
        // Returns null when no car was entered. Each value is concatenated with "", so a null
        // field is sent as the text "null".
        if (uploadCar != null) {
            Map<String, String> params = new HashMap<>();
            params.put("plate_number", "" + uploadCar.getPlate_number());
            params.put("mileage", "" + uploadCar.getMileage());
            params.put("machine_team", "" + uploadCar.getMachine_team());
            params.put("type", "" + uploadCar.getType());
            return params;
        }
        return null;
    }

    @Override
    void setTitle(TextView title) {
        title.setText("工作内容");
    }

    @Override
    String setQueryUrl() {
        return ConfigManager.getInstance().getDServer() + "/maintain/upload/car/get";
    }

    @Override
    void refreshView() {
        // An empty result leaves the adapter un-notified.
        if (carList.size() > 0) {
            dataChange();
        }
    }

    @Override
    void clear() {
        carList.clear();
    }

    @Override
    int getDataSize() {
        return carList.size();
    }

    @Override
    protected void praseData(String data) {
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the List<WorkCar> element type, so Gson builds WorkCar
        // objects rather than generic maps.
        List<WorkCar> list = gson.fromJson(data, new TypeToken<List<WorkCar>>() {
        }.getType());

        // Appends to the list; loadData always calls clear first, so a reload does not duplicate
        // rows.
        carList.addAll(list);
    }

    @Override
    protected View setItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Holder pattern: new rows inflate the item layout and cache their four TextViews in the
        // view's tag, and recycled rows read them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.upload_car_item, parent, false);
            holder.machine_team = (TextView) view.findViewById(R.id.machine_team);
            holder.mileage = (TextView) view.findViewById(R.id.mileage);
            holder.plate_number = (TextView) view.findViewById(R.id.plate_number);
            holder.type = (TextView) view.findViewById(R.id.type);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        WorkCar car = carList.get(position);
        // Each label is a fixed prefix followed by the field as text.
        holder.machine_team.setText("台班：" + car.getMachine_team());
        holder.mileage.setText("里程：" + car.getMileage());
        holder.plate_number.setText("车牌：" + car.getPlate_number());
        holder.type.setText("类型：" + car.getType());
        return view;
    }

    class ViewHolder {
        private TextView plate_number;
        private TextView mileage;
        private TextView machine_team;
        private TextView type;
    }

}
