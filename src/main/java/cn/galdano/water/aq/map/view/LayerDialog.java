/*
 * Shows a right-docked, full-height dialog listing map layers, with two base-map buttons.
 * MyAdapter loads the layer list as JSON from the shared-preference key "layers". Each row toggle
 * flips that layer's show flag, writes the whole list back under the same key and reports the
 * layer id and new state through OnDialogClickListener. The 2D and satellite buttons mark which
 * one is selected and call switchMap; the listener is read at click time, so it can be set before
 * or after showing.
 */
package cn.galdano.water.aq.map.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.entity.LayerInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LayerDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "LayerDialog";

    private Context context;
    private ListView listView;
    private Button twoDimensionButton;
    private Button satelliteButton;

    /**
     * Not reassigned in this class, so it stays false: the 2D button starts selected, and each
     * button click selects the button that was pressed.
     */
    private boolean showWX = false;

    private OnDialogClickListener dialogClickListener;

    public LayerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LayerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Uses the RightDialogStyle theme, whereas the protected constructor passes no theme resource.
     */
    public LayerDialog(Context context) {
        this(context, R.style.RightDialogStyle);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before setDialogParam and initView, because initView looks
        // up the list and buttons inside it.
        setContentView(R.layout.dialog_layer);
        setDialogParam();
        initView();
    }

    private void setDialogParam() {//设置对话框UI参数
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Docks the window on the right edge and sets its height to the full screen height; width
        // is left as the window attributes already have it.
        params.gravity = Gravity.RIGHT;
        params.height = ScreenUtils.getScreenHeight();
        window.setAttributes(params);
    }

    private void initView() {//初始化控件
        listView = findViewById(R.id.list_view);

        listView.setAdapter(new MyAdapter());

        twoDimensionButton = findViewById(R.id.d2);
        satelliteButton = findViewById(R.id.wx);

        twoDimensionButton.setSelected(!showWX);
        satelliteButton.setSelected(showWX);

        twoDimensionButton.setOnClickListener(this);
        satelliteButton.setOnClickListener(this);
    }

    /**
     * A null listener is ignored, so once set it cannot be cleared; it returns this so the call
     * can be chained after the constructor.
     */
    public LayerDialog setOnclickListener(OnDialogClickListener onDialogClickListener) {//设置回调监听
        if (onDialogClickListener != null) {
            this.dialogClickListener = onDialogClickListener;
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.d2:
                // Because showWX stays false, this selects 2D and clears satellite, and the
                // satellite case below does the reverse; false tells the listener to switch to the
                // 2D map.
                twoDimensionButton.setSelected(!showWX);
                satelliteButton.setSelected(showWX);
                if (dialogClickListener != null)
                    dialogClickListener.switchMap(false);
                break;
            case R.id.wx:
                satelliteButton.setSelected(!showWX);
                twoDimensionButton.setSelected(showWX);
                if (dialogClickListener != null)
                    dialogClickListener.switchMap(true);
                break;
        }
    }

    /**
     * onClick receives a layer id and whether that layer is now shown; switchMap receives true for
     * satellite and false for 2D.
     */
    public interface OnDialogClickListener {//弹框回调
        void onClick(int id, boolean flag);

        void switchMap(boolean isSatellite);
    }

    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater = LayoutInflater.from(context);
        private List<LayerInfo> layerInfos;

        public MyAdapter() {
            // Reads the saved list once, when the adapter is built; if the stored string is null
            // or empty, Gson returns null and getCount gives 0, so the list is simply empty.
            String json = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("layers");
            layerInfos = new Gson().fromJson(json, new TypeToken<List<LayerInfo>>() {}.getType());
        }

        @Override
        public int getCount() {
            return layerInfos == null ? 0 : layerInfos.size();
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
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.layer_control_list_item, parent, false);
                holder.textView = view.findViewById(R.id.name);
                holder.button = view.findViewById(R.id.btn);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            final LayerInfo layerInfo = layerInfos.get(position);
            holder.textView.setText(layerInfo.getName());
            holder.button.setSelected(layerInfo.isShow());
            // A fresh listener is set on every bind, so a recycled row acts on the LayerInfo at
            // its current position and not the one it was first built for.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button state and the layer's show flag both start from isShow and flip
                    // together, so v.isSelected() below equals the new show value; e.g. a hidden
                    // layer becomes selected and is reported as true.
                    v.setSelected(!v.isSelected());
                    layerInfo.setShow(!layerInfo.isShow());
                    // Saves the whole list, not just this item, so the stored JSON carries every
                    // row's current flag.
                    saveLayerConfig2SP(layerInfos);
                    if (dialogClickListener != null)
                        dialogClickListener.onClick(layerInfo.getId(), v.isSelected());
                }
            });
            return view;
        }

        class ViewHolder {
            TextView textView;
            Button button;
        }
    }

    /**
     * Overwrites the "layers" key that the adapter reads at construction, so a dialog built later
     * starts from the saved flags.
     */
    private void saveLayerConfig2SP(List<LayerInfo> layerInfoList) {//将图层状态保存到sp
        String layers = new Gson().toJson(layerInfoList);
        LogUtils.debug(TAG, "layers=" + layers);
        ConfigManager.getInstance().getAqSpUtils().putString2SP("layers", layers);
    }
}
