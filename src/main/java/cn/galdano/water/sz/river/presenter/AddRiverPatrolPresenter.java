/*
 * Submits a new river-patrol order through AddRiverPatrolModel and shows the result on the
 * attached view. add shows the loading indicator; the model's callback hides it in onComplete,
 * reports errors as toasts, and on success tells the view the add finished.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.AddRiverPatrolContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.sz.river.model.AddRiverPatrolModel;
import cn.galdano.water.util.ToastUtils;

/**
 * 添加河道巡查的Presenter类
 */
public class AddRiverPatrolPresenter extends BasePresenter<AddRiverPatrolContract.View> implements AddRiverPatrolContract.Presenter {

  private AddRiverPatrolContract.Model model;

  public AddRiverPatrolPresenter() {
    model = new AddRiverPatrolModel();
  }

  @Override
  public void add(RiverPatrolOrder info) {
    // With no view attached nothing is sent, because every callback below dereferences getView().
    if (!isViewAttached()){
      return;
    }
    getView().showLoading();
    model.add(info, new Callback<String>() {
      @Override
      public void onSuccess(String data) {
        getView().addCompleted();
        ToastUtils.showToast("添加成功");
      }

      @Override
      public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override
      public void onComplete() {
        getView().hideShowing();
      }
    });

  }

}
