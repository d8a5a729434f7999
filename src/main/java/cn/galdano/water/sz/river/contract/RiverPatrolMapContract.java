/*
 * Defines the roles for loading order content by id. The model returns one OrderContent through a
 * callback, and the view receives it in showData.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.OrderContent;

public interface RiverPatrolMapContract {
    interface Model{
        /**
         * 通过Id获取内容
         * @param Id
         * @param callback
         */
        void getOrderContent(String Id, Callback<OrderContent> callback);
    }
    interface Presenter{
        /**
         * 加载单一数据
         * @param Id
         */
        void getOrderContent(String Id);

        /**
         * 加载多个数据
         * @param Id
         */
        void getOrderContentList(String Id);
    }
    interface View extends BaseView{
        /**
         * 提示数据完成
         */
        void showData(OrderContent content);
    }
}
