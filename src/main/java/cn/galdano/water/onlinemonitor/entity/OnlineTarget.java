package cn.galdano.water.onlinemonitor.entity;

/**
 * One indicator of a station record: its value and limits; checked marks it as a favourite of the
 * user (set on the phone, not sent by the server).
 */
public class OnlineTarget {
    private int indicatorTypeId;
    private String indicatorName;
    private float indicatorValue;
    private float upperLimit;
    private float lowerLimit;
    private boolean checked;

    public int getIndicatorTypeId() {
        return indicatorTypeId;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public float getIndicatorValue() {
        return indicatorValue;
    }

    public float getUpperLimit() {
        return upperLimit;
    }

    public float getLowerLimit() {
        return lowerLimit;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
