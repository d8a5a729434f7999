/*
 * Carries a set of patrol statistics (counts, rates, an average time and an average distance) as
 * independent primitive fields with getters and setters. Nothing here derives one value from
 * another, so completed_rate is not recomputed from completed_count and uncompleted_count, and
 * whoever fills the object must keep them consistent. Unset fields read as 0 or 0.0f.
 */
package cn.galdano.water.querystatistics.entity;

public class PatrolStatisticsInfo {
    private int completed_count;//	int	已完成的巡检个数
    private int uncompleted_count;//	int	未完成的巡检个数
    /**
     * Stored as given; whether it is a fraction such as 0.75 or a percentage such as 75 is decided
     * by whoever sets it, not by this class.
     */
    private float completed_rate;//	float	完成率
    private float patrol_device_normal_rate;//	float	巡检设备正常率
    private float patrol_device_abnormal_rate;//	float	巡检设备异常率
    /**
     * Unlike the other rates this is an int, so it holds whole numbers only; a value of 87.5 has
     * to be rounded or truncated by the code that sets it before it can be stored.
     */
    private int device_patrol_rate;//	int	设备巡检率
    private float repaired_rate;//	float	修复率
    private int patrol_task_count;//	int	巡检任务个数
    /**
     * No unit is fixed here; the float is stored and returned exactly as set.
     */
    private float completed_average_time;//	float	任务平均完成时间
    private float average_distance;//	float	巡检任务平均行进距离

    public float getAverage_distance() {
        return average_distance;
    }

    public void setAverage_distance(float average_distance) {
        this.average_distance = average_distance;
    }

    public float getCompleted_average_time() {
        return completed_average_time;
    }

    public void setCompleted_average_time(float completed_average_time) {
        this.completed_average_time = completed_average_time;
    }

    public int getCompleted_count() {
        return completed_count;
    }

    public void setCompleted_count(int completed_count) {
        this.completed_count = completed_count;
    }

    public float getCompleted_rate() {
        return completed_rate;
    }

    public void setCompleted_rate(float completed_rate) {
        this.completed_rate = completed_rate;
    }

    public int getDevice_patrol_rate() {
        return device_patrol_rate;
    }

    public void setDevice_patrol_rate(int device_patrol_rate) {
        this.device_patrol_rate = device_patrol_rate;
    }

    public float getPatrol_device_abnormal_rate() {
        return patrol_device_abnormal_rate;
    }

    public void setPatrol_device_abnormal_rate(float patrol_device_abnormal_rate) {
        this.patrol_device_abnormal_rate = patrol_device_abnormal_rate;
    }

    public float getPatrol_device_normal_rate() {
        return patrol_device_normal_rate;
    }

    public void setPatrol_device_normal_rate(float patrol_device_normal_rate) {
        this.patrol_device_normal_rate = patrol_device_normal_rate;
    }

    public int getPatrol_task_count() {
        return patrol_task_count;
    }

    public void setPatrol_task_count(int patrol_task_count) {
        this.patrol_task_count = patrol_task_count;
    }

    public float getRepaired_rate() {
        return repaired_rate;
    }

    public void setRepaired_rate(float repaired_rate) {
        this.repaired_rate = repaired_rate;
    }

    public int getUncompleted_count() {
        return uncompleted_count;
    }

    public void setUncompleted_count(int uncompleted_count) {
        this.uncompleted_count = uncompleted_count;
    }
}
