package cn.galdano.water.sz.river.entity;

/**
 * 绿化工单反馈; EditGreenCardDialog 以此名称接收, 内容同 GreenSolution.
 */
public class GreenSolutionInfo extends GreenSolution {
}
