/*
 * Lets the user choose between two base maps, type 1 (二维地图) and type 2 (卫星地图), reported through
 * switchMap. initView shows baseMapType as the selected state of the two buttons. Each click
 * updates the buttons, recolors the two labels, notifies the listener if one is set, and then
 * records the new type.
 */
package cn.galdano.water.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.galdano.water.R;

/**
 * 地图切换 dialog
 */

public class LayerDialog extends BaseDialog implements View.OnClickListener {

    Button d2, wx;
    TextView d2_tv, wx_tv;
    private OnDialogClickListener dialogClickListener;
    // 1: 二维地图, 2: 卫星地图
    private int baseMapType = 1;
    private Context context;

    public LayerDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reassigns the buttons the binder already set from the same ids; d2_tv and wx_tv come
        // only from the binder.
        d2 = (Button) findViewById(R.id.d2);
        wx = (Button) findViewById(R.id.wx);
        // Here only the buttons' selected state follows baseMapType, and the label colors change
        // only on clicks; any value other than 1 or 2 leaves both buttons as the layout sets them.
        switch (baseMapType) {
            case 1:
                d2.setSelected(true);
                wx.setSelected(false);
                break;
            case 2:
                d2.setSelected(false);
                wx.setSelected(true);
                break;
        }
        d2.setOnClickListener(this);
        wx.setOnClickListener(this);
    }

    /**
     * A new listener replaces the old one; null stops notifications, since clicks check for it.
     */
    public void setOnclickListener(OnDialogClickListener onDialogClickListener) {
        this.dialogClickListener = onDialogClickListener;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_layer_sz;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.d2:
                d2.setSelected(true);
                wx.setSelected(false);
                // color21 marks the chosen label and color8 the other; the wx case swaps them.
                d2_tv.setTextColor(context.getResources().getColor(R.color.color21));
                wx_tv.setTextColor(context.getResources().getColor(R.color.color8));
                if (dialogClickListener != null) {
                    dialogClickListener.switchMap(1);
                }
                // The listener runs before this assignment, so during the callback baseMapType
                // still holds the previous type.
                baseMapType = 1;
                break;
            case R.id.wx:
                wx.setSelected(true);
                d2.setSelected(false);
                d2_tv.setTextColor(context.getResources().getColor(R.color.color8));
                wx_tv.setTextColor(context.getResources().getColor(R.color.color21));
                if (dialogClickListener != null) {
                    dialogClickListener.switchMap(2);
                }
                baseMapType = 2;
                break;
        }
    }


    public interface OnDialogClickListener {
        void switchMap(int type);
    }
}
