package cn.galdano.water.fz.mvp.base;

import android.content.Context;

/**
 * MVP模式中针对View层的接口,定义了显示加载、加载完毕、加载异常以及返回应用程序上下文对象。
 */
public interface BaseView extends cn.galdano.water.base.mvp.BaseView {

  /**
   * 显示进度对话框
   */
  void showLoading();

  /**
   * 进度完成,隐藏进度对话框
   */
  void hideShowing();

  /**
   * 显示异常信息
   */
  void showError();

  /**
   * 获取上下文对象
   */
  Context getContext();

  /**
   * 显示提示信息
   */
  void showToast(String msg);
}
