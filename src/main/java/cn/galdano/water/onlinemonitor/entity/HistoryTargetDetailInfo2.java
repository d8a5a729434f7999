/*
 * Holds a name, a list of TargetInfo entries and a string list, YData, through plain accessors
 * that neither copy nor check what they are given.
 */
package cn.galdano.water.onlinemonitor.entity;

import java.util.ArrayList;
import java.util.List;

public class HistoryTargetDetailInfo2 {

    private List<String> YData;
    private String name;
    /**
     * Starts as an empty ArrayList, so getData returns a usable list before any setter runs, while
     * YData and name stay null until set; setData(null) still makes it null.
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
