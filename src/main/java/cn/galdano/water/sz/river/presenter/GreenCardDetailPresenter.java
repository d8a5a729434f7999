/*
 * Loads one card record by id and keeps it for the view. loadData stores the result and then calls
 * showData, so the view reads it back through getData. getData returns null until the first
 * successful load, and a failed load keeps the previous record.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.GreenCardDetailContract;
import cn.galdano.water.sz.river.entity.GreenCardInfo;
import cn.galdano.water.sz.river.model.GreenCardDetailModel;
import cn.galdano.water.util.ToastUtils;

/**
 * 点位卡片详情页面Presenter类
 */
public class GreenCardDetailPresenter extends BasePresenter<GreenCardDetailContract.View> implements GreenCardDetailContract.Presenter {
  private GreenCardInfo data;
  private GreenCardDetailContract.Model model;

  public GreenCardDetailPresenter() {
    model = new GreenCardDetailModel();
  }

  public GreenCardInfo getData() {
    return data;
  }

  @Override
  public void loadData(String id) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getGreenCard(id, new Callback<GreenCardInfo>() {
      @Override
      public void onSuccess(GreenCardInfo data) {
        // The field is named through the outer class because the parameter shadows it.
        GreenCardDetailPresenter.this.data = data;
        getView().showData();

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
