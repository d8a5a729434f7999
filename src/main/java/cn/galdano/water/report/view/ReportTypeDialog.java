/*
 * Single-choice picker for a report type, shown as a bottom dialog of five image views. `index` (0
 * to 4) holds the current choice and `currentImageView` points to the view shown as selected. The
 * two move together in onClick, so exactly one image is selected at a time. The confirm button
 * passes `index` to the optional listener and dismisses the dialog. The label constructor picks
 * the starting choice, and initView turns it into the first highlight.
 */
package cn.galdano.water.report.view;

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

import cn.galdano.water.R;
import cn.galdano.water.util.ScreenUtils;

public class ReportTypeDialog extends Dialog implements View.OnClickListener {
  private static final String TAG = "ReportTypeDialog";
  private ImageView currentImageView;
  private OnDialogClickListener mOnDialogClickListener;
  private Context mContext;
  private ImageView select_wz;
  private ImageView select_yh;
  private ImageView select_js;
  private ImageView select_xc;
  private ImageView select_gdqs;
  /**
   * Choice order: 0 select_wz, 1 select_yh, 2 select_js, 3 select_xc, 4 select_gdqs. Defaults to
   * 0. The constructor and onClick only ever assign values 0 to 4.
   */
  private int index;

  public ReportTypeDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  protected ReportTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  public ReportTypeDialog(Context mContext, String type) {
    this(mContext);
    // Runs after the chained constructor, so this assignment is final. "积水上报" gives 2 and
    // preselects select_js. An unmatched label leaves index at 0, so select_wz starts selected.
    switch (type) {
      case "违章上报":
        index = 0;
        break;
      case "隐患上报":
        index = 1;
        break;
      case "积水上报":
        index = 2;
        break;
      case "巡查上报":
        index = 3;
        break;
      case "管道清疏上报":
        index = 4;
        break;
    }
  }

  /**
   * Chains to the themed constructor for the bottom style, then keeps the context.
   */
  public ReportTypeDialog(Context mContext) {
    this(mContext, R.style.BottomDialogStyle);
    this.mContext = mContext;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_type_report);
    setCanceledOnTouchOutside(true);

    Window window = this.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.gravity = Gravity.BOTTOM;
    wl.width = ScreenUtils.getScreenWidth();
    window.setAttributes(wl);
    initView();
  }

  private void initView() {
    Button confirmButton = (Button) findViewById(R.id.confirm);
    // Reports whatever index is current when confirm is pressed. The dialog is dismissed even when
    // no listener is set.
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnDialogClickListener != null) {
          mOnDialogClickListener.onChecked(index);
        }
        ReportTypeDialog.this.dismiss();
      }
    });
    select_wz = (ImageView) findViewById(R.id.select_wz);
    select_yh = (ImageView) findViewById(R.id.select_yh);
    select_js = (ImageView) findViewById(R.id.select_js);
    select_xc = (ImageView) findViewById(R.id.select_xc);
    select_gdqs = (ImageView) findViewById(R.id.select_gdqs);

    // All five images share the dialog's own onClick, which tells them apart by view id.
    select_wz.setOnClickListener(this);
    select_js.setOnClickListener(this);
    select_yh.setOnClickListener(this);
    select_xc.setOnClickListener(this);
    select_gdqs.setOnClickListener(this);

    // Must follow the findViewById calls above, since it copies one of those views. Because index
    // is always 0 to 4, some view is always assigned before setSelected.
    switch (index){
      case 0:
        currentImageView = select_wz;
        break;
      case 1:
        currentImageView = select_yh;
        break;
      case 2:
        currentImageView = select_js;
        break;
      case 3:
        currentImageView = select_xc;
        break;
      case 4:
        currentImageView = select_gdqs;
        break;
    }
    currentImageView.setSelected(true);
  }

  public interface OnDialogClickListener {
    void onChecked(int index);
  }

  /**
   * A null argument is ignored and any earlier listener is kept. Returns this for chaining.
   */
  public ReportTypeDialog setOnclickListener(OnDialogClickListener onDialogClickListener) {
    if (onDialogClickListener != null) {
      this.mOnDialogClickListener = onDialogClickListener;
    }
    return this;
  }

  /**
   * Tapping the image already selected does nothing. Otherwise the old image is cleared, the
   * tapped one is selected, and index follows it. For example, if select_js (2) is current,
   * tapping select_xc deselects js, selects xc and sets index to 3.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.select_wz:
        if (currentImageView == select_wz) {
          break;
        }
        currentImageView.setSelected(false);
        select_wz.setSelected(true);
        currentImageView = select_wz;
        index = 0;
        break;
      case R.id.select_xc:
        if (currentImageView == select_xc) {
          break;
        }
        currentImageView.setSelected(false);
        select_xc.setSelected(true);
        currentImageView = select_xc;
        index = 3;
        break;
      case R.id.select_js:
        if (currentImageView == select_js) {
          break;
        }
        currentImageView.setSelected(false);
        select_js.setSelected(true);
        currentImageView = select_js;
        index = 2;
        break;
      case R.id.select_yh:
        if (currentImageView == select_yh) {
          break;
        }
        currentImageView.setSelected(false);
        select_yh.setSelected(true);
        currentImageView = select_yh;
        index = 1;
        break;
      case R.id.select_gdqs:
        if (currentImageView == select_gdqs) {
          break;
        }
        currentImageView.setSelected(false);
        select_gdqs.setSelected(true);
        currentImageView = select_gdqs;
        index = 4;
        break;
    }
  }
}
