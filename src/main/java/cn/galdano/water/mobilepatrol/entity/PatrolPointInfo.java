package cn.galdano.water.mobilepatrol.entity;

/**
 * 巡查点: one point of a task (/patorl/get_point_by_task), WGS84 coordinates; status 1 未巡查,
 * 2 已巡查.
 */
public class PatrolPointInfo extends PatrolPointInfo2 {
}
