/*
 * A dialog for choosing one string from a scrolling picker. The caller fills the picker through
 * setData, after the views are bound. Each wheel selection overwrites name and shows it in a
 * toast. Confirm passes the latest name to the registered listener and closes the dialog; cancel
 * only closes it.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker.PickerView;

import java.util.List;

public class NameDialog extends BaseDialog {
    PickerView picker;
    TextView tv_cancel_cdp;
    TextView tv_confirm_cdp;

    /**
     * Holds the last text the picker reported. It stays empty until the wheel is scrolled, so
     * confirming without scrolling sends an empty string to the listener.
     */
    private String name = "";
    private Context context;
    private List<String> datas;
    private ListenerDataChange listenerDataChange;

    private NameDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public NameDialog(Context context) {
        this(context, R.style.date_picker_dialog);
    }

    /**
     * Calls into picker right away, so it works only after the binding has assigned picker. The
     * passed context replaces the one captured in the constructor.
     */
    public void setData(Context context, List<String> data) {
        this.context = context;
        this.datas = data;
        picker.setDataList(datas);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_cancel_cdp.setOnClickListener(this);
        tv_confirm_cdp.setOnClickListener(this);
        picker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void OnSelect(View view, String text) {
                //滚轮滚动选中后执行的方法
                name = text;
                ToastUtils.showToast(name + "");
            }
        });
    }

    @Override
    protected void doNet() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_cdp:
                dismiss();
                break;
            // The listener is called directly, so setListenerDataChange must have been called
            // before the user can press confirm. The dialog then closes whatever the listener
            // does.
            case R.id.tv_confirm_cdp:
                LogUtils.debug("XJL", "index:" + name);
                listenerDataChange.listenerDataChange(name);
                dismiss();
                break;
        }
    }

    public void setListenerDataChange(ListenerDataChange listenerDataChange) {
        this.listenerDataChange = listenerDataChange;
    }

    public interface ListenerDataChange {
        void listenerDataChange(String index);
    }
}
