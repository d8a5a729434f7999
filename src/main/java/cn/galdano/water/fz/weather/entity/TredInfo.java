/*
 * Holds a named series: a list of WaterLevelInfo entries, a separate list of strings under datasY,
 * and a name, all set and read through plain accessors that store and return the given references
 * without checks.
 */
package cn.galdano.water.fz.weather.entity;

import cn.galdano.water.fz.mvp.entity.WaterLevelInfo;

import java.util.List;

public class TredInfo {
    private List<WaterLevelInfo> datas;
    private List<String> datasY;
    private String name;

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
