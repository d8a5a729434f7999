/*
 * Defines the roles for viewing and editing an outfall inspection. The model loads everything for
 * a topic type as a PKRXCResult and saves a topic with its answers and outfalls in one addOrUpdate
 * call. It also uploads picture files in exchange for a list of strings and fetches outfall rows
 * by id.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.Outfall;
import cn.galdano.water.sz.river.entity.OutfallAnswer;
import cn.galdano.water.sz.river.entity.OutfallTopic;
import cn.galdano.water.sz.river.entity.PKRXCResult;

import java.io.File;
import java.util.List;

public interface DrainInspectDetailContract {
    interface Model {
        void getAllDataByTopicid(int type, Callback<PKRXCResult> callback);

        void addOrUpdate(OutfallTopic outfallTopic, List<OutfallAnswer> outfallAnswers, List<Outfall> outfalls, Callback<String> callback);

        void postPic(List<File> fileList, Callback<List<String>> callback);

        void getTable(String id, Callback<List<Outfall>> callback);
    }

    interface Presenter {
        void getAllDataByTopicid(int type);

        /**
         * Takes the answer the pictures belong to along with the files, whereas the model's
         * postPic takes only the files.
         */
        void postPic(OutfallAnswer answer, List<File> fileList);

        /**
         * Takes no arguments, so the topic, answers and outfalls that the model's addOrUpdate
         * needs must already be held by the presenter implementation.
         */
        void addOrUpdate();

        /**
         * Takes a code, while the model's matching getTable takes an id and returns a list of
         * Outfall.
         */
        void getOutfall(String code);
    }

    interface View extends BaseView {
        void addCompleted();

        void dataChanged();
    }
}
