/*
 * Runs the order screen: loadData fetches the order by id and keeps the first result. Completion
 * is a two-step chain: reportPic uploads pictures, turns the returned string into pics, then calls
 * report, which posts ids, complete_remark and pics. setIds and setComplete_remark should be
 * called before report; otherwise ids is sent as 0 and complete_remark as null. Every call shows
 * loading first and hides it in onComplete, checking isViewAttached before it touches the view.
 */
package cn.galdano.water.home.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.home.contract.RecentlyOrderContract;
import cn.galdano.water.home.model.RecentlyOrderModel;
import cn.galdano.water.mine.entity.OrderInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class RecentlyOrderPresenter extends BasePresenter<RecentlyOrderContract.View>
        implements RecentlyOrderContract.Presenter {

    private RecentlyOrderContract.Model model = new RecentlyOrderModel();

    /**
     * Starts as an empty OrderInfo, so getData returns non-null before loadData succeeds unless
     * setData is given null.
     */
    private OrderInfo data = new OrderInfo();

    public OrderInfo getData() {
        return data;
    }

    public void setData(OrderInfo data) {
        this.data = data;
    }

    private int ids;
    private String complete_remark;

    private String pics;

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setComplete_remark(String complete_remark) {
        this.complete_remark = complete_remark;
    }

    @Override
    public void loadData(int id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getList(id, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> s) {
                // An empty list makes get(0) throw; the model's catch turns that into onFailure,
                // so a toast shows and data keeps its previous value.
                data = s.get(0);
                if (!isViewAttached()) {
                    return;
                }
                getView().showData(s.get(0));
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideShowing();
            }
        });
    }

    public void reportPic(List<File> files) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.reportPic(files, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // Replaces the first character of the upload result with '[': the builder holds
                // ',' followed by s from index 1, and dropping that comma leaves s.substring(1).
                // For s = "(a,b)", pics becomes "[a,b)". An empty s throws, the catch prints the
                // exception, and report never runs.
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(",");
                    sb.append(s.substring(1));
                    String string = sb.substring(1, sb.length());
                    pics = "[" + string;
                    LogUtils.debug("aaaaa", pics);
                    // report shows loading again after the upload's onComplete has already hidden
                    // it.
                    report();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideShowing();
            }
        });
    }

    @Override
    public void report() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.report(ids, complete_remark, pics, new Callback<String>() {
            @Override
            public void onSuccess(String message) {
                // Loading is already hidden by the model's onComplete, which runs first.
                if (!isViewAttached()) {
                    return;
                }
                getView().reportSuccess();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideShowing();
            }
        });
    }

}
