/*
 * Keeps one shared instance that holds a list of ObserverRun callbacks and the latest
 * RunControlInfo. Callers register with add, then push data through update. update stores the data
 * and has refresh hand that same object to each observer in registration order. refresh on an
 * empty list does nothing.
 */
package cn.galdano.water.runControl.Observer;

import cn.galdano.water.fz.mvp.entity.RunControlInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 被观察者接口实现类
 */
public class RunSubject implements SubjectRun {
    private static final RunSubject ourInstance = new RunSubject();
    //观察者/定义观察者集合
    private List<ObserverRun> datas = new ArrayList<>();

    private RunControlInfo runControlInfo;

    public static RunSubject getInstance() {
        return ourInstance;
    }

    private RunSubject() {
    }

    /**
     * 注册
     */
    @Override
    public void add(ObserverRun m) {
        // Duplicates are not checked, so an observer added twice is notified twice and needs two
        // remove calls to drop.
        datas.add(m);//注册就是向集合中添加数据
    }

    /**
     * 移除
     */
    @Override
    public void remove(ObserverRun m) {
        datas.remove(m);//移除就是从集合中删除数据
    }

    /**
     * 通知
     */
    @Override
    public void refresh() {

        if (datas.size() == 0) {
            return;
        }
        //循环集合，取出集合中的每一个成员，调用每一个成员的方法
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).update(runControlInfo);
        }
    }

    /**
     * 移除全部
     */
    @Override
    public void removeAll() {
        if (datas != null && datas.size() > 0) {
            datas.clear();
        }
    }

    public void update(RunControlInfo runControlInfo) {
        this.runControlInfo = runControlInfo;
        this.refresh();
    }
}
