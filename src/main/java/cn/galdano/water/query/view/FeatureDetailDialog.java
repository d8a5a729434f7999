/*
 * Shows every attribute of a feature as a full-width list dialog anchored to the bottom of the
 * screen. The constructor parses the feature's attribute JSON into a string map and copies its
 * keys into a list. onCreate sizes the window and attaches an adapter. For each row position, the
 * adapter takes the key at that index and looks up its value in the map. Both fields are filled
 * before the dialog is shown, so they are ready when onCreate runs.
 */
package cn.galdano.water.query.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.query.entity.Feature;
import cn.galdano.water.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 设备详情查询弹窗
 *
 */
public class FeatureDetailDialog extends Dialog {

    public static final String TAG = "FeatureDetailDialog";

    private LayoutInflater inflater;

    private Map<String, String> attr;

    private List<String> keys;

    public FeatureDetailDialog(Context context, Feature feature) {
        // Chains to the private constructor so the bottom dialog theme is applied before the
        // fields are set.
        this(context, R.style.BottomDialogStyle);
        inflater = LayoutInflater.from(context);
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        // The anonymous TypeToken carries the generic Map<String, String> type to Gson; the JSON
        // is expected to be an object whose values read as strings.
        attr = gson.fromJson(feature.getAttr(), new TypeToken<Map<String, String>>() {
        }.getType());
        Set<String> keys = attr.keySet();
        // Copied into a list so the adapter can address keys by row position; row order is the
        // map's iteration order.
        this.keys = new ArrayList<>(keys);
    }

    private FeatureDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_detail);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Placed at the bottom and stretched to the screen width after the content view is set, so
        // the dialog spans the screen edge to edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        ListView listView = findViewById(R.id.device_detail_listView);
        listView.setAdapter(new MyAdapter());
    }

    /**
     * Row count equals the number of attribute keys; each row is built from the key at its
     * position.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is not reused.
            View view = inflater.inflate(R.layout.item_device_detial, parent, false);
            TextView deviceInfo = view.findViewById(R.id.device_info);
            // For example, a key "A" with value "1" shows as "A:1"; a JSON null value shows as
            // "A:null" through string concatenation.
            deviceInfo.setText(keys.get(position) + ":" + attr.get(keys.get(position)));

            return view;
        }
    }

}
