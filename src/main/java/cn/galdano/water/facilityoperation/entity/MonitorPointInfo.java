package cn.galdano.water.facilityoperation.entity;

/**
 * A monitor point shown in a single-choice list; checked marks the chosen one.
 */
public class MonitorPointInfo {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
