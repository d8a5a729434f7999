/*
 * Loads order contents for a patrol map, one request per id, and collects them.
 * getOrderContentList splits a comma-separated id string and calls getOrderContent for each id.
 * Each success is shown on the view at once and appended to orderContents. Requests go through the
 * river module's map model and contract, while the view type comes from the device contract.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.DevicePatrolMapContract;
import cn.galdano.water.sz.river.contract.RiverPatrolMapContract;
import cn.galdano.water.sz.river.entity.OrderContent;
import cn.galdano.water.sz.river.model.RiverPatrolMapModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DevicePatrolMapPresenter extends BasePresenter<DevicePatrolMapContract.View>
        implements DevicePatrolMapContract.Presenter {

    public static final String TAG = "RiverPatrolMapPresenter";

    /**
     * Holds a comma-separated id string for callers; getOrderContentList takes its own argument
     * and does not read this field.
     */
    private String content_ids;

    private List<OrderContent> orderContents = new ArrayList<>();
    private RiverPatrolMapContract.Model model = new RiverPatrolMapModel();

    public String getContent_ids() {
        return content_ids;
    }

    public void setContent_ids(String content_ids) {
        this.content_ids = content_ids;
    }

    public List<OrderContent> getOrderContents() {
        return orderContents;
    }

    public void setOrderContents(List<OrderContent> orderContents) {
        this.orderContents = orderContents;
    }

    @Override
    public void getOrderContent(String contentId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getOrderContent(contentId, new Callback<OrderContent>() {
            @Override
            public void onSuccess(OrderContent orderContent) {
                getView().showOrderContent(orderContent);
                // Contents are appended and never cleared, so repeated calls add up. The list
                // follows the order in which onSuccess runs, not the order of the ids.
                orderContents.add(orderContent);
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
    public void getOrderContentList(String content_ids) {
        // Example: "12,34" gives ["12","34"] and two requests, each with its own showLoading and
        // hideShowing. String.split drops trailing empty strings, so "12," yields only "12".
        String[] ids = content_ids.split(",");
        for (String id : ids) {
            getOrderContent(id);
        }
    }
}
