/*
 * Offers a single choice between two labelled options in a full-width dialog at the bottom of the
 * screen. The three-argument constructor sets the starting index and the labels,
 * setOnclickListener attaches an optional callback, and onCreate builds the view and selects the
 * option at index. Tapping an option moves the selection and updates index. Confirm passes index
 * to the callback and dismisses the dialog.
 */
package cn.galdano.water.query.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.util.ScreenUtils;

/**
 * 查询条件选择弹窗（两项）
 *
 */
public class QueryConditionDialog2 extends Dialog implements View.OnClickListener {

    private static final String TAG = "QueryConditionDialog2";

    /**
     * Position 0 or 1 of the chosen option; reported on confirm.
     */
    private int index;

    private ImageView select_1;
    private ImageView select_2;

    /**
     * The option image that is currently selected, so the next tap can clear it.
     */
    private ImageView currentImageView;

    private Context mContext;

    private OnDialogClickListener mOnDialogClickListener;

    private String[] conditions;

    /**
     * Applies the bottom dialog theme through the two-argument constructor.
     */
    public QueryConditionDialog2(Context context) {
        this(context, R.style.BottomDialogStyle);
        mContext = context;
    }

    public QueryConditionDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * index must be 0 or 1, and conditions needs at least two labels, because initView reads
     * conditions[0] and conditions[1] and maps index to an image.
     */
    public QueryConditionDialog2(Context context, int index, String[] conditions) {
        this(context);
        this.index = index;
        this.conditions = conditions;
    }

    protected QueryConditionDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_query_condition2);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        Button confirm = findViewById(R.id.confirm);
        // Reports the current index even if it was not changed; with no listener set, the dialog
        // just closes.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onChecked(index);
                }
                dismiss();
            }
        });
        select_1 = findViewById(R.id.select_1);
        select_2 = findViewById(R.id.select_2);

        TextView condition_1 = findViewById(R.id.condition_1);
        TextView condition_2 = findViewById(R.id.condition_2);
        condition_1.setText(conditions[0]);
        condition_2.setText(conditions[1]);

        select_1.setOnClickListener(this);
        select_2.setOnClickListener(this);

        // Only 0 and 1 are mapped, so index has to be one of them before the dialog is created.
        switch (index) {
            case 0:
                currentImageView = select_1;
                break;
            case 1:
                currentImageView = select_2;
                break;
        }
        currentImageView.setSelected(true);
    }

    /**
     * A null argument is ignored so an existing listener stays in place; returns this for
     * chaining.
     */
    public QueryConditionDialog2 setOnclickListener(OnDialogClickListener mOnDialogClickListener) {
        if (mOnDialogClickListener != null) {
            this.mOnDialogClickListener = mOnDialogClickListener;
        }
        return this;
    }

    /**
     * A tap on the already selected option changes nothing. Otherwise the selection and index move
     * to the tapped option. For example, with index 0, tapping select_2 clears select_1, selects
     * select_2 and sets index to 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_1:
                if (currentImageView != select_1) {
                    currentImageView.setSelected(false);
                    select_1.setSelected(true);
                    currentImageView = select_1;
                    index = 0;
                }
                break;
            case R.id.select_2:
                if (currentImageView != select_2) {
                    currentImageView.setSelected(false);
                    select_2.setSelected(true);
                    currentImageView = select_2;
                    index = 1;
                }
                break;
        }
    }

    /**
     * Receives the chosen position, 0 or 1, when confirm is pressed.
     */
    public interface OnDialogClickListener {
        public void onChecked(int index);
    }

}
