/*
 * Shows a right-aligned, full-height panel with two map-mode buttons and a list of layers whose
 * visibility can be toggled. The layer list is kept as JSON under the "layers" key. The row
 * adapter parses it once when onCreate builds the view, and every toggle writes the whole list
 * back to the same key. Mode buttons report through switchMap, and row buttons report through
 * onClick with the layer id and its new visibility. setClearing takes effect on rows bound after
 * the call, because getView reads the flag on every bind.
 */
package cn.galdano.water.fz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class LayerDialog extends Dialog implements View.OnClickListener{
    private static final String TAG = "LayerDialog";
    /**
     * Stays null until setOnclickListener receives a non-null value; every callback checks for
     * null first, so the dialog runs without one.
     */
    private OnDialogClickListener dialogClickListener;
    private ListView listView;
    private Button d2,wx;
    /**
     * When true, each row that getView binds is forced to hidden and the list is saved again, so
     * layers become hidden as their rows are drawn.
     */
    private boolean isClearing;
    /**
     * Only read in the shown code, so d2 starts selected and wx unselected.
     */
    private boolean showWX = false;
    private Context context;
    public LayerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LayerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * The stored context is what the row adapter uses to inflate rows.
     */
    public LayerDialog(@NonNull Context context) {
        // Applies RightDialogStyle as the window theme.
        this(context, R.style.RightDialogStyle);
        this.context = context;
    }
    public void setClearing(boolean isClearing){
        this.isClearing = isClearing;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     setContentView(R.layout.dialog_layer);
        setDialogParam();
        initView();
    }

    /**
     * Pins the window to the right edge at full screen height and lets a touch outside the panel
     * cancel it.
     */
    private void setDialogParam() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.RIGHT;
        lp.height = ScreenUtils.getScreenHeight();
        window.setAttributes(lp);
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new MyAdapter());
        d2 = (Button) findViewById(R.id.d2);
        wx = (Button) findViewById(R.id.wx);
        d2.setSelected(!showWX);
        wx.setSelected(showWX);
        d2.setOnClickListener(this);
        wx.setOnClickListener(this);
    }

    /**
     * A null argument keeps any listener set earlier; returning this allows chaining after the
     * constructor.
     */
    public LayerDialog setOnclickListener(OnDialogClickListener dialogClickListener){
        if (dialogClickListener != null){
            this.dialogClickListener = dialogClickListener;
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // With showWX false this selects d2, clears wx and reports switchMap(false).
            case R.id.d2:
                d2.setSelected(!showWX);
                wx.setSelected(showWX);
                if (dialogClickListener !=null){
                    dialogClickListener.switchMap(false);
                }
                break;
            // Mirror case: selects wx, clears d2 and reports switchMap(true).
            case R.id.wx:
                wx.setSelected(!showWX);
                d2.setSelected(showWX);
                if (dialogClickListener !=null){
                    dialogClickListener.switchMap(true);
                }
                break;
        }
    }
    public interface OnDialogClickListener{
        void onClick(int id,boolean show);
        void switchMap(boolean isWX);
    }

    class MyAdapter extends BaseAdapter{
        private  List<LayerInfo> layerInfos;
        private LayoutInflater inflater = LayoutInflater.from(context);
        public MyAdapter() {
            // If the stored JSON parses to null, layerInfos stays null and getCount reports zero
            // rows.
            String layerStr = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("layers");
            layerInfos = new Gson().fromJson(layerStr, new TypeToken<List<LayerInfo>>(){}.getType());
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a view is inflated only when none is offered, and its holder is
            // kept in the tag so later binds skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layer_control_list_item, parent, false);
                holder.tv = (TextView) convertView.findViewById(R.id.name);
                holder.bt = (Button) convertView.findViewById(R.id.btn);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            final LayerInfo layerInfo = layerInfos.get(position);
            holder.tv.setText(layerInfo.getName());
            // While clearing, the full stored list is rewritten on every bind, once per drawn row.
            if (isClearing){
                holder.bt.setSelected(false);
                layerInfo.setShow(false);
                saveLayerConfig2SP(layerInfos);
            }else{
                holder.bt.setSelected(layerInfo.isShow());
            }

            // A new listener is attached on each bind, so a recycled button acts on the layer at
            // its current position.
            holder.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the button and the layer flag together, saves, then reports the new
                    // state. For example, a shown layer becomes hidden and the listener receives
                    // false.
                    v.setSelected(!v.isSelected());
                    layerInfo.setShow(!layerInfo.isShow());
                    saveLayerConfig2SP(layerInfos);
                    if (dialogClickListener !=null){
                        dialogClickListener.onClick(layerInfo.getId(),v.isSelected());
                    }
                }
            });
            return convertView;
        }
        class ViewHolder{
            TextView tv;
            Button bt;
        }
    }

    /**
     * Serialises the full list, not just the changed layer, overwriting the key that MyAdapter
     * reads.
     */
    private void saveLayerConfig2SP(List<LayerInfo> layerInfos) {
        Gson gson = new Gson();
        String layers = gson.toJson(layerInfos);
        LogUtils.debug(TAG, "layers="+layers);
        ConfigManager.getInstance().getFzSpUtils().putString2SP("layers",layers);
    }

}
