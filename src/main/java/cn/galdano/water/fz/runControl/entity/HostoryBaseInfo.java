/*
 * Holds a list of BaseInfo records, set through the constructor or setDatas and read back through
 * getDatas.
 */
package cn.galdano.water.fz.runControl.entity;

import cn.galdano.water.runControl.entity.BaseInfo;

import java.util.List;

public class HostoryBaseInfo {
    private List<BaseInfo> datas;

    public HostoryBaseInfo(List<BaseInfo> datas){
        this.datas=datas;
    }

    public List<BaseInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<BaseInfo> datas) {
        this.datas = datas;
    }
}
