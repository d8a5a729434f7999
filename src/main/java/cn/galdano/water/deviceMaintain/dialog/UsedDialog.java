/*
 * Dialog that collects a name, a check person and a whole-number quantity under a title given
 * through setData, and hands them to an AddUsed callback as an OrderEditInfo. setData should be
 * called before the dialog is shown, because initView reads the stored title; the stored type is
 * copied into the result. Cancel dismisses without a callback. Confirm dismisses only after all
 * three fields are filled and the quantity parses as an int.
 */
package cn.galdano.water.deviceMaintain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.entity.OrderEditInfo;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

public class UsedDialog extends BaseDialog {

    private String Title;
    private int type;

    public UsedDialog(Context context) {
        // The public constructor always applies the loadingDialogStyle theme.
        this(context, R.style.loadingDialogStyle);
    }

    private Context context;

    private UsedDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * Replaces the Context given at construction. The type is passed through unchanged into the
     * OrderEditInfo built on confirm.
     */
    public void setData(Context context, String title, int type) {
        this.context = context;
        this.Title = title;
        this.type = type;
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(Title);
        // Both buttons route to onClick, which tells them apart by view id.
        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_used;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.checkPerson)
    EditText checkPerson;
    @BindView(R.id.sum)
    EditText sum;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                // All three fields must be non-empty; otherwise a toast is shown and the dialog
                // stays open.
                if (!TextUtils.isEmpty(name.getText().toString()) && !TextUtils.isEmpty(checkPerson.getText().toString()) && !TextUtils.isEmpty(sum.getText().toString())) {
                    LogUtils.debug("XJL", "confirm_tv");
                    OrderEditInfo info = new OrderEditInfo();
                    info.setName_et("" + name.getText());
                    info.setCheckPerson_et("" + checkPerson.getText());
                    try {
                        // A quantity that is not a valid int, such as 12a or a value beyond the
                        // int range, shows the same toast and breaks out of the switch, leaving
                        // the dialog open with no callback.
                        info.setNum_et(Integer.parseInt("" + sum.getText()));
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast("请填入相关数据");
                        break;
                    }
                    info.setType(type);
                    // With no AddUsed registered, the dialog still dismisses and the entry is not
                    // delivered anywhere.
                    if (addUsed != null) {
                        addUsed.addUsed(true, info);
                    }
                    dismiss();
                } else {
                    ToastUtils.showToast("请填入相关数据");
                }
                break;
        }
    }

    private AddUsed addUsed;

    public void setAddUsed(AddUsed addUsed) {
        this.addUsed = addUsed;
    }

    /**
     * Receives the entry on confirm; this dialog always passes true as the boolean.
     */
    public interface AddUsed {
        void addUsed(boolean type, OrderEditInfo info);
    }
}
