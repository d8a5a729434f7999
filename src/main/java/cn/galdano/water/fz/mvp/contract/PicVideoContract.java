/*
 * Picture and video contract: systemId, belongId and type pass unchanged from presenter to model,
 * and the view receives the model's PicVideoInfo via success.
 */
package cn.galdano.water.fz.mvp.contract;

import cn.galdano.water.fileManager.entity.PicVideoInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface PicVideoContract {
    interface View extends BaseView {

        void success(PicVideoInfo info);

    }

    interface Presenter {

        void getPicVideo(String systemId, String belongId, String type);

    }

    interface Model {
        void getPicVideo(String systemId, String belongId, String type, Callback<PicVideoInfo> callback);
    }
}
