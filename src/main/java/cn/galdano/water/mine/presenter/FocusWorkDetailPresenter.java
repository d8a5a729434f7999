/*
 * Runs the work-order detail screen: it loads an order, can upload photos, and submits the
 * completion report. State is kept between calls. data holds the loaded order, ids and
 * complete_remark are set by the screen, and pics is filled from the upload reply. reportPic
 * chains into report once the upload succeeds, so ids and the remark must be set before it. report
 * alone sends whatever pics holds, which is null if nothing was uploaded.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.contract.FocusWorkDetailContract;
import cn.galdano.water.mine.entity.OrderInfo;
import cn.galdano.water.mine.model.FocusWorkDetailModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class FocusWorkDetailPresenter extends BasePresenter<FocusWorkDetailContract.View> implements FocusWorkDetailContract.Presenter {
    private FocusWorkDetailContract.Model model = new FocusWorkDetailModel();
    /**
     * Starts as an empty OrderInfo, so getData returns an object before any load or setData call.
     */
    private OrderInfo data = new OrderInfo();
    /**
     * Order id sent by report; set it before report or reportPic.
     */
    private int ids;
    private String complete_remark;
    /**
     * Picture list text built by reportPic from the upload reply and sent with the report.
     */
    private String pics;

    public OrderInfo getData() {
        return data;
    }

    public void setData(OrderInfo data) {
        this.data = data;
    }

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
            public void onSuccess(List<OrderInfo> response) {
                // Only the first order in the returned list is kept and shown.
                data = response.get(0);
                getView().showData(response.get(0));
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    public void reportPic(List<File> picturePaths) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.reportPic(picturePaths, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                try {

                    // Appending a comma and then taking substring(1) removes that comma again.
                    // pics is therefore the reply with its first character replaced by an opening
                    // bracket; for example, x12] becomes [12]. An empty reply makes substring
                    // throw; the exception is printed and report is not called.
                    StringBuilder lsm = new StringBuilder();
                    lsm.append(",");
                    lsm.append(response.substring(1));
                    pics = "[" + lsm.substring(1, lsm.length());
                    LogUtils.debug("aaaaa", pics);
                    //调用提交结果接口
                    report();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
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
        // ids, complete_remark and pics are read at call time, so setters called after this point
        // do not affect this request.
        model.report(ids, complete_remark, pics, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                getView().reportSuccess();
                getView().hideShowing();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
