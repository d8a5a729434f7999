/*
 * Runs a radius search over PumpDeviceInfo lists sorted by X or Y, the same way as for gates. The
 * midpoint rounds up on an odd index sum, and the binary search narrows [low, high] until one item
 * lies within ration of the centre. The run of neighbouring items still in range is then gathered
 * around it. Results list the hit, then higher indices ascending, then lower indices descending,
 * and null stands for an empty list, an empty range or no match.
 */
package cn.galdano.water.fz.mvp.utils;

import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HalfQueryForPump implements HalfQueryInterface<PumpDeviceInfo> {
    /**
     * 二分法查询特定范围的数据
     * @param layer 数据列表
     * @param low 起始下标
     * @param high 结束下标
     * @param x 中心点的x坐标
     * @param ration 搜索半径
     * @return 范围内的数据，未找到时为null
     */
    @Override
    public List<PumpDeviceInfo> halfQueryByX(List<PumpDeviceInfo> layer, int low, int high, double x, double ration) {
        // low and high must be valid indices of layer, because get is called on them with no
        // bounds check.
        if (layer == null || layer.size() == 0) {
            return null;
        } else if (low > high) {
            return null;
        } else {
            int mid = 0;
            if ((low + high) % 2 == 0) {
                mid = (low + high) / 2;
            } else {
                mid = (low + high) / 2 + 1;
            }

            //判断指定区间内的数据
            if (layer.get(mid).getXCoor() <= x + ration && layer.get(mid).getXCoor() >= x - ration) {
                List<PumpDeviceInfo> afterSearch = new ArrayList<>();
                afterSearch.add(layer.get(mid));
                //判断比当前坐标大的数是否在范围内
                for (int i = mid + 1; i <= high && layer.get(i).getXCoor() <= x + ration && layer.get(i).getXCoor() >= x - ration; i++) {
                    afterSearch.add(layer.get(i));
                }
                //判断比当前坐标小的数是否在范围内
                for (int i = mid - 1; i >= low && layer.get(i).getXCoor() <= x + ration && layer.get(i).getXCoor() >= x - ration; i--) {
                    afterSearch.add(layer.get(i));
                }
                return afterSearch;
            } else if (layer.get(mid).getXCoor() > x + ration) { // 中点的值大于搜索半径，在左边
                // Since X rises with the index, a midpoint above the range rules out everything to
                // its right.
                return halfQueryByX(layer, low, mid - 1, x, ration);
            } else if (layer.get(mid).getXCoor() < x - ration) { // 中点的值小于搜索半径，在右边
                return halfQueryByX(layer, mid + 1, high, x, ration);
            }
            return null;
        }
    }

    /**
     * 二分法按y坐标查询特定范围的数据
     * @param layer 数据列表
     * @param low 起始下标
     * @param high 结束下标
     * @param y 中心点的y坐标
     * @param ration 搜索半径
     * @return 范围内的数据，未找到时为null
     */
    @Override
    public List<PumpDeviceInfo> halfQueryByY(List<PumpDeviceInfo> layer, int low, int high, double y, double ration) {
        if (layer == null || layer.size() == 0) {
            return null;
        } else if (low > high) {
            return null;
        } else {
            int mid = 0;
            // Y example: values 2,4,6,8 with low 0, high 3, y 4 and ration 1. Sum 3 is odd, so mid
            // is 2 (value 6), which is above 5, and 0..1 is searched. Sum 1 gives mid 1 (value 4),
            // a hit. The right walk stops at high 1, and index 0 (value 2) is below 3, so the
            // result is [4].
            if ((low + high) % 2 == 0) {
                mid = (low + high) / 2;
            } else {
                mid = (low + high) / 2 + 1;
            }
            LogUtils.debug("XJL", "Y:" + layer.get(mid).getYCoor());
            //判断指定区间内的数据
            if (layer.get(mid).getYCoor() <= y + ration && layer.get(mid).getYCoor() >= y - ration) {
                List<PumpDeviceInfo> afterSearch = new ArrayList<>();
                LogUtils.debug("XJL", "在范围内");
                afterSearch.add(layer.get(mid));
                //判断比当前坐标大的数是否在范围内
                for (int i = mid + 1; i <= high && layer.get(i).getYCoor() <= y + ration && layer.get(i).getYCoor() >= y - ration; i++) {
                    LogUtils.debug("XJL", "在范围内");
                    afterSearch.add(layer.get(i));
                }
                //判断比当前坐标小的数是否在范围内
                for (int i = mid - 1; i >= low && layer.get(i).getYCoor() <= y + ration && layer.get(i).getYCoor() >= y - ration; i--) {
                    LogUtils.debug("XJL", "在范围内");
                    afterSearch.add(layer.get(i));
                }
                return afterSearch;
            } else if (layer.get(mid).getYCoor() > y + ration) { // 中点的值大于搜索半径，在左边
                return halfQueryByY(layer, low, mid - 1, y, ration);
            } else if (layer.get(mid).getYCoor() < y - ration) { // 中点的值小于搜索半径，在右边
                return halfQueryByY(layer, mid + 1, high, y, ration);
            }
            // Reached only when every comparison fails, as with a NaN coordinate.
            return null;
        }
    }
}
