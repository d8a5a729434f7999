/*
 * Connects a picture/video view to PicVideoModel. It shows a loader, forwards the request, and
 * sends the result to view.success.
 */
package cn.galdano.water.deviceMaintain.presenter;

import cn.galdano.water.fileManager.entity.PicVideoInfo;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.PicVideoContract;
import cn.galdano.water.fz.mvp.model.PicVideoModel;

public class PicVideoPresenter extends BasePresenter<PicVideoContract.View> implements PicVideoContract.Presenter {
    private PicVideoContract.Model model = new PicVideoModel();

    @Override
    public void getPicVideo(String type, String value, String token) {
        // No request is made without an attached view, so the loader is never left showing.
        if(!isViewAttached() || getView()==null){
            return;
        }
        getView().showLoading();
        model.getPicVideo(type, value, token, new Callback<PicVideoInfo>() {
            @Override
            public void onSuccess(PicVideoInfo picVideoInfo) {
                // The view is checked again because it may have detached before the reply arrives.
                if(getView()!=null){
                    getView().success(picVideoInfo);
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
                if(getView()!=null){
                    getView().hideShowing();
                }
            }
        });
    }
}
