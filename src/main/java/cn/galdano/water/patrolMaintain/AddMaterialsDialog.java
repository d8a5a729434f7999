/*
 * Reads a material's name, type and whole-number quantity from a dialog form and delivers a
 * WorkMaterials object to the registered callback. onCreate sets the layout and hooks both buttons
 * to onClick; the caller registers the callback through the chainable setOnclickListener, and
 * onClick builds the object only if one is set.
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

public class AddMaterialsDialog extends Dialog implements View.OnClickListener{

    public static final String TAG="AddMaterialsDialog";
    /**
     * Remains null until a non-null listener arrives; add then closes the dialog without reading
     * input.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public AddMaterialsDialog(Context context) {
        this(context, R.style.selector_dialog);
    }

    private AddMaterialsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_materials_dialog);

        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        this.findViewById(R.id.add).setOnClickListener(this);
        this.findViewById(R.id.close).setOnClickListener(this);
    }


    /**
     * A null listener leaves the previous one in place; returns this for chaining.
     */
    public AddMaterialsDialog setOnclickListener(OnDialogClickListener listener) {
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
                        WorkMaterials materials =new WorkMaterials();
                        materials.setName(getEditTextContent(R.id.name));
                        materials.setType(getEditTextContent(R.id.type));
                        // parseInt accepts only whole numbers, so "3" works while "3.5", "" or a
                        // value beyond int range throws; the catch shows the format toast and
                        // skips dismiss, keeping the entered text. Name and type may be "".
                        materials.setQuantity(Integer.parseInt(getEditTextContent(R.id.quantity)));
                        mOnDialogClickListener.result(materials);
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
        void result( WorkMaterials materials);
    }

    /**
     * Returns the trimmed field text, or "" for an empty field.
     */
    private String getEditTextContent(int id) {
        Editable text = ((EditText) (this.findViewById(id))).getText();
        if (!TextUtils.isEmpty(text)){
            return text.toString().trim();
        }
        return "";
    }
}
