package cn.galdano.water.home.entity;

import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;

/**
 * 巡检任务（/patorl/get_tasks_by_num 返回的一项）。status：1 未开始，2 处理中，3 已完成；
 * complete_percent 为处理中的完成百分比。
 */
public class TaskInfo extends PatrolTaskInfo {
}
