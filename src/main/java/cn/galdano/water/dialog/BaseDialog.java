/*
 * Abstract base for the app's dialogs: onCreate sets the layout id the subclass returns, binds its
 * fields with ButterKnife, then calls initView, so bound fields are already filled when initView
 * runs. Bindings are released in onStop and recreated in the next onStart, so unbinder is null
 * exactly while the fields are unbound.
 */
package cn.galdano.water.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.R;

/**
 * 公共Dialog
 */

public abstract class BaseDialog extends Dialog{

    private Unbinder unbinder;

    public BaseDialog(Context context) {
        // Dialogs built with only a context get the base_dialog style as their theme.
        this(context, R.style.base_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the views up in the
        // window's decor view.
        setContentView(setLayoutResouece());
        //绑定黄油刀
        unbinder = ButterKnife.bind(this);

        initView(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bindings are released in onStop, so restore them when the dialog is shown again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onStop() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onStop();
    }

    /**
     * [具体的Dialog需要初始化的组件]
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * [引入View的Id]
     */
    protected abstract int setLayoutResouece();
}
