package cn.galdano.water.runControl.entity;

/**
 * The axes of one history chart, set on the phone: the y labels and the names of both axes.
 */
public class HostoryLocalInfo {
    private String[] yData;
    private String xName;
    private String yName;

    public String[] getyData() {
        return yData;
    }

    public void setyData(String[] yData) {
        this.yData = yData;
    }

    public String getxName() {
        return xName;
    }

    public void setxName(String xName) {
        this.xName = xName;
    }

    public String getyName() {
        return yName;
    }

    public void setyName(String yName) {
        this.yName = yName;
    }
}
