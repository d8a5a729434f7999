/*
 * Shows a confirm/cancel dialog with a title line. The title text may be supplied through
 * setData(String), and a SureDeleteListener may be registered to hear about confirmation. Cancel
 * only dismisses. Confirm calls the listener with true, if one is set, and then dismisses.
 */
package cn.galdano.water.function.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;

public class DeletePlanDialog extends BaseDialog {
    private Context context;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cancel_user_dialog)
    TextView cancel_user_dialog;
    @BindView(R.id.confirm_user_dialog)
    TextView confirm_user_dialog;
    private SureDeleteListener sureDeleteListener;
    /**
     * Custom title, read only in initView; once the title is drawn, a later setData(String) call
     * does not change it.
     */
    private  String tit;

    public DeletePlanDialog(@NonNull Context context) {
        this(context, R.style.loadingDialogStyle);
    }
    /**
     * Both public construction paths apply the loadingDialogStyle theme.
     */
    private DeletePlanDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    public void setData(Context context, String result, int position) {
        this.context = context;
    }
    public void setData(String tit) {
        this.tit=tit;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
        // A null or empty tit falls back to the built-in question text, so callers need not set a
        // title.
        if (TextUtils.isEmpty(tit)){
            title.setText("您确定删除吗？");
        }else{
            title.setText(tit);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // The listener is read only at click time, so it may be registered after show(),
                // as DetailsAdminPatrolDialog does; with no listener set, confirm just closes the
                // dialog.
                if (sureDeleteListener != null) {
                    sureDeleteListener.sureDelete(true);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
    public interface SureDeleteListener {
        void sureDelete(boolean data);
    }

    public void setSureDeleteListener(SureDeleteListener sureDeleteListener) {
        this.sureDeleteListener = sureDeleteListener;
    }

    @Override
    protected void doNet() {

    }
}
