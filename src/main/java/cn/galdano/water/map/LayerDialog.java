/*
 * Shows the map layers on a right-hand dialog, with an on/off switch for each, plus two base-map
 * buttons. The caller passes the layer list and the current base-map type (1 or 2), then registers
 * an OnDialogClickListener. A switch change writes the hidden flag back into its Layer and reports
 * the layer id. A button tap updates the selected look and reports type 1 or 2. Layout, window
 * placement and list setup all happen in onCreate, so the view fields stay null until the dialog
 * is first shown.
 */
package cn.galdano.water.map;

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

/**
 * <pre>
 *     desc   : 图层展示对话框
 * </pre>
 */
public class LayerDialog extends Dialog implements View.OnClickListener{

    private  Context context;
    private OnDialogClickListener dialogClickListener;
    private List<Layer> layers;
    private TextView wx_tv;
    private TextView d2_tv;
    private  int baseMapType;
    private Button d2;
    private Button wx;
    /**
     * Chains to the private constructor for the RightDialogStyle theme, then keeps the arguments
     * for use in onCreate.
     */
    LayerDialog(Context context, List<Layer> layers,int baseMapType){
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
        setDialogParam();
        initView();

    }

    /**
     * Closes on an outside touch and pins the window to the end edge at full screen height; with
     * no window it keeps the defaults.
     */
    private void setDialogParam() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window ==  null) {
            return;
        }
        WindowManager.LayoutParams wl_parms = window.getAttributes();
        wl_parms.gravity = Gravity.END;
        wl_parms.height = ScreenUtils.getScreenHeight();
        window.setAttributes(wl_parms);
    }

    private void initView() {
        ListView listView = findViewById(R.id.list_view);
         wx_tv = findViewById(R.id.wx_tv);
         d2_tv =findViewById(R.id.d2_tv);
        final BaseListAdapter<Layer> layerAdapter =
            new BaseListAdapter<Layer>(getContext(), layers, R.layout.item_layer_control_list) {
                @Override
                public void convert(ViewHolder holder, final Layer item) {
                    holder.setTextView(R.id.name, item.getName());
                    // The switch state mirrors the layer's hidden flag: hidden means off.
                    Switch _switch =   holder.getmConvertView().findViewById(R.id._switch);
                    // Removing the listener first stops setChecked from firing a listener left
                    // from an earlier item when the row view is reused.
                    _switch.setOnCheckedChangeListener(null);
                    _switch.setChecked(!item.isHide());
                    _switch
                        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                boolean isChecked) {
                                // Updates the Layer object itself, so anyone holding this list
                                // sees the new hidden state.
                                item.setHide(!isChecked);
                                if (dialogClickListener != null) {
                                    dialogClickListener.onClick(item.getId(), isChecked);
                                }
                            }
                        });
                }
            };
        listView.setAdapter(layerAdapter);

        d2 = findViewById(R.id.d2);
        wx = findViewById(R.id.wx);
        // Types other than 1 and 2 leave both buttons unselected.
        if(baseMapType==1){
            d2.setSelected(true);
            wx.setSelected(false);
        }else if(baseMapType == 2){
            d2.setSelected(false);
            wx.setSelected(true);
        }
        d2.setOnClickListener(this);
        wx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Selecting one button deselects the other and swaps the two label colours. Type 1 goes
        // with d2 and type 2 with wx, the same codes the constructor takes.
        switch (view.getId()) {
            case R.id.d2:
                d2.setSelected(true);
                wx.setSelected(false);
                d2_tv.setTextColor(context.getResources().getColor(R.color.color21));
                wx_tv.setTextColor(context.getResources().getColor(R.color.color8));
                if(dialogClickListener!=null){
                    dialogClickListener.switchMap(1);
                }
                break;
            case R.id.wx:
                wx.setSelected(true);
                d2.setSelected(false);
                d2_tv.setTextColor(context.getResources().getColor(R.color.color8));
                wx_tv.setTextColor(context.getResources().getColor(R.color.color21));
                if(dialogClickListener!=null){
                    dialogClickListener.switchMap(2);
                }
                break;
        }
    }

    public interface OnDialogClickListener {
         void onClick(int id, boolean isChecked);
         void switchMap(int type);
    }


    /**
     * Null is ignored, so a registered listener cannot be removed this way. Until one is set,
     * switch and button changes stay local to the dialog.
     */
    void setOnclickListener(OnDialogClickListener dialogClickListener) {
        if (dialogClickListener != null) {
            this.dialogClickListener = dialogClickListener;
        }
    }

}
