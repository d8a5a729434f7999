package cn.galdano.water.monitor.entity;

import cn.galdano.water.manhole.entity.ManholeEntity;

/**
 * 列表中显示的监测设备，由雨量、液位或水质设备复制而来；type 1 雨量 2 液位 3 水质
 */
public class MonitorDevice extends ManholeEntity {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
