/*
 * Offers a small menu dialog with three actions. A more-messages option is reported through
 * IsMoreListener. A label option opens ChooseTypeDialog and reports the picked type ids as one
 * comma-separated string through ChoseTypeListener. The third action is cancel. setData must
 * supply the host activity first, because the label option passes it on and sizes the new dialog
 * from its display.
 */
package cn.galdano.water.fz.daily.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.daily.entity.DailyAffairInfo;
import cn.galdano.water.fz.dialog.BaseDialog;

import java.util.List;

public class MoreDialog extends BaseDialog{

    TextView more_message;
    TextView more_label_message;
    TextView cancel;

    private Activity activity;
    private Context context;

    public MoreDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private MoreDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setData(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_more_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        more_message.setOnClickListener(this);
        more_label_message.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_message:
                // With no IsMoreListener registered, the tap is ignored and the dialog stays open.
                if (isMoreListener != null) {
                    isMoreListener.isMoreListener(true);
                    dismiss();
                }
                break;
            case R.id.more_label_message:
                // This dialog closes before the type picker opens, so only the picker remains on
                // screen.
                dismiss();
                // Created on each tap, so each picker session starts from an empty string.
                final StringBuffer sbIds = new StringBuffer();
                ChooseTypeDialog choseTypeDialog = new ChooseTypeDialog(context);
                // Type 1 is passed, so the picker's type 2 restyling in its click callback does
                // not apply.
                choseTypeDialog.setData(activity, 1);
                choseTypeDialog.show();
                // After show(), the picker's window width is set to the screen width.
                setDialogSize(choseTypeDialog);
                choseTypeDialog.SetChoseTypeListener(new ChooseTypeDialog.ChoseTypeListener() {
                    @Override
                    public void choseListener(List<DailyAffairInfo.DataBeanX.DataBean> categoryIds) {
                        // Joins ids with commas and no trailing separator: ids 3, 7 and 9 give
                        // "3,7,9", and an empty selection gives "".
                        for (int i = 0; i < categoryIds.size(); i++) {
                            sbIds.append(categoryIds.get(i).getId());
                            if (i != categoryIds.size() - 1) {
                                sbIds.append(",");
                            }
                        }

                        // Without a ChoseTypeListener the selection is built but discarded.
                        if (choseTypeListener != null) {
                            choseTypeListener.choseListener("" + sbIds.toString());
                        }
                    }
                });
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private ChoseTypeListener choseTypeListener;

    public void SetChoseTypeListener(ChoseTypeListener choseTypeListener) {
        this.choseTypeListener = choseTypeListener;
    }

    public interface ChoseTypeListener {
        void choseListener(String ids);
    }

    private IsMoreListener isMoreListener;

    public void SetIsMoreListener(IsMoreListener isMoreListener) {
        this.isMoreListener = isMoreListener;
    }

    public interface IsMoreListener {
        void isMoreListener(boolean isMore);
    }


    //    设置对话框宽度为屏幕宽度
    private void setDialogSize(Dialog dialog) {
        // Needs activity from setData; only the width is changed, and the dialog's other window
        // attributes are kept.
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
    }
}
