/*
 * A dialog that collects a name, a check person and a whole-number count, then hands them to an
 * AddUsed listener as an OrderEditInfo. Callers construct it, supply the title and type through
 * setData before initView runs, and register a listener with setAddUsed. Cancel just dismisses.
 * Confirm requires all three fields to be non-empty and the count to parse as an int, showing a
 * toast and staying open otherwise.
 */
package cn.galdano.water.fz.deviceMaintain.dialog;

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

public class UsedDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only through setData; type is copied into every OrderEditInfo that confirm builds.
     */
    private String Title;
    private int type;

    public interface AddUsed {
        /**
         * 添加使用数据
         *
         * @param edit        true，新增；false，编辑
         */
        void addUsed(boolean edit, OrderEditInfo orderEditInfo);
    }

    private AddUsed addUsed;
    private Context context;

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

    public UsedDialog(Context context) {
        // The public constructor always applies the loadingDialogStyle theme.
        this(context, R.style.loadingDialogStyle);

    }
    private UsedDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Replaces the context stored at construction as well as setting the title and type.
     */
    public void setData(Context context, String Title,int type) {
        this.context = context;
        this.Title = Title;
        this.type = type;
    }

    @Override
    protected void doNet() {
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_used;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // If setData was never called, Title is null and the title shows empty text.
        title.setText(Title);

        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                // TextUtils.isEmpty checks only length, so whitespace-only input passes here and
                // is caught by the int parse below.
                if (!TextUtils.isEmpty(name.getText().toString())
                        && !TextUtils.isEmpty(checkPerson.getText().toString())
                        && !TextUtils.isEmpty(sum.getText().toString())){
                    LogUtils.debug("XJL", "confirm_tv");

                    OrderEditInfo info = new OrderEditInfo();
                    // Appending "" turns the Editable into a String.
                    info.setName_et(name.getText() + "");
                    info.setCheckPerson_et(checkPerson.getText() + "");
                    // Non-integer text such as "1.5", or a value above 2147483647, only shows the
                    // toast and keeps the dialog open.
                    try {
                        info.setNum_et(Integer.parseInt(sum.getText() + ""));
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast("请填入相关数据");
                        break;
                    }
                    info.setType(type);

                    // The listener is optional, and true is always passed, which is the add case
                    // in AddUsed's contract.
                    if (null != addUsed) {
                        addUsed.addUsed(true, info);
                    }
                    // The dialog closes only after a complete, parsed entry has been handed on.
                    dismiss();
                }else{
                    ToastUtils.showToast("请填入相关数据");
                }

                break;
        }
    }

    public void setAddUsed(AddUsed addUsed) {
        this.addUsed = addUsed;
    }
}
