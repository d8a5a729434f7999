/*
 * Holds one named history series: a list of HistoryTargetInfo records plus a separate list of
 * strings, datasY. No field has a default value, so each getter returns null until its setter has
 * been called.
 */
package cn.galdano.water.sz.onlinemonitor.entity;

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
