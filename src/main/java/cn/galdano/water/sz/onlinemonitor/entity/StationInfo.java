package cn.galdano.water.sz.onlinemonitor.entity;

/**
 * A monitor station of /monitor/station/list; checked marks the one chosen in the list.
 */
public class StationInfo {
    private int id;
    private String name;
    private String code;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
