/*
 * Shows a full-height side panel listing map layers, each with an on/off switch, plus two buttons
 * that choose the base map. The caller builds it with the layer list and the current base map
 * type, registers an OnDialogClickListener, then shows it. onCreate sizes the window and builds
 * the views. Toggling a switch writes the hide flag straight into the shared Layer object and
 * reports the layer id. Tapping a base-map button updates the selection and reports type 1 or 2.
 */
package cn.galdano.water.sz.map.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.sz.map.entity.Layer;
import cn.galdano.water.util.ScreenUtils;

import java.util.List;

public class LayerDialog extends Dialog implements View.OnClickListener {

    private List<Layer> layers;
    private TextView wx_tv;
    private TextView d2_tv;
    private Button d2;
    private Button wx;
    private OnDialogClickListener dialogClickListener;
    private Context context;
    private int baseMapType;

    /**
     * Chains to the private constructor for the panel style. context, layers and baseMapType are
     * stored afterwards, but they are first read in onCreate, so they are set in time.
     */
    LayerDialog(Context context, List<Layer> layers, int baseMapType) {
        this(context, R.style.RightDialogStyle);
        this.context = context;
        this.layers = layers;
        this.baseMapType = baseMapType;
    }

    private LayerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layer_sz);
        //设置dialog的参数
        setDialogParam();
        //初始化dialog中的视图
        initView();
    }

    //设置dialog的参数，dialog跟随在窗体的右边，用于显示dialog中的菜单
    private void setDialogParam() {
        setCanceledOnTouchOutside(true);
        Window mWindow = getWindow();
        // Without a window the layout parameters cannot be changed, so the dialog keeps its theme
        // defaults.
        if (mWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // END pins the panel to the trailing edge, which is the right side in left-to-right
        // layouts, and the height is the whole screen height.
        lp.gravity = Gravity.END;
        lp.height = ScreenUtils.getScreenHeight();
        mWindow.setAttributes(lp);
    }

    //初始化dialog中的视图
    private void initView() {
        ListView listView = findViewById(R.id.list_view);
        wx_tv = findViewById(R.id.wx_tv);
        d2_tv = findViewById(R.id.d2_tv);
        listView.setAdapter(new BaseListAdapter<Layer>(getContext(), layers, R.layout.item_layer_control_list) {
            @Override
            public void convert(ViewHolder holder, Layer item) {
                holder.setTextView(R.id.name, item.getName());
                Switch sWwitch = holder.getmConvertView().findViewById(R.id._switch);
                // Rows are reused, so the old listener is removed first. Otherwise setChecked
                // would fire it, flip the hide flag of whichever layer the row showed before, and
                // notify the listener.
                sWwitch.setOnCheckedChangeListener(null);
                sWwitch.setChecked(!item.isHide());
                sWwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The switch shows visibility, so the stored flag is its inverse: checked
                        // means not hidden.
                        item.setHide(!isChecked);
                        if (dialogClickListener != null) {
                            dialogClickListener.onClick(item.getId(), isChecked);
                        }
                    }
                });
            }
        });
        d2 = findViewById(R.id.d2);
        wx = findViewById(R.id.wx);

        // 1: 二维底图, 2: 卫星底图
        if (baseMapType == 1){
            d2.setSelected(true);
            wx.setSelected(false);
        }else if (baseMapType == 2){
            d2.setSelected(false);
            wx.setSelected(true);
        }

        d2.setOnClickListener(this);
        wx.setOnClickListener(this);
    }

    void setOnclickListener(OnDialogClickListener onclickListener) {
        // A null argument is ignored, so once set, the listener cannot be cleared through this
        // method.
        if (onclickListener != null) {
            this.dialogClickListener = onclickListener;
        }
    }

    @Override
    public void onClick(View v) {
        // Both cases run even when the tapped button is already selected, so switchMap is called
        // again with the same type.
        switch (v.getId()) {
            case R.id.d2:
                d2.setSelected(true);
                wx.setSelected(false);
                d2_tv.setTextColor(context.getResources().getColor(R.color.color21));
                wx_tv.setTextColor(context.getResources().getColor(R.color.color8));
                if (dialogClickListener != null) {
                    dialogClickListener.switchMap(1);
                }
                break;
            case R.id.wx:
                wx.setSelected(true);
                d2.setSelected(false);
                d2_tv.setTextColor(context.getResources().getColor(R.color.color8));
                wx_tv.setTextColor(context.getResources().getColor(R.color.color21));
                if (dialogClickListener != null) {
                    dialogClickListener.switchMap(2);
                }
                break;
        }
    }

    public interface OnDialogClickListener {
        void onClick(int resourceId, boolean isChecked);

        void switchMap(int type);
    }
}
