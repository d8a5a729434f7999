/*
 * Callback interface; update receives the RunControlInfo a subject pushes.
 */
package cn.galdano.water.runControl.Observer;

import cn.galdano.water.fz.mvp.entity.RunControlInfo;

/**
 * 观察者
 */
public interface ObserverRun {
    void update(RunControlInfo runControlInfo);
}
