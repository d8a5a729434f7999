/*
 * Declares the roles for fetching one report's detail by citizenId: the Model returns a
 * DetailReportInfo through a Callback, and View.success takes one.
 */
package cn.galdano.water.fz.citizen.contract;

import cn.galdano.water.fz.citizen.entity.DetailReportInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface QueryDetailReoprtContract {

    interface View extends BaseView {
        void success(DetailReportInfo detailReportInfo);
    }

    interface Model {
        void queryCitizenDetail(String citizenId, Callback<DetailReportInfo> callback);
    }

    interface Presenter {
        void queryCitizenDetail(String citizenId);
    }
}
