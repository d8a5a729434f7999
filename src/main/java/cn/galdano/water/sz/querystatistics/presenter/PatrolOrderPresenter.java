/*
 * Presenter that loads patrol orders for a river and date range through the model, then filters
 * them on the client by a completion status before the view renders datas. The model is never told
 * the status; it only decides which of the returned orders are kept. The load returns at once
 * without an attached view, shows a loading indicator that onComplete hides, and on failure only
 * shows a toast.
 */
package cn.galdano.water.sz.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.PatrolOrderContract;
import cn.galdano.water.querystatistics.entity.PatrolOrderInfo;
import cn.galdano.water.sz.querystatistics.model.PatrolOrderModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolOrderPresenter extends BasePresenter<PatrolOrderContract.View>
        implements PatrolOrderContract.Presenter {
    private PatrolOrderContract.Model model = new PatrolOrderModel();
    /**
     * Exposed live by getDatas and refilled in place on each success, so a holder of this
     * reference sees the filtered result.
     */
    private List<PatrolOrderInfo> datas = new ArrayList<>();

    public List<PatrolOrderInfo> getDatas(){
        return datas;
    }

    public void setDatas(List<PatrolOrderInfo> data){
        this.datas = data;
    }

    @Override
    public void loadData(int river_Id, String startDate, String endDate, final int status) {
        if(!isViewAttached()){return;}
        getView().showLoading();
        model.getData(river_Id, startDate, endDate, new Callback<List<PatrolOrderInfo>>() {
            @Override
            public void onSuccess(List<PatrolOrderInfo> bean) {
                datas.clear();
                LogUtils.debug("aaaaa","status:"+status);
                // Status 1 keeps every order, 2 keeps orders whose completion percent is exactly
                // 1.0f, and 3 keeps the rest; any other status matches no case and leaves the list
                // empty. For percents [1.0, 0.5, 1.0], status 2 keeps the first and third and
                // status 3 only the second.
                if(status  == 1){
                    datas.addAll(bean);
                }else {
                    for (int i = 0; i < bean.size(); i++) {
                        switch (status) {
                            case 2:
                                // This is an exact float comparison, so a value such as 0.999f
                                // counts as not completed.
                                if (bean.get(i).getComplete_percent() == 1.0f) {// 已完成
                                    datas.add(bean.get(i));
                                } else {
                                    continue;
                                }
                                break;
                            case 3:
                                if (bean.get(i).getComplete_percent() != 1.0f) {// 未完成
                                    datas.add(bean.get(i));
                                } else {
                                    continue;
                                }
                                break;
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
