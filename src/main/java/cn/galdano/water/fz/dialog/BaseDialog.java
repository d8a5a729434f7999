/*
 * Gives the dialogs a shared lifecycle: onCreate sets the subclass layout, binds its views with
 * ButterKnife, then calls initView and doNet in that order. Bindings are released in onStop and
 * restored in onStart, and getEditTextContent reads trimmed input by view id.
 */
package cn.galdano.water.fz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.R;

/**
 * 说明：Dialog基类
 */

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, since ButterKnife looks views up in it;
        // subclasses therefore find their bound fields ready in initView.
        setContentView(setLayoutResouece());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        doNet();

    }

    // 绑定初始化ButterKnife生成的Unbinder
    private Unbinder unbinder;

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
        //判断unbinder是否为null，null报错
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onStop();
    }

    //加载页面布局
    protected abstract int setLayoutResouece();

    //控件初始化
    protected abstract void initView(Bundle savedInstanceState);

    //数据初始化和业务相关代码
    protected abstract void doNet();

    //获取文本控件内容
    protected String getEditTextContent(int id) {
        EditText view = findViewById(id);
        Editable et = view.getText();
        // TextUtils.isEmpty treats null and zero length alike, so both give ""; whitespace-only
        // text passes this check and is trimmed to "".
        if (!TextUtils.isEmpty(et)) {
            return et.toString().trim();
        }
        return "";
    }
}
