/*
 * Loads one monitored object's live target data and its history over a time range through a
 * TargetDetailModel. Each result is stored in a field that the view reads back through the getters
 * after showOnlineTarget or showHistoryTarget is called. History values are rounded and trimmed
 * before they are stored. Both loads show a loading indicator first and hide it in onComplete only
 * if the view is still attached.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.TargetDetailContract;
import cn.galdano.water.sz.mine.model.TargetDetailModel;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TargetDetailPresenter extends BasePresenter<TargetDetailContract.View>
        implements TargetDetailContract.Presenter {

    /**
     * Created in the constructor and used for both the live request and the history request.
     */
    private TargetDetailContract.Model model;
    /**
     * Starts as an empty object rather than null, so getOnlineInfo returns an object even before
     * loading.
     */
    private OnlineTargetInfo onlineInfo;
    /**
     * The same list instance is cleared and refilled on each history load, so a caller holding the
     * list from getHistoryInfos sees the new contents unless setHistoryInfos replaces it.
     */
    private List<HistoryTargetInfo> historyInfos;
    private static String TAG = "TargetDetailPresenter";


    public OnlineTargetInfo getOnlineInfo() {
        return onlineInfo;
    }

    public void setOnlineInfo(OnlineTargetInfo onlineInfo) {
        this.onlineInfo = onlineInfo;
    }

    public List<HistoryTargetInfo> getHistoryInfos() {
        return historyInfos;
    }

    public void setHistoryInfos(List<HistoryTargetInfo> historyInfos) {
        this.historyInfos = historyInfos;
    }

    public TargetDetailPresenter() {
        model = new TargetDetailModel();
        onlineInfo = new OnlineTargetInfo();
        historyInfos = new ArrayList<>();
    }

    /**
     * 实时目标信息
     **/
    @Override
    public void loadOnlineTarget(String moId) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();

        model.getOnlineTarget(moId, new Callback<OnlineTargetInfo>() {
            @Override
            public void onSuccess(OnlineTargetInfo data) {
                // Stored before the attachment check, so the result is kept even if the view went
                // away during the request.
                onlineInfo = data;
                if (!isViewAttached()) {
                    return;
                }
                getView().showOnlineTarget();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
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
    public void loadHistoryTarget(int orgId, String moId, String begin, String end) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        model.getHistoryTarget(orgId, moId, begin, end, new Callback<List<HistoryTargetInfo>>() {
            @Override
            public void onSuccess(List<HistoryTargetInfo> data) {

                // Rounds each value to two decimals with half-up rounding, so 3.14159 becomes 3.14
                // and 1.5 stays 1.5.
                for (int i = 0; i < data.size(); i++) {
                    double indexValue = data.get(i).getIndex_value();
                    BigDecimal bigDecimal = new BigDecimal(indexValue);
                    BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                    double newIndexValue = bigDecimal1.doubleValue();
                    data.get(i).setIndex_value(newIndexValue);
                }

                for (int i = 0; i < data.size(); i++) {
                    String createTime = data.get(i).getCreate_time();
                    // Keeps only the first ten characters of the timestamp; a string shorter than
                    // ten characters makes substring throw StringIndexOutOfBoundsException.
                    createTime = createTime.substring(0, 10);
                    data.get(i).setCreate_time(createTime);
                }

                // Clear then addAll refills the existing list instead of replacing it, which keeps
                // outside references to the list valid.
                historyInfos.clear();
                historyInfos.addAll(data);

                LogUtils.debug(TAG, "historyInfos:" + historyInfos.size());

                if (!isViewAttached()) {
                    return;
                }
                getView().showHistoryTarget();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
                // On failure the list is emptied and the view is still told to redraw, so it shows
                // no history rather than the previous result.
                historyInfos.clear();
                if (!isViewAttached()) {
                    return;
                }
                getView().showHistoryTarget();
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
