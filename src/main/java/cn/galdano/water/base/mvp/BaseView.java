package cn.galdano.water.base.mvp;

import android.content.Context;

/**
 * Contract a view gives its presenter: a Context and loading-dialog control.
 */
public interface BaseView {
    Context getContext();
    void showLoading();
    void hideShowing();
}
