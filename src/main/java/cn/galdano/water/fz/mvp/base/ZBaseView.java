/*
 * View contract adding loading-dialog control and a Context accessor to the shared BaseView.
 */
package cn.galdano.water.fz.mvp.base;

import android.content.Context;

/**
 * View 基类
 */
public interface ZBaseView extends cn.galdano.water.base.mvp.BaseView {
    //显示进度框
    void showLoading();

    //隐藏进度框
    void hideShowing();

    Context getContext();
}
