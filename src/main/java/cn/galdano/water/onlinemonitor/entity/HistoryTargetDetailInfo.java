/*
 * Holds one named group of HistoryTargetInfo entries together with a separate string list, datasY.
 * Every field starts null, and the accessors store and return the given lists as they are, with no
 * copying or checks.
 */
package cn.galdano.water.onlinemonitor.entity;

import java.util.List;

public class HistoryTargetDetailInfo {

    private List<HistoryTargetInfo> datas;
    private List<String> datasY;
    private String name;

    public List<HistoryTargetInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<HistoryTargetInfo> datas) {
        this.datas = datas;
    }

    public List<String> getDatasY() {
        return datasY;
    }

    public void setDatasY(List<String> datasY) {
        this.datasY = datasY;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
