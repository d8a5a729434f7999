/*
 * Loads a target's current reading by code and its history for a type and time range, storing both
 * for the view. loadOnlineTarget replaces onlineInfo. loadHistoryTarget rounds each index_value to
 * two decimals, shortens each create_time, then refills historyInfos. On a history failure the
 * list is cleared and the view is still told to redraw, so it shows an empty history rather than
 * the previous one. Every callback checks attachment before touching the view.
 */
package cn.galdano.water.sz.mine.presenter;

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

public class TargetDetailPresenter extends BasePresenter<TargetDetailContract.View> implements TargetDetailContract.Presenter {

    private static String TAG = "TargetDetailPresenter";
    private TargetDetailContract.Model model = new TargetDetailModel();

    /**
     * Both start non-null so the getters work before any load finishes.
     */
    private OnlineTargetInfo onlineInfo = new OnlineTargetInfo();
    private List<HistoryTargetInfo> historyInfos = new ArrayList<>();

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

    @Override
    public void loadOnlineTarget(String code) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getOnlineTarget(code, new Callback<OnlineTargetInfo>() {
            @Override
            public void onSuccess(OnlineTargetInfo result) {
                onlineInfo = result;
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
    public void loadHistoryTarget(int type, String code, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getHistoryTarget(type, code, startTime, endTime, new Callback<List<HistoryTargetInfo>>() {
            @Override
            public void onSuccess(List<HistoryTargetInfo> result) {

                for (int i = 0; i < result.size(); i++) {
                    double indexValue = result.get(i).getIndex_value();
                    // new BigDecimal(double) takes the exact binary value, then HALF_UP keeps two
                    // places: 3.14159 becomes 3.14, while 2.675 becomes 2.67 because that double
                    // is stored slightly below 2.675.
                    BigDecimal b = new BigDecimal(indexValue);
                    double index_value = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    result.get(i).setIndex_value(index_value);
                }
//时间格式转换
                for (int i = 0; i < result.size(); i++) {
                    // Only the first 10 characters are kept; a create_time shorter than 10
                    // characters throws StringIndexOutOfBoundsException, and a null one throws
                    // NullPointerException.
                    String Createtime = result.get(i).getCreate_time();
                    result.get(i).setCreate_time(Createtime.substring(0, 10));
                }
                // The model's list is edited in place by the loops above, then copied into
                // historyInfos, which keeps the same list object.
                historyInfos.clear();
                historyInfos.addAll(result);
                LogUtils.debug(TAG, "historyInfos:" + historyInfos.size());
                if (!isViewAttached()) {
                    return;
                }
                getView().showHistoryTarget();

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
                // Cleared and redrawn so a failed query does not leave the previous history on
                // screen.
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
