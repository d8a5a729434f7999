/*
 * Shows a text box with a live count of characters left out of 28, and passes the typed text to a
 * listener when submit is tapped. The caller builds it with a Context, calls setData with the
 * Activity used for status bar styling, and may register an EditListener. initView dereferences
 * the view fields, so they must be bound before it runs. Cancel only closes the dialog; submit
 * reports the text, even when empty, and then closes.
 */
package cn.galdano.water.function.dialog;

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
    private Context context;
    TextView cancel_tv;
    TextView submit_tv;
    EditText problem_et;
    TextView count_tv;
    private Activity activity;

public  void setData(Activity activity){
    this.activity=activity;

}
@Override
protected void doNet() {

}

@Override
protected void initView(Bundle savedInstanceState){
    // activity holds whatever setData stored, so it is null unless setData was called before this
    // runs.
    StatusBarUtil.setTransparentForImageView(activity,null);
    cancel_tv.setOnClickListener(this);
    submit_tv.setOnClickListener(this);
   // Remaining allowance: with 5 characters already in the field, 28 - 5 shows 23.
   int count= 28-problem_et.length();
    count_tv.setText(""+count);


    // Making the field focusable in touch mode and requesting focus puts the cursor in it as soon
    // as the dialog opens.
    problem_et.setFocusable(true);
    problem_et.setFocusableInTouchMode(true);
    problem_et.requestFocus();
    problem_et.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputed from the whole field length on every change, so pastes and
            // multi-character deletions keep the count in step.
            int count_=28-problem_et.length();
            count_tv.setText(""+count_);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
}


public EditDialog(Context context) {
    // All public construction goes through the private constructor with the loadingDialogStyle
    // theme.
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

@Override
public void onClick(View v) {
    switch (v.getId()) {
        case R.id.cancel_tv:

            dismiss();
            break;
        case R.id.submit_tv:

            if(editListener!=null){
                // Appending an empty string turns the Editable into a String; the listener
                // receives the text exactly as typed.
                editListener.editListener(problem_et.getText()+"");
            }
            dismiss();
            break;

        default:
            break;
    }
}


/**
 * Optional; while it is null, submit just dismisses.
 */
private EditListener editListener;

public interface EditListener {

    void editListener(String content);
}

public void SetEditListener(EditListener editListener) {
    this.editListener = editListener;
}


}
