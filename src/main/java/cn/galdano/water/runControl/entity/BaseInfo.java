package cn.galdano.water.runControl.entity;

/**
 * One history point (ts, val): the history answer's BaseBean under the name HostoryBaseInfo uses.
 */
public class BaseInfo extends HostoryInfo.DataBean.BaseBean {
}
