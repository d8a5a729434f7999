package cn.galdano.water.runControl.Observer;

/**
 * 被观察者接口定义
 */
public interface SubjectRun {
    /**
     * Implemented by the RunSubject singleton; refresh pushes its current info to every added
     * observer.
     */
    void add(ObserverRun m);//注册
    void remove(ObserverRun m);//移除
    void refresh();//通知
    void removeAll();//移除全部
}
