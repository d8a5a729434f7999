/*
 * Bottom-anchored dialog offering five report buttons. Every button gets a click listener that
 * dismisses the dialog. The listener then builds an Intent for ReportActivity whose "report_type"
 * extra is 1 to 5, from bt0 to bt4. If a patrol id was given, it is added as the "order" extra.
 * The activity is started through mContext, which is set only by the context-and-theme
 * constructor. The one-argument and context-and-id constructors reach it by chaining.
 */
package cn.galdano.water.report.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.galdano.water.R;
import cn.galdano.water.report.ReportActivity;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.view.CustomPicText;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends Dialog {
  private static final String TAG = "ReportDialog";
  /**
   * Built on the first initView and reused afterwards, so a later onCreate only attaches listeners
   * again.
   */
  private List<CustomPicText> mRbList;
  /**
   * Optional. Left null by constructors without an id, and then no "order" extra is sent.
   */
  private String mPatrolId;
  private OnDialogClickListener mOnDialogClickListener;
  private Context mContext;

  public ReportDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.mContext = context;
  }

  protected ReportDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  public ReportDialog(Context mContext, String mPatrolId) {
    this(mContext);
    this.mPatrolId = mPatrolId;
  }

  /**
   * The click handler starts activities through mContext, which the context-and-theme
   * constructor sets.
   */
  public ReportDialog(Context mContext) {
    this(mContext, R.style.BottomDialogStyle);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_report);
    setCanceledOnTouchOutside(true);

    // Takes the window's layout params, pins the window to the bottom edge at full screen width,
    // then writes the params back. Changes to wl take effect only after setAttributes.
    Window window = this.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.gravity = Gravity.BOTTOM;
    wl.width = ScreenUtils.getScreenWidth();
    window.setAttributes(wl);
    initView();
  }

  private void initView() {
    if (mRbList == null) {
      mRbList = new ArrayList<CustomPicText>();
      CustomPicText carPicText = (CustomPicText) findViewById(R.id.bt0);
      CustomPicText keepPicText = (CustomPicText) findViewById(R.id.bt1);
      CustomPicText orderPicText = (CustomPicText) findViewById(R.id.bt2);
      CustomPicText historyPicText = (CustomPicText) findViewById(R.id.bt3);
      CustomPicText userPicText = (CustomPicText) findViewById(R.id.bt4);
      mRbList.add(carPicText);
      mRbList.add(keepPicText);
      mRbList.add(orderPicText);
      mRbList.add(historyPicText);
      mRbList.add(userPicText);
    }
    // Each button gets its own listener instance, but they all run the same body and tell buttons
    // apart by view id.
    for (CustomPicText customPicText : mRbList) {
      customPicText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent();
          // The extra is added only for a non-empty id, so an empty string sends no "order" key.
          if (!TextUtils.isEmpty(mPatrolId)) {
            intent.putExtra("order", mPatrolId);
          }
          ReportDialog.this.dismiss();
          // Maps button id to report type in order: bt0 gives 1, bt2 gives 3, bt4 gives 5. Every
          // case targets the same activity.
          switch (v.getId()) {
            case R.id.bt0:
              intent.putExtra("report_type", 1);
              intent.setClass(mContext, ReportActivity.class);
              break;
            case R.id.bt1:
              intent.putExtra("report_type", 2);
              intent.setClass(mContext, ReportActivity.class);
              break;
            case R.id.bt2:
              intent.putExtra("report_type", 3);
              intent.setClass(mContext, ReportActivity.class);
              break;
            case R.id.bt3:
              intent.putExtra("report_type", 4);
              intent.setClass(mContext, ReportActivity.class);
              break;
            case R.id.bt4:
              intent.putExtra("report_type", 5);
              intent.setClass(mContext, ReportActivity.class);
              break;
            default:
              break;
          }
          mContext.startActivity(intent);
        }
      });
    }
  }

  public interface OnDialogClickListener {
    void onClick(int index);
  }

  /**
   * A null argument is ignored and the earlier listener is kept. Returns this so calls can be
   * chained.
   */
  public ReportDialog setOnclickListener(OnDialogClickListener onDialogClickListener) {
    if (onDialogClickListener != null) {
      this.mOnDialogClickListener = onDialogClickListener;
    }
    return this;
  }
}
