/*
 * Wraps a list of BaseInfo records given at construction, with a getter and setter to read or
 * replace it.
 */
package cn.galdano.water.runControl.entity;

import java.util.List;

public class HostoryBaseInfo {
    private List<BaseInfo> datas;

    public List<BaseInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<BaseInfo> datas) {
        this.datas = datas;
    }

    public HostoryBaseInfo(List<BaseInfo> datas) {
        this.datas = datas;
    }
}
