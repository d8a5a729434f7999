package cn.galdano.water.sz.onlinemonitor.entity;

/**
 * One indicator of a station record or of a pushed reading: its value, limits and the time it was
 * taken; checked marks it as followed by the user (set on the phone, not sent by the server).
 */
public class Indicator {
    private int indicatorTypeId;
    private String indicatorName;
    private float indicatorValue;
    private float upperLimit;
    private float lowerLimit;
    private String createTime;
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

    public void setIndicatorValue(float indicatorValue) {
        this.indicatorValue = indicatorValue;
    }

    public float getUpperLimit() {
        return upperLimit;
    }

    public float getLowerLimit() {
        return lowerLimit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
