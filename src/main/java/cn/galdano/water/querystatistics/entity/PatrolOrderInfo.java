package cn.galdano.water.querystatistics.entity;

/**
 * A patrol task of /patorl/patrol_task/list. status 3 is a finished task.
 */
public class PatrolOrderInfo {
    private String name;//巡检名称
    private String task_code;//巡检编号
    private String type;//类型
    private String realname;//巡检人
    private int status;//状态 3.已完成
    private float complete_percent;//完成比例 1.0 为全部完成

    public String getName() {
        return name;
    }

    public String getTask_code() {
        return task_code;
    }

    public String getType() {
        return type;
    }

    public String getRealname() {
        return realname;
    }

    public int getStatus() {
        return status;
    }

    public float getComplete_percent() {
        return complete_percent;
    }
}
