/*
 * Plain data holder with no logic: a name, a list of strings kept in datasY and a list of
 * WaterLevelInfo entries in datas, each read and replaced whole through its getter and setter.
 */
package cn.galdano.water.weather;

import cn.galdano.water.fz.mvp.entity.WaterLevelInfo;

import java.util.List;

public class TredInfo {
    private String name;
    private List<String> datasY;
    private List<WaterLevelInfo> datas;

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
