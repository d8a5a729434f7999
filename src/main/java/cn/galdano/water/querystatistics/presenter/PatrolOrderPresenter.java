/*
 * Loads patrol orders for a completion status and a begin/end range, then filters them on the
 * client before the view redraws. The model receives completeStatus, begin and end. The separate
 * status argument never reaches the model; it only decides which returned orders are kept in
 * datas. Failures are toasted and completion hides the loading indicator.
 */
package cn.galdano.water.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.PatrolOrderContract;
import cn.galdano.water.querystatistics.entity.PatrolOrderInfo;
import cn.galdano.water.querystatistics.model.PatrolOrderModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolOrderPresenter extends BasePresenter<PatrolOrderContract.View> implements PatrolOrderContract.Presenter {
    private PatrolOrderContract.Model model = new PatrolOrderModel();
    /**
     * Cleared and refilled in place on each successful load, so a reference from getDatas sees the
     * filtered result.
     */
    private List<PatrolOrderInfo> datas=new ArrayList<>();

    public List<PatrolOrderInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<PatrolOrderInfo> datas) {
        this.datas = datas;
    }

    @Override
    public void loadData(int completeStatus, String begin, String end, final int status) {

        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        model.getData(completeStatus, begin, end, new Callback<List<PatrolOrderInfo>>() {
            @Override
            public void onSuccess(List<PatrolOrderInfo> patrolOrderInfos) {
                datas.clear();
                LogUtils.debug("aaaaa","status:"+status);
                // Status 1 keeps every order, 2 keeps only orders whose completion percent is
                // exactly 1.0f, and 3 keeps all the others. Any other value leaves datas empty.
                // For example, percents 1.0, 0.5 and 0.99 with status 3 keep 0.5 and 0.99.
                if (status==1){
                    datas.addAll(patrolOrderInfos);
                }else {
                    for (int i = 0; i < patrolOrderInfos.size(); i++) {
                        if (status==2) {
                            if (patrolOrderInfos.get(i).getComplete_percent()==1.0f){
                                datas.add(patrolOrderInfos.get(i));
                            }
                        }else if (status==3){
                            if (patrolOrderInfos.get(i).getComplete_percent()!=1.0f){
                                datas.add(patrolOrderInfos.get(i));
                            }
                        }
                    }
                }

                getView().showData();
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
