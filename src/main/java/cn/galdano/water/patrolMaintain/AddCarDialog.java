/*
 * Collects a work car's plate number, type, machine team value and mileage from a dialog form and
 * hands the filled WorkCar to a registered callback. The constructor fixes the dialog theme,
 * onCreate inflates the layout and wires the add and close buttons to onClick, and the caller
 * supplies the callback through the chainable setOnclickListener.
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

public class AddCarDialog extends Dialog implements View.OnClickListener{

    public static final String TAG="AddCarDialog";
    /**
     * Stays null until setOnclickListener receives a non-null listener; while null, pressing add
     * just closes the dialog without reading any fields.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public AddCarDialog(Context context) {
        this(context, R.style.selector_dialog);
    }

    private AddCarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_car_dialog);

        // Outside taps do not cancel, so typed input is only dropped through the close button.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        this.findViewById(R.id.add).setOnClickListener(this);
        this.findViewById(R.id.close).setOnClickListener(this);
    }


    /**
     * A null argument is ignored and any earlier listener is kept; returns this so the call can be
     * chained.
     */
    public AddCarDialog setOnclickListener(OnDialogClickListener listener) {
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
                        WorkCar car =new WorkCar();

                        car.setPlate_number(getEditTextContent(R.id.plate_number));
                        car.setType(getEditTextContent(R.id.type));
                        // An empty field becomes "" and parseDouble throws, as it does for text
                        // like "12a"; the catch then shows the format toast and skips dismiss, so
                        // the dialog stays open for correction and the listener is not called.
                        car.setMachine_team(Double.parseDouble(getEditTextContent(R.id.machine_team)));
                        car.setMileage(Double.parseDouble(getEditTextContent(R.id.mileage)));
                        mOnDialogClickListener.result(car);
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
        void result( WorkCar car);
    }

    /**
     * Returns the trimmed text, or "" when the field is empty.
     */
    private String getEditTextContent(int id) {
        Editable text = ((EditText) (this.findViewById(id))).getText();
        if (!TextUtils.isEmpty(text)){
            return text.toString().trim();
        }
        return "";
    }
}
