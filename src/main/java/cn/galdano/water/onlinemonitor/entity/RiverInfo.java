package cn.galdano.water.onlinemonitor.entity;

/**
 * A water body of /patorl/get_all_watername; checked marks the one chosen in the list.
 */
public class RiverInfo {
    private int id;
    private String name;
    private boolean checked;

    public int getId() {
        return id;
    }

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
