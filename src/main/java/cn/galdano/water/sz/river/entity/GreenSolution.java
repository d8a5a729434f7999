package cn.galdano.water.sz.river.entity;

/**
 * 绿化工单反馈, 提交到 /patorl/add_clean_solution; 字段同 ClearSolution
 */
public class GreenSolution extends ClearSolution {
}
