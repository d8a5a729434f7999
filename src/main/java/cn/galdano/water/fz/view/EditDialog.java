/*
 * Base class for bottom-anchored edit dialogs. It inflates a subclass layout into the shared
 * edit_dialog frame, lets the subclass fill it from the data passed in, and calls the subclass
 * save when OK is tapped. Subclasses implement initView and save and use the setText, getText,
 * setCheck, getCheck and setDatePicker helpers, which look views up by id inside the dialog.
 */
package cn.galdano.water.fz.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

/**
 * T is the record being edited; it is handed unchanged to initView once the views exist.
 */
public abstract class EditDialog<T> extends Dialog implements View.OnClickListener {
    private static final String TAG = "EditDialog";
    private Context context;
    private int layoutId;
    private T data;

    public EditDialog(Context context, int layoutId, int themeResId, T data) {
        super(context, themeResId);
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup group = (ViewGroup) findViewById(R.id.content);
        // The subclass layout must be inflated into the content container before initView runs,
        // otherwise its findViewById lookups find nothing.
        inflater.inflate(layoutId, group);
        initView(data);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        // The window is sized to fill the screen width and height, pinned to the bottom, with the
        // decor padding removed so the layout reaches the edges.
        Window win = this.getWindow();
        if (null != win) {
            WindowManager.LayoutParams lp = win.getAttributes();
            win.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setAttributes(lp);
        }
    }

    public abstract void initView(T data);

    public void setText(int id, String name) {
        View view = findViewById(id);
        // EditText is checked first because it is a subclass of TextView; any other view type, or
        // a missing id, is silently ignored.
        if (view instanceof EditText) {
            ((EditText) view).setText(name);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(name);
        }
    }

    public String getText(int id) {
        View view = findViewById(id);
        if (view instanceof EditText) {
            return ((EditText) view).getText().toString();
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // A missing view, or one that is not a TextView, reads as an empty string.
        return "";
    }

    public void setCheck(int id, boolean check) {
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(check);
        }
    }

    public boolean getCheck(int id) {
        // Unlike setCheck, this casts without checking, so the id must name a RadioButton present
        // in the layout.
        return ((RadioButton) findViewById(id)).isChecked();
    }

    public void setDatePicker(int id, String time) {
        LogUtils.debug(TAG, "setDatePicker,id:" + id);
        TextView text = (TextView) findViewById(id);
        // An empty or null time keeps the text the layout already shows.
        if (!TextUtils.isEmpty(time)) {
            text.setText(time);
        }
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug(TAG, "onClick,id:" + v.getId());
                // The selectable range runs from 2000 to the current time. The picker opens at
                // the current time.
                CustomDatePicker datePicker = new CustomDatePicker(context
                        , new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The chosen time is written back into the same TextView, where a subclass
                        // can read it with getText.
                        text.setText(time);
                    }
                }, "2000-01-01 0:0", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                datePicker.showSpecificTime(true); // 显示时和分
                datePicker.setIsLoop(false); // 不允许循环滚动
                datePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                LogUtils.debug(TAG, "ok");
                save();
                dismiss();
                break;
            case R.id.close:
                dismiss();
                LogUtils.debug(TAG, "close");
                break;
            // add_photo closes the dialog without calling save, like close.
            case R.id.add_photo:
                dismiss();
                break;
            default:
                break;
        }
    }

    public abstract void save();
}
