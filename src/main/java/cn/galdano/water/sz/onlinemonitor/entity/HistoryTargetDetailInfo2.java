/*
 * Has the same shape as HistoryTargetDetailInfo but holds TargetInfo records. YData and name stay
 * null until set.
 */
package cn.galdano.water.sz.onlinemonitor.entity;

import java.util.ArrayList;
import java.util.List;

public class HistoryTargetDetailInfo2 {

    private List<String> YData;
    private String name;
    /**
     * Starts as an empty ArrayList, so getData returns a non-null list unless setData is passed
     * null.
     */
    private List<TargetInfo> data = new ArrayList<>();

    public List<String> getYData() {
        return YData;
    }

    public void setYData(List<String> YData) {
        this.YData = YData;
    }

    public List<TargetInfo> getData() {
        return data;
    }

    public void setData(List<TargetInfo> data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
