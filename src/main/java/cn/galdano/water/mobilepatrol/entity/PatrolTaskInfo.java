package cn.galdano.water.mobilepatrol.entity;

/**
 * 巡查任务: one task of /patorl/get_tasks and /patorl/get_task_by_id/{id}. status 1 待巡查,
 * 2 巡查中, 3 已完成; complete_percent 1.0 when every point is done.
 */
public class PatrolTaskInfo {
    private int id;
    private String name;
    private String createtime;
    private int status;
    private String real_start_time;
    private double distance;
    private float progress;
    private float complete_percent;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getStatus() {
        return status;
    }

    public String getReal_start_time() {
        return real_start_time;
    }

    public double getDistance() {
        return distance;
    }

    public float getProgress() {
        return progress;
    }

    public float getComplete_percent() {
        return complete_percent;
    }
}
