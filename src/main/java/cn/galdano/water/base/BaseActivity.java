package cn.galdano.water.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.util.StatusBarUtil;

/**
 * Base for screens without a presenter that set their own content in onCreate. Setting the
 * content binds the views and applies the status bar, so the subclass's fields are usable right
 * after its setContentView call.
 */
public abstract class BaseActivity extends Activity {

    private Unbinder mBinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (mBinder != null) {
            mBinder.unbind();
        }
        mBinder = ButterKnife.bind(this);
        setStatusBar();
    }

    /**
     * 沉浸式状态栏
     */
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this, 112);
    }

    /**
     * 设置Dialog的宽度为屏幕宽度
     */
    public void setDialogSize(Dialog dialog) {
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = d.getWidth();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroy();
    }
}
