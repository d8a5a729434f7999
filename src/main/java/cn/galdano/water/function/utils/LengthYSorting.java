package cn.galdano.water.function.utils;

import cn.galdano.water.function.entity.RiverInfo;

import java.util.Comparator;

/**
 * Y坐标比较类
 */
public class LengthYSorting implements Comparator<RiverInfo> {
    /**
     * Compares the coordinates numerically, so "9" sorts before "10".
     */
    @Override
    public int compare(RiverInfo lhs,RiverInfo rhs){
        return Double.compare(lhs.getYCoor(), rhs.getYCoor());
    }
}
