package cn.galdano.water.sz.mine.entity;

/**
 * 铃声设置项（BellActivity 的列表类型）。
 */
public class BellInfo {
}
