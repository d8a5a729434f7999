/*
 * Loads indicator history for a station id between a start and an end time and keeps the rows in a
 * list that the view reads through getDatas. On success the list is cleared and refilled in place.
 * Failures are toasted and leave it as it was, and completion hides the loading view. The name
 * field has a getter and setter, but no load in this class writes it.
 */
package cn.galdano.water.sz.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.contract.HistoryTargetContract2;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.model.HistoryTargetModel2;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryTargetPresenter2 extends BasePresenter<HistoryTargetContract2.View>
    implements HistoryTargetContract2.Presenter {

    private static final String TAG = "HistoryTargetPresenter";

    private HistoryTargetContract2.Model model = new HistoryTargetModel2();
    private String name;
    private List<Indicator2> datas = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Indicator2> getDatas() {
        return datas;
    }

    public void setDatas(List<Indicator2> datas) {
        this.datas = datas;
    }

    @Override
    public void loadAllHistory(int stationId,String startTime,String endTime)
    {
        // With no attached view no request is made, since the callbacks all use getView().
        if(!isViewAttached())
        {
            return;
        }
        getView().showLoading();
        model.getAllHistory(stationId, startTime, endTime, new Callback<List<Indicator2>>() {
            @Override
            public void onSuccess(List<Indicator2> data) {
                // Refilling in place keeps the reference from getDatas valid across loads.
                datas.clear();
                datas.addAll(data);
                getView().showData();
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
