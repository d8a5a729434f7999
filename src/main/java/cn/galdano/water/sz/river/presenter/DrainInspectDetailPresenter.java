/*
 * Drives the outfall-inspection detail screen: it loads a topic with its outfalls, pairs outfalls
 * with OutfallAnswer entries, attaches uploaded photos to an answer and submits the whole set.
 * getOutfall or getAllDataByTopicid fills outfalls and answers together, and the view reads them
 * through the getters. Answers are cached in a local DBFlow table keyed by outfall id. The cache
 * is read when getOutfall receives outfalls and written after each photo upload. addOrUpdate sends
 * topic, answers and outfalls in one call, so topic must be set first.
 */
package cn.galdano.water.sz.river.presenter;

import android.text.TextUtils;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.dbflow.OutfallAnswer_Table;
import cn.galdano.water.sz.river.contract.DrainInspectDetailContract;
import cn.galdano.water.sz.river.entity.Outfall;
import cn.galdano.water.sz.river.entity.OutfallAnswer;
import cn.galdano.water.sz.river.entity.OutfallTopic;
import cn.galdano.water.sz.river.entity.PKRXCResult;
import cn.galdano.water.sz.river.model.DrainInspectDetailModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 排口巡检详情页面Presenter类
 */
public class DrainInspectDetailPresenter extends BasePresenter<DrainInspectDetailContract.View> implements DrainInspectDetailContract.Presenter {

  private static final String TAG = "DrainInspectDetailPresenter";
  /**
   * setAnswers swaps the instance, but the loaders clear and refill it in place, so a list passed
   * to setAnswers is changed by later loads.
   */
  private List<OutfallAnswer> answers;
  private OutfallTopic topic;
  /**
   * Kept as one instance: setOutfalls copies into it instead of replacing it, so a list obtained
   * from getOutfalls stays current.
   */
  private List<Outfall> outfalls;
  private DrainInspectDetailContract.Model model;


  public DrainInspectDetailPresenter() {
    outfalls = new ArrayList<>();
    answers = new ArrayList<>();
    model = new DrainInspectDetailModel();
  }
  public List<Outfall> getOutfalls() {
    return outfalls;
  }

  public OutfallTopic getTopic() {
    return topic;
  }

  public void setTopic(OutfallTopic topic) {
    this.topic = topic;
  }

  public List<OutfallAnswer> getAnswers() {
    return answers;
  }

  public void setAnswers(List<OutfallAnswer> answers) {
    this.answers = answers;
  }

  public void setOutfalls(List<Outfall> outfalls) {
    this.outfalls.clear();
    this.outfalls.addAll(outfalls);
  }

