package cn.galdano.water.fz.mvp.utils;

import java.util.List;

/**
 * <p> 二分法查询Interface
 */
public interface HalfQueryInterface<T> {
    /**
     * 在指定坐标附近寻找指定范围的X值
     *
     * @param list  数据源
     * @param x     查询区间起点下标
     * @param y     查询区间终点下标
     * @param coord 坐标值
     * @param d     坐标偏差值
     * @return 符合范围的数据
     */
    List<T> halfQueryByX(List<T> list, int x, int y, double coord, double d);

    /**
     * 在指定坐标附近寻找指定范围的Y值
     *
     * @param list  数据源
     * @param x     查询区间起点下标
     * @param y     查询区间终点下标
     * @param coord 坐标值
     * @param d     坐标偏差值
     * @return 符合范围的数据
     */
    List<T> halfQueryByY(List<T> list, int x, int y, double coord, double d);
}
