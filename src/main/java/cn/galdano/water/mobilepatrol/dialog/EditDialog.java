/*
 * Collects a short text from the user and passes it to a listener on submit, showing beside the
 * field how many of 28 characters remain. initView wires the buttons, shows the starting count,
 * focuses the field and keeps the count current as the text changes. setData supplies the activity
 * used for the status bar, so it must be called first.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.util.StatusBarUtil;

public class EditDialog extends BaseDialog {

    TextView cancel_tv;
    TextView submit_tv;
    EditText problem_et;
    TextView count_tv;

    private Activity activity;

    private Context context;

    public EditDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private EditDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_edit_file_fz;
    }


    public void  setData(Activity activity){

        this.activity = activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(activity, null);

        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);

        // Remaining count is 28 minus the current length: an empty field shows 28, and ten
        // characters show 18.
        int count = 28;
        int position  = count-problem_et.length();
        count_tv.setText(position+"");

        // Making the field focusable in touch mode as well lets the requestFocus call below take
        // effect while the device is in touch mode.
        problem_et.setFocusable(true);

        problem_et.setFocusableInTouchMode(true);

        problem_et.requestFocus();

        problem_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same limit as in initView; the two numbers must be changed together.
                int max = 28;
                int position  = max-problem_et.length();
                count_tv.setText(position+"");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }


    @Override
    protected void doNet() {

    }

    private EditListener editListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_tv: {
                dismiss();
            }
            break;
            case R.id.submit_tv:{
                if (editListener != null){
                    // Appending the empty string turns the Editable into a String of its current
                    // text; cancel instead closes without calling the listener.
                    editListener.editListener(problem_et.getText()+"");
                }

                dismiss();
            }
            break;
        }
    }

    public void SetEditListener(EditListener editListener){
        this.editListener = editListener;
    }

    public interface EditListener{
        void editListener(String content);
    }
}
