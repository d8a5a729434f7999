/*
 * Declares the roles for one accident case's detail screen: the model looks a case up by id and
 * deletes by id, answering each through a Callback.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;

public interface AccidentCaseDetailContract {
    interface View extends BaseView {
        void showData(AccidentCaseInfo data);
        void deleteSuccess();
    }

    interface Presenter {
        void loadData(String id);
        void delete(String id);
    }

    interface Model {
        void getAccidentCaseById(String id, Callback<AccidentCaseInfo> callback);
        /**
         * The delete outcome arrives as a String; the view learns of it only through
         * deleteSuccess.
         */
        void delete(String id, Callback<String> callback);
    }
}
