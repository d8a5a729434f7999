/*
 * Asks the user to confirm accepting an order and tells a listener when they do. It reuses the
 * shared confirm layout with the TakePhotoStyle theme. Confirm calls the listener with true and
 * closes, while cancel only closes, so false is never reported.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;

public class ReceptPatrolCardDialog extends BaseDialog {

  TextView title;
  TextView cancel_user_dialog;
  TextView confirm_user_dialog;

  private Context context;

  private AcceptListener acceptListener;

  public ReceptPatrolCardDialog(Context context) {
    this(context, R.style.TakePhotoStyle);
  }

  private ReceptPatrolCardDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  protected int setLayoutResouece() {
    return R.layout.dialog_comfirm_fz;
  }


  @Override
  protected void initView(Bundle savedInstanceState) {
    // The question is fixed here and replaces whatever title text the layout holds.
    title.setText("您确定要接单吗？");
    cancel_user_dialog.setOnClickListener(this);
    confirm_user_dialog.setOnClickListener(this);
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
        if (acceptListener != null){
          // The listener is optional; without one, confirm behaves like cancel.
          acceptListener.acceptListener(true);
        }
        dismiss();
      }
      break;
    }
  }

  public void SetAcceptListener(AcceptListener acceptListener){
    this.acceptListener = acceptListener;
  }

  public interface AcceptListener{
    void acceptListener(boolean isAccept);
  }
}
