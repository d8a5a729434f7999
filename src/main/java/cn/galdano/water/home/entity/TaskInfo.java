package cn.galdano.water.home.entity;

/**
 * 巡检任务（/patorl/get_tasks_by_num 返回的一项）。status：1 未开始，2 处理中，3 已完成；
 * complete_percent 为处理中的完成百分比。
 */
public class TaskInfo {
    private int id;
    private String name;
    private String createtime;
    private int status;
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

    public float getComplete_percent() {
        return complete_percent;
    }
}
