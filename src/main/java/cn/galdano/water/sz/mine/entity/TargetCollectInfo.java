package cn.galdano.water.sz.mine.entity;

/**
 * 收藏的监测指标：suzhou 版在线监测页面使用的名称，内容与 mine.entity.TargetCollectInfo 相同。
 */
public class TargetCollectInfo extends cn.galdano.water.mine.entity.TargetCollectInfo {
}
