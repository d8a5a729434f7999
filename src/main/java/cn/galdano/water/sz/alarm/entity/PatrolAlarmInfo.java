/*
 * Holds one patrol alarm record as six string fields. Each field has a plain getter and setter
 * with no checks, so a field stays null until it is set. MonitorAlarmModel fills these records and
 * MonitorAlarmPresenter keeps them in a list.
 */
package cn.galdano.water.sz.alarm.entity;

public class PatrolAlarmInfo {

    //编号
    private String number;

    //名称
    private String name;

    //巡检点
    private String patrol;

    //时间
    private String time;

    //责任人
    private String chargeman;

    //问题
    private String problem;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPatrol() {
        return patrol;
    }

    public void setPatrol(String patrol) {
        this.patrol = patrol;
    }

    /**
     * Returns the time string exactly as it was set; it is never parsed, so its format is whatever
     * the caller supplied.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getChargeman() {
        return chargeman;
    }

    public void setChargeman(String chargeman) {
        this.chargeman = chargeman;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
