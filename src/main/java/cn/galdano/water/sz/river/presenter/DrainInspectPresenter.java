/*
 * Pages through outfall-inspection topics, ten per request, filtered by water name, weather and
 * patrol person. initData appends page 1, and loadMore fetches the next page until the list
 * reaches the model's count. refresh reloads page 1, replaces the list and resets the page
 * counter. The filters are plain fields read on each request, so they must be set before the call
 * they should affect.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.DrainInspectContract;
import cn.galdano.water.sz.river.entity.OutfallTopic;
import cn.galdano.water.sz.river.model.DrainInspectModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业出水口巡检页面的Presenter类
 */
public class DrainInspectPresenter extends BasePresenter<DrainInspectContract.View> implements DrainInspectContract.Presenter {
  /**
   * Shared with the view through getList. The loaders change its contents in place; only setList
   * swaps the instance.
   */
  private List<OutfallTopic> list = new ArrayList<>();
  private String watername;
  private String patrolman;
  private String weather;
  /**
   * Number of the last page loaded; it starts at 1 because initData fetches page 1.
   */
  private int currentPage = 1;
  private final int limit = 10;
  private DrainInspectContract.Model model = new DrainInspectModel();


  public List<OutfallTopic> getList() {
    return list;
  }

  public void setList(List<OutfallTopic> list) {
    this.list = list;
  }

  public String getWatername() {
    return watername;
  }

  public void setWatername(String watername) {
    this.watername = watername;
  }

  public String getPatrolman() {
    return patrolman;
  }

  public void setPatrolman(String patrolman) {
    this.patrolman = patrolman;
  }

  public String getWeather() {
    return weather;
  }

  public void setWeather(String weather) {
    this.weather = weather;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public DrainInspectPresenter() {

  }

  @Override
  public void initData() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    //初始化服务端的数据
    model.getData(1, limit, watername, weather, patrolman, new Callback<List<OutfallTopic>>() {
      @Override
      public void onSuccess(List<OutfallTopic> data) {
        // Appends without clearing and leaves currentPage at its value, which fits a list that
        // starts empty.
        list.addAll(data);
        getView().initDataCompleted();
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

  @Override
  public void loadMore() {
    // The list size is compared with model.getCount(); once it reaches that value a null page
    // tells the view there is no more. Example: count 23 with 20 loaded fetches page 3; with 23
    // loaded nothing is sent.
    if (list.size() >= model.getCount()) {
      getView().onLoadMoreCompleted(null);
      return;
    }
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    // The page advances before the request and is rolled back on failure.
    currentPage++;
    model.getData(currentPage, limit, watername, weather, patrolman, new Callback<List<OutfallTopic>>() {
      @Override
      public void onSuccess(List<OutfallTopic> data) {
        list.addAll(data);
        getView().onLoadMoreCompleted(data);
      }

      @Override
      public void onFailure(String message) {
        // Undoing the increment makes the next loadMore request the same page again.
        currentPage--;
        ToastUtils.showToast(message);
      }

      @Override
      public void onComplete() {
        getView().hideShowing();
      }
    });
  }

  /**
   * 方法说明：刷新数据
   */
  @Override
  public void refresh() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getData(1, limit, watername, weather, patrolman, new Callback<List<OutfallTopic>>() {
      @Override
      public void onSuccess(List<OutfallTopic> data) {
        list.clear();
        list.addAll(data);
        // Reset only on success, so a failed refresh keeps the current paging position.
        currentPage = 1;
        getView().onDataRefresh();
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