  @Override
  public void getOutfall(String id) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getTable(id, new Callback<List<Outfall>>() {
      @Override
      public void onSuccess(List<Outfall> data) {
        // Both lists are rebuilt from scratch so answers line up one-to-one, in order, with the
        // new outfalls.
        outfalls.clear();
        answers.clear();
        outfalls.addAll(data);
        for (Outfall outfall : outfalls) {
          int tid = outfall.getId();
          OutfallAnswer outfallAnswer = new OutfallAnswer();
          // The cached row is looked up by outfall id. The dbflow entity shares its simple name
          // with the screen's OutfallAnswer, hence the full class name.
          cn.galdano.water.dbflow.OutfallAnswer items = SQLite.select()
                  .from(cn.galdano.water.dbflow.OutfallAnswer.class)
                  .where(OutfallAnswer_Table.id.is(tid))
                  .querySingle();
          // Without a cached row the answer is blank except for its outfall id; otherwise every
          // cached field is copied over, restoring earlier input.
          if (items == null) {
            outfallAnswer.setOutfallid(tid);
          } else {
            LogUtils.debug(TAG, "id:" + tid);
            outfallAnswer.setOutfallid(items.getId());
            outfallAnswer.setPics(items.getPics());
            outfallAnswer.setStation(items.getStation());
            outfallAnswer.setPipeline(items.getPipeline());
            outfallAnswer.setAmount(items.getAmount());
            outfallAnswer.setRainpolution(items.getRainpolution());
            outfallAnswer.setIfstream(items.getIfstream());
            outfallAnswer.setEquipment(items.getEquipment());
            outfallAnswer.setGreen(items.getGreen());
            outfallAnswer.setGarbage(items.getGarbage());
            outfallAnswer.setFacilities(items.getFacilities());
            outfallAnswer.setRiver(items.getRiver());
            outfallAnswer.setOther(items.getOther());
          }
          answers.add(outfallAnswer);
        }

          DrainInspectDetailPresenter.this.getView().dataChanged();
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
  public void getAllDataByTopicid(int id) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getAllDataByTopicid(id, new Callback<PKRXCResult>() {
      @Override
      public void onSuccess(PKRXCResult data) {
        LogUtils.debug(TAG,"onSuccess");
        answers.clear();
        outfalls.clear();
        answers.addAll(data.getAnswer());
        outfalls.addAll(data.getOutfall());

        // If the server returns fewer answers than outfalls, all its answers are dropped and one
        // blank answer is built per outfall. Example: 3 outfalls with 2 answers give 3 blank
        // answers; 3 with 3 keep the server's answers.
        if (answers.size()<outfalls.size()){
          answers.clear();
          for (Outfall outfall : outfalls) {
            int tid = outfall.getId();
            OutfallAnswer outfallAnswer = new OutfallAnswer();
            outfallAnswer.setOutfallid(tid);
            answers.add(outfallAnswer);
          }
        }

        topic = data.getTopic();

        DrainInspectDetailPresenter.this.getView().dataChanged();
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
  public void addOrUpdate() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.addOrUpdate(topic, answers, outfalls, new Callback<String>() {
      @Override
      public void onSuccess(String data) {
        // A non-zero topic id marks an existing record being edited. Zero means a new report, and
        // only then is the view told the submission completed.
        if (topic.getId() != 0) {//修改
          ToastUtils.showToast("修改成功");

        } else {//上报
          ToastUtils.showToast("上报成功");
          getView().addCompleted();
        }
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
  public void postPic(OutfallAnswer answer, List<File> files) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.postPic(files, new Callback<List<String>>() {
      @Override
      public void onSuccess(List<String> urls) {
        // pics holds a JSON array of URLs. Example: stored ["a"] plus uploaded ["b"] becomes
        // ["a","b"]; with nothing stored, the uploaded list is written alone.
        if (TextUtils.isEmpty(answer.getPics())) {
          answer.setPics(JSON.toJSONString(urls));
        } else {
          List<String> picUrls = JSONArray.parseArray(answer.getPics(), String.class);
          picUrls.addAll(urls);
          answer.setPics(JSON.toJSONString(picUrls));
        }
        //更新缓存
        save2Location(answer);
        // The cache is written before the view refreshes, so a later getOutfall restores the new
        // photos.
        DrainInspectDetailPresenter.this.getView().dataChanged();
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

  /**
   * 方法说明：缓存数据
   */
  public void save2Location(OutfallAnswer answer) {
    // The row's id is the outfall id, the same key getOutfall queries, so later loads find what
    // was saved here.
    cn.galdano.water.dbflow.OutfallAnswer data = new cn.galdano.water.dbflow.OutfallAnswer();
    data.setAmount(answer.getAmount());
    data.setEquipment(answer.getEquipment());
    data.setFacilities(answer.getFacilities());
    data.setGarbage(answer.getGarbage());
    data.setGreen(answer.getGreen());
    data.setId(answer.getOutfallid());
    data.setIfstream(answer.getIfstream());
    data.setOther(answer.getOther());
    data.setPics(answer.getPics());
    data.setPipeline(answer.getPipeline());
    data.setRainpolution(answer.getRainpolution());
    data.setRiver(answer.getRiver());
    data.setStation(answer.getStation());
    data.save();

  }
}
