package cn.galdano.water.fz.mvp.utils;

import cn.galdano.water.fz.mvp.entity.MapBaseEntity;

import java.util.Comparator;

/**
 * <p> 对XY坐标的Y点进行排序
 */
public class MapLengthYSorting implements Comparator<MapBaseEntity> {
    @Override
    public int compare(MapBaseEntity tt1, MapBaseEntity tt2) {
        // Orders by the numeric Y values.
        return Double.compare(tt1.getYCoor(), tt2.getYCoor());
    }
}
