package cn.galdano.water.sz.factorypumpsluice.entity;

/**
 * One alarm of a pump station: where, why and when.
 */
public class PumpAlarmInfo {

    private int id;
    private String name;
    private String cause;
    private String time;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
