/*
 * Plain data holder with a name, a list of WaterLevelInfo entries and a list of strings under
 * datasY; each setter stores the reference it is given, and each getter returns it.
 */
package cn.galdano.water.home.entity;

import java.util.List;

public class RiverMonitorInfo {

    private String name;
    private List<WaterLevelInfo> datas;
    private List<String> datasY;

    public List<WaterLevelInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<WaterLevelInfo> datas) {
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
