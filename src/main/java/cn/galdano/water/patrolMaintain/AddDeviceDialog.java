/*
 * Gathers a work device's usage hours, plate number, device number, type, subtype and remark from
 * a dialog form and passes the resulting WorkDevice to a registered callback. Layout inflation and
 * button wiring happen in onCreate, the callback is set through the chainable setOnclickListener,
 * and onClick builds the object only when a listener exists.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.util.ToastUtils;

public class AddDeviceDialog extends Dialog implements View.OnClickListener{

    public static final String TAG="AddDeviceDialog";
    /**
     * Null until a non-null listener is registered; without one, add simply dismisses the dialog.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public AddDeviceDialog(Context context) {
        this(context, R.style.selector_dialog);
    }

    private AddDeviceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_device_dialog);

        // Outside taps do not cancel, so the form is closed only through the two buttons.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        this.findViewById(R.id.add).setOnClickListener(this);
        this.findViewById(R.id.close).setOnClickListener(this);
    }


    /**
     * Null is ignored, keeping any existing listener; returning this allows chaining.
     */
    public AddDeviceDialog setOnclickListener(OnDialogClickListener listener) {
        if (listener != null) {
            this.mOnDialogClickListener = listener;
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                try{
                    if (mOnDialogClickListener != null) {
                        WorkDevice device =new WorkDevice();
                        // Hours are parsed first, so a blank or non-numeric hours field throws
                        // before any other field is read; the catch shows the format toast and the
                        // dialog stays open. The string fields accept any text, including "".
                        device.setHours_of_use(Double.parseDouble(getEditTextContent(R.id.hours_of_use)));
                        device.setPlate_number(getEditTextContent(R.id.plate_number));
                        device.setDevice_number(getEditTextContent(R.id.device_number));
                        device.setType(getEditTextContent(R.id.type));
                        device.setSubtype(getEditTextContent(R.id.subtype));
                        device.setRemark(getEditTextContent(R.id.remark));
                        mOnDialogClickListener.result(device);
                    }
                    this.dismiss();
                }catch (NumberFormatException e){
                    ToastUtils.showToast("输入格式不对");
                }

                break;
            case R.id.close:
                this.dismiss();
                break;
        }
    }

    public interface OnDialogClickListener {
        void result( WorkDevice device);
    }

    /**
     * Yields the trimmed content of the given EditText, or "" if it holds nothing.
     */
    private String getEditTextContent(int id) {
        Editable text = ((EditText) (this.findViewById(id))).getText();
        if (!TextUtils.isEmpty(text)){
            return text.toString().trim();
        }
        return "";
    }
}
