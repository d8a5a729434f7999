/*
 * Loads one order's detail, then uploads completion photos and sends a completion report, keeping
 * the order and the report inputs between calls. loadData keeps the first record of the model's
 * list. reportPic uploads the files and on success rewrites the returned string into pics and
 * chains report, which sends ids, complete_remark and pics together. setIds and setComplete_remark
 * need to be called before reportPic, since report reads those fields when it runs.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.FocusWorkDetailContract;
import cn.galdano.water.mine.entity.OrderInfo;
import cn.galdano.water.sz.mine.model.FocusWorkDetailModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class FocusWorkDetailPresenter extends BasePresenter<FocusWorkDetailContract.View>implements FocusWorkDetailContract.Presenter {
    private FocusWorkDetailContract.Model model=new FocusWorkDetailModel();
    /**
     * Starts as an empty OrderInfo so getData returns non-null before loadData succeeds.
     */
    private OrderInfo data=new OrderInfo();

    public FocusWorkDetailPresenter() {
    }

    /**
     * Set only by reportPic's success path; it stays null until an upload succeeds, and report
     * sends whatever is held.
     */
    private String pics;
    private int ids;
    private String complete_remark;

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
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getList(id, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> result) {
                // Only the first element is kept and shown; an empty result list throws
                // IndexOutOfBoundsException here.
                data=result.get(0);
                getView().showData(result.get(0));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    public void reportPic(List<File> list){
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.reportPic(list, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // The net effect replaces the first character of result with "[": for "{1,2]"
                    // the builder holds ",1,2]", dropping its comma gives "1,2]", and pics becomes
                    // "[1,2]". An empty result makes substring(1) throw, which the catch absorbs,
                    // so report is not sent.
                    StringBuilder stringBuilder=new StringBuilder();
                    stringBuilder.append(",");
                    stringBuilder.append(result.substring(1));
                    pics="["+stringBuilder.substring(1,stringBuilder.length());
                    LogUtils.debug("aaaaa",pics);
                    // Chained here so the report runs only after an upload succeeds and pics is
                    // set; report shows loading again for its own request.
                    report();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void report() {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // Sends the current field values; ids defaults to 0 and complete_remark to null if their
        // setters were never called.
        model.report(ids, complete_remark, pics, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                getView().reportSuccess();
                getView().hideShowing();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
