/*
 * Fetches card records matching type, status, name, id and a creation-time range, and keeps them
 * in one list for the view. getAllGreenCard replaces the list contents on success and signals
 * initDataCompleted. The loading indicator is hidden on every outcome through onComplete.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.GreenCardContract;
import cn.galdano.water.sz.river.entity.GreenCardInfo;
import cn.galdano.water.sz.river.model.GreenCardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 河道清淤页面数据相关类
 */
public class GreenCardPresenter extends BasePresenter<GreenCardContract.View> implements GreenCardContract.Presenter {
  /**
   * The same list instance is handed out by getDatas. Each getAllGreenCard call replaces its
   * contents with the new results.
   */
  private List<GreenCardInfo> datas;
  private GreenCardContract.Model model;



  public GreenCardPresenter() {
    datas = new ArrayList<>();
    model = new GreenCardModel();
  }

  public List<GreenCardInfo> getDatas() {
    return datas;
  }

  @Override
  public void getAllGreenCard(String type, String status, String xmname, String id, String createTimeFrom, String createTimeTo) {
    // Without an attached view no request is made and the list stays as it was.
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getAllGreenCard(type, status, xmname, id, createTimeFrom, createTimeTo, new Callback<List<GreenCardInfo>>() {
      @Override
      public void onSuccess(List<GreenCardInfo> data) {
        datas.clear();
        datas.addAll(data);
        getView().initDataCompleted();
      }

      // On failure the list keeps its previous contents and the view gets no message, only the
      // hidden indicator.
      @Override
      public void onFailure(String message) {

      }

      @Override
      public void onComplete() {
        getView().hideShowing();
      }
    });
  }
}
