/*
 * Holds two double percentages, an error share and an in-use share, as plain mutable fields with
 * getters and setters; both read 0.0 until set.
 */
package cn.galdano.water.querystatistics.entity;

public class DeviceStatistics {
    private double error_persent;
    private double using_persent;

    public double getError_persent() {
        return error_persent;
    }

    public void setError_persent(double error_persent) {
        this.error_persent = error_persent;
    }

    public double getUsing_persent() {
        return using_persent;
    }

    public void setUsing_persent(double using_persent) {
        this.using_persent = using_persent;
    }
}
