/*
 * Lightweight activity base with no presenter, loading dialog or broadcast receiver. onCreate runs
 * initData, sets the layout, records the activity with ActivityUtils, binds views, then calls
 * initTitle, initView and finally initNet. It implements View.OnClickListener, so every concrete
 * subclass must supply onClick.
 */
package cn.galdano.water.fz.mvp.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.util.ActivityUtils;

public abstract class BaseSimapleActivity extends Activity implements View.OnClickListener {
  private Unbinder mBinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initData runs before setContentView and before binding, so it must not touch views.
    initData();
    setContentView(setLayoutResource());
    ActivityUtils.getInstance().addActivity(this);
    mBinder = ButterKnife.bind(this);
    initTitle();
    initView(savedInstanceState);
    // The first network request starts only after the views exist.
    initNet();
  }

  protected abstract int setLayoutResource();

  protected abstract void initData();

  protected abstract void initTitle();

  protected abstract void initView(Bundle savedInstanceState);

  protected abstract void initNet();

  @Override
  protected void onDestroy() {
    if (mBinder != null) {
      mBinder.unbind();
      mBinder = null;
    }
    super.onDestroy();
  }

  /**
   * 设置Dialog的宽度
   */
  public void setDialogSize(Dialog dialg) {

    //获取手机屏幕的尺寸
    Display d = getWindowManager().getDefaultDisplay();
    //获取dialg参数，以便设置
    WindowManager.LayoutParams lp = dialg.getWindow().getAttributes();
    // Uses 0.8 of the display width, truncated: 1080 × 0.8 = 864.
    lp.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8，根据实际情况而定
    dialg.getWindow().setAttributes(lp);
  }

}
