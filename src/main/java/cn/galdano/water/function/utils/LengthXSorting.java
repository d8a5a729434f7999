package cn.galdano.water.function.utils;

import cn.galdano.water.function.entity.RiverInfo;

import java.util.Comparator;

/**
 * X坐标比较类
 */
public class LengthXSorting implements Comparator<RiverInfo> {
    /**
     * Compares the coordinates as strings, so "10" sorts before "9".
     */
    @Override
    public int compare(RiverInfo lhs,RiverInfo rhs){
        return (""+ lhs.getXCoor()).compareTo(""+rhs.getXCoor());
    }
}
