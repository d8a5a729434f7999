package cn.galdano.water.sz.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.facilityoperation.contract.TodoWorkDetailContract;
import cn.galdano.water.sz.facilityoperation.model.TodoWorkDetailModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class TodoWorkDetailPresenter extends BasePresenter<TodoWorkDetailContract.View> implements TodoWorkDetailContract.Presenter {

    private TodoWorkDetailContract.Model model = new TodoWorkDetailModel();

    /**
     * Order id sent by report, which stays 0 until setIds is called.
     */
    private int ids;

    private String complete_remark;

    /**
     * Set only by a successful upload in reportPic. Otherwise it is null, or it keeps an earlier
     * upload's value.
     */
    private String pics;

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
            public void onSuccess(String data) {
                try {
                    StringBuilder sendResult = new StringBuilder();
                    sendResult.append(",");
                    sendResult.append(data.substring(1));
                    // Replaces the first character of the upload result with "[", so "xa,b]"
                    // becomes "[a,b]". A null or empty result throws and lands in the catch below.
                    String pathResult = "[" + sendResult.substring(1, sendResult.length());
                    LogUtils.debug("aaaaa", pathResult);
                    pics = pathResult;
                    report();
                } catch (Exception mE) {
                    mE.printStackTrace();
                    ToastUtils.showToast("图片上传失败");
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
        if (!isViewAttached()) return;
        getView().showLoading();
        // Sends the three fields as they are at call time, so the setters must run before this.
        model.report(ids, complete_remark,pics, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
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
