/*
 * Shows a full-height side panel that lists map layers stored as JSON under the "layers"
 * preference key. The user can toggle each layer and choose between two base maps. MyAdapter
 * parses the list once, when initView creates it, and draws one row per layer. On each toggle the
 * adapter flips the layer's show flag, rewrites the whole list through saveLayerConfig2SP, and
 * reports the layer id and new state to OnDialogClickListener. The d2 and wx buttons only change
 * their own selection and call switchMap.
 */
package cn.galdano.water.sz.dialog;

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
import cn.galdano.water.map.entity.LayerInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LayerDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "LayerDialog";

    private ListView listView;
    private OnDialogClickListener dialogClickListener;

    private Context context;

    private Button d2;

    private Button wx;

    /**
     * Nothing in this class changes this value, so it stays false: d2 starts selected and wx
     * starts unselected.
     */
    private boolean showWX = false;

    /**
     * When true, getView turns off every row it draws and saves the list again, so rows that
     * scroll into view later are reset as well.
     */
    private boolean isClearing;

    public LayerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LayerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Every constructor stores context, which MyAdapter needs for its inflater.
     */
    public LayerDialog(Context context) {
        this(context, R.style.RightDialogStyle);
        this.context = context;
    }

    public void setClearing(boolean clearing) {
        isClearing = clearing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layer);

        setDialogParam();
        initView();
    }


    private void setDialogParam() {
        // Gravity is set to the right edge and height to the full screen height, so the dialog
        // sits as a side panel; a tap outside it dismisses it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;

        params.height = ScreenUtils.getScreenHeight();
        window.setAttributes(params);
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list_view);
        // Each run of onCreate builds a new adapter, and with it reads the stored layers again.
        listView.setAdapter(new MyAdapter());

        d2 = findViewById(R.id.d2);
        wx = findViewById(R.id.wx);

        d2.setSelected(!showWX);
        wx.setSelected(showWX);

        d2.setOnClickListener(this);
        wx.setOnClickListener(this);
    }

    /**
     * A null listener is ignored, so passing null does not clear one that is already set;
     * returning this allows chaining after the constructor.
     */
    public LayerDialog setOnclickListener(OnDialogClickListener listener) {
        if (listener != null) {
            this.dialogClickListener = listener;
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Because showWX stays false, a tap on d2 selects d2 and deselects wx, and a tap on wx
        // does the reverse; switchMap gets false for d2 and true for wx.
        if (id == R.id.d2) {
            d2.setSelected(!showWX);
            wx.setSelected(showWX);

            if (dialogClickListener != null) {
                dialogClickListener.switchMap(false);
            }
        } else if (id == R.id.wx) {
            wx.setSelected(!showWX);
            d2.setSelected(showWX);

            if (dialogClickListener != null) {
                dialogClickListener.switchMap(true);
            }
        }
    }

    class MyAdapter extends BaseAdapter {

        private List<LayerInfo> layerInfos;

        private LayoutInflater inflater;

        public MyAdapter() {
            inflater = LayoutInflater.from(context);
            // When nothing is stored under "layers", Gson returns null and getCount reports zero
            // rows.
            String layerInfosStr = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("layers");
            layerInfos = new Gson().fromJson(layerInfosStr, new TypeToken<List<LayerInfo>>() {
            }.getType());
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
            // Recycled rows carry their ViewHolder in the tag, so findViewById runs only for newly
            // inflated rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layer_control_list_item, parent, false);
                holder.tv = convertView.findViewById(R.id.name);
                holder.bt = convertView.findViewById(R.id.btn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            LayerInfo layerInfo = layerInfos.get(position);
            holder.tv.setText(layerInfo.getName());

            // In clearing mode, every drawn row writes to preferences, each time saving the whole
            // list with this layer now hidden.
            if (isClearing) {
                holder.bt.setSelected(false);
                layerInfo.setShow(false);
                saveLayerConfig2SP(layerInfos);
            } else {
                holder.bt.setSelected(layerInfo.isShow());
            }

            // A new listener is set on every bind, so a recycled button acts on the layer at its
            // current position. The button state and the layer flag are flipped separately, and
            // they match because both start from the same value.
            holder.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    layerInfo.setShow(!layerInfo.isShow());

                    saveLayerConfig2SP(layerInfos);
                    if (dialogClickListener != null) {
                        dialogClickListener.onClick(layerInfo.getId(), v.isSelected());
                    }
                }
            });
            return convertView;
        }


        class ViewHolder {
            TextView tv;
            Button bt;
        }
    }

    private void saveLayerConfig2SP(List<LayerInfo> list) {
        // Serializes every layer, not only the one that changed, so after each save the stored
        // JSON matches the adapter's in-memory list.
        String str = new Gson().toJson(list);
        LogUtils.debug(TAG, "layers=" + str);
        ConfigManager.getInstance().getFzSpUtils().putString2SP("layers", str); //fz也使用该sp
    }

    /**
     * onClick reports a layer id and whether that layer is now shown; switchMap passes true for
     * the wx map and false for d2.
     */
    public interface OnDialogClickListener {
        void onClick(int id, boolean isOpen);

        void switchMap(boolean isWXMap);
    }
}
