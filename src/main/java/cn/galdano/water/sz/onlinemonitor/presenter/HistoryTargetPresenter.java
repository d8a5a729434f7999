/*
 * Chains three model requests to fill one station's indicator history: all rivers, then the
 * stations of the first river, then the history of the first station. Each step starts the next
 * from its onSuccess and shows and hides the loading view on its own, so the view goes through
 * three such rounds. The last step rounds values to two places and trims create_time to ten
 * characters. It then stores the rows and builds newList of distinct indicator names in first-seen
 * order.
 */
package cn.galdano.water.sz.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.contract.HistoryTargetContract;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.onlinemonitor.entity.RiverInfo;
import cn.galdano.water.sz.onlinemonitor.entity.StationInfo;
import cn.galdano.water.sz.onlinemonitor.model.HistoryTargetModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryTargetPresenter extends BasePresenter<HistoryTargetContract.View>
    implements HistoryTargetContract.Presenter {

    private static final String TAG = "HistoryTargetPresenter";

    private HistoryTargetContract.Model model = new HistoryTargetModel();
    /**
     * Name of the station whose history was requested last, set in loadAllStation just before the
     * history request.
     */
    private String name;
    private List<HistoryTargetInfo> datasInfo = new ArrayList<>();
    private List<String> newList = new ArrayList<>();//临时数据，除去了datasInfo里面相同的名字

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HistoryTargetInfo> getDatasInfo() {
        return datasInfo;
    }

    public void setDatasInfo(List<HistoryTargetInfo> datasInfo) {
        this.datasInfo = datasInfo;
    }

    public List<String> getNewList() {
        return newList;
    }

    public void setNewList(List<String> newList) {
        this.newList = newList;
    }

    @Override
    public void loadAllRiver() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getAllRiver(new Callback<List<RiverInfo>>() {
            @Override
            public void onSuccess(List<RiverInfo> data) {
                // Only the first river is used; an empty list ends the chain here.
                if (data == null || data.isEmpty()) {
                    return;
                }
                int river = data.get(0).getId();
                loadAllStation(river);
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


    @Override
    public void loadAllStation(int river) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getStation(river, new Callback<List<StationInfo>>() {
            @Override
            public void onSuccess(List<StationInfo> data) {
                // A null or empty station list stops the chain and leaves earlier history data in
                // place.
                if (data == null || data.isEmpty()) {
                    return;
                }
                String stationCode = data.get(0).getCode();
                name = data.get(0).getName();
                // The history range is fixed in code here rather than taken from the view.
                loadAllHistory(stationCode,"2019-08-08","2019-10-10");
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

    @Override
    public void loadAllHistory(String stationCode, String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getAllHistory(stationCode, startTime, endTime, new Callback<List<HistoryTargetInfo>>() {
            @Override
            public void onSuccess(List<HistoryTargetInfo> data) {
                // Rounding uses new BigDecimal(double), which keeps the exact binary value, then
                // HALF_UP to two places. So 3.14159 becomes 3.14, while 2.675, stored slightly
                // below 2.675, becomes 2.67.
                for (int loop = 0; loop < data.size(); loop++) {
                    double number = data.get(loop).getIndex_value();
                    BigDecimal decimal = new BigDecimal(number);
                    double newNumber = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    data.get(loop).setIndex_value(newNumber);

                }
                for (int loop = 0; loop < data.size(); loop++) {
                    // Keeps the first ten characters, such as the yyyy-MM-dd part of a yyyy-MM-dd
                    // HH:mm:ss value. A string shorter than ten characters throws
                    // StringIndexOutOfBoundsException.
                    String str = data.get(loop).getCreate_time();
                    data.get(loop).setCreate_time(str.substring(0,10));
                }
                // Both lists are cleared before refilling, so names from a previous station do not
                // stay in newList.
                datasInfo.clear();
                newList.clear();
                datasInfo.addAll(data);
                LogUtils.debug(TAG, "datasInfo:" + datasInfo.size());
                // Set.add returns false for a name already seen, so newList keeps one entry per
                // indicator name in first-seen order. For example, names pH, COD, pH give newList
                // pH, COD.
                Set set = new HashSet();
                for (int loop1 = 0; loop1 < datasInfo.size(); loop1++) {
                    boolean bool = set.add(datasInfo.get(loop1).getIndex_name().getName());
                    if (bool) {
                        newList.add(datasInfo.get(loop1).getIndex_name().getName());
                    }
                }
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
