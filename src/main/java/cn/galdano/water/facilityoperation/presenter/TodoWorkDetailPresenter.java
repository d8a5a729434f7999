package cn.galdano.water.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.contract.TodoWorkDetailContract;
import cn.galdano.water.facilityoperation.model.TodoWorkDetailModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class TodoWorkDetailPresenter extends BasePresenter<TodoWorkDetailContract.View> implements TodoWorkDetailContract.Presenter {

    /**
     * Defaults to 0 until setIds is called.
     */
    private int ids;
    private String complete_remark;
    private String pics;
    private TodoWorkDetailContract.Model model = new TodoWorkDetailModel();

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setComplete_remark(String complete_remark) {
        this.complete_remark = complete_remark;
    }

    public void reportPic(List<File> files) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.reportPic(files, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The net effect is to replace the first character of the result with "[", so
                    // "{x,y]" becomes "[x,y]". An empty or null result throws, is caught, and ends
                    // with a toast instead of a report.
                    String s = "," + result.substring(1);
                    s = s.substring(1, s.length());
                    result = "[" + s;
                    LogUtils.debug("aaaaa", result);
                    // Kept in the field so that report(), called next, sends it together with the
                    // id and remark.
                    pics = result;
                    report();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("图片上传失败");
                }

            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void report() {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.report(ids, complete_remark, pics, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                getView().reportSuccess();
                getView().hideShowing();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
