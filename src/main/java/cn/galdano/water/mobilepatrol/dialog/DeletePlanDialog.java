/*
 * Confirmation dialog with an optional custom question; it tells a listener when the user agrees
 * and makes no request of its own.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;

public class DeletePlanDialog extends BaseDialog{

  TextView title;
  TextView cancel_user_dialog;
  TextView confirm_user_dialog;

  private Context context;

  private SureDeleteListener sureDeleteListener;

  public DeletePlanDialog(Context context) {
    this(context, R.style.loadingDialogStyle);
  }

  private DeletePlanDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  protected int setLayoutResouece() {
    return R.layout.dialog_comfirm_fz;
  }


  /**
   * Only replaces the context; the url and type arguments are not kept.
   */
  public void setData(Context context, String url, int type){
    this.context = context;
  }

  private String tit;

  /**
   * Must be called before initView for the question to show; a null or empty value keeps the
   * default question.
   */
  public void setData(String tit){
    this.tit = tit;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

    cancel_user_dialog.setOnClickListener(this);
    confirm_user_dialog.setOnClickListener(this);

    if (TextUtils.isEmpty(tit)) {
      title.setText("您确定删除吗？");
    }else{
      title.setText(tit);
    }
  }

  @Override
  protected void doNet() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.cancel_user_dialog: {
        dismiss();
      }
      break;
      case R.id.confirm_user_dialog:{
        // Confirm always reports true and then closes. Cancel closes without calling the listener,
        // so the listener never gets false.
        if (sureDeleteListener != null){
          sureDeleteListener.sureDelete(true);
        }

        dismiss();
      }
      break;
    }
  }


  public void setSureDeleteListener(SureDeleteListener sureDeleteListener){
    this.sureDeleteListener = sureDeleteListener;
  }

  public interface SureDeleteListener{
    void sureDelete(boolean isDelete);
  }
}
