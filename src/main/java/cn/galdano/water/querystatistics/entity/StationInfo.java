package cn.galdano.water.querystatistics.entity;

/**
 * A station shown in a single-choice list; checked marks the chosen one.
 */
public class StationInfo {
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
