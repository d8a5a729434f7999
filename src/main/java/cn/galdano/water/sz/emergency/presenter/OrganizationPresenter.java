/*
 * Loads the organization's user list for an id into a list owned by the presenter, which the view
 * reads through getDatas after showData. Success replaces the list contents, failure toasts the
 * message, and completion hides the loading indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.OrganizationContract;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.sz.emergency.model.OrganizationModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrganizationPresenter extends BasePresenter<OrganizationContract.View> implements OrganizationContract.Presenter {
    private OrganizationContract.Model model = new OrganizationModel();
    /**
     * The single list instance shared with the view; it is refilled, never replaced.
     */
    private List<User> datas = new ArrayList<>();

    public List<User> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getOrganizationList(id, new Callback<List<User>>() {
            @Override
            public void onSuccess(List<User> organizationInfos) {
                // Clear, then addAll: 6 old entries and 2 new ones leave just those 2.
                datas.clear();
                datas.addAll(organizationInfos);
                getView().showData();
            }

            @Override
            public void onFailure(String info) {
                ToastUtils.showToast(info);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
