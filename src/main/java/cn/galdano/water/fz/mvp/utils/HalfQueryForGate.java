/*
 * Finds the gates whose X or Y coordinate lies within ration of a centre value by binary search
 * over a list that must already be sorted by that coordinate. Each method probes the middle of
 * [low, high] and recurses into one half until an item falls inside [c - ration, c + ration]. It
 * then walks outward from that item on both sides, collecting neighbours while they stay in range.
 * The result lists the hit, then higher indices ascending, then lower indices descending.
 */
package cn.galdano.water.fz.mvp.utils;

import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HalfQueryForGate  implements HalfQueryInterface<GateInfo> {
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
    public List<GateInfo> halfQueryByX(List<GateInfo> layer, int low, int high, double x, double ration) {
        // Callers must keep low and high inside the list's index range, and null, not an empty
        // list, comes back for an empty list or an empty range.
        if (layer == null || layer.size() == 0) {
            return null;
        } else if (low > high) {
            return null;
        } else {
            int mid = 0;
            // On an odd index sum the midpoint rounds up: low 3 and high 4 give 7 / 2 + 1 = 4.
            if ((low + high) % 2 == 0) {
                mid = (low + high) / 2;
            } else {
                mid = (low + high) / 2 + 1;
            }

            //判断指定区间内的数据
            if (layer.get(mid).getXCoor() <= x + ration && layer.get(mid).getXCoor() >= x - ration) {
                // Worked example: X values 1,3,5,7,9 with low 0, high 4, x 8 and ration 1.5 give
                // the range 6.5 to 9.5. Mid 2 (value 5) is below it, so 3..4 is searched. Mid 4
                // (value 9) hits, the right walk stops at once, the left walk adds index 3 (value
                // 7), and the result is [9, 7].
                List<GateInfo> afterSearch = new ArrayList<>();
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
                return halfQueryByX(layer, low, mid - 1, x, ration);
            } else if (layer.get(mid).getXCoor() < x - ration) { // 中点的值小于搜索半径，在右边
                return halfQueryByX(layer, mid + 1, high, x, ration);
            }
            // Reached only when a comparison fails all three tests, as with a NaN coordinate.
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
    public List<GateInfo> halfQueryByY(List<GateInfo> layer, int low, int high, double y, double ration) {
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
            LogUtils.debug("XJL", "Y:" + layer.get(mid).getYCoor());
            //判断指定区间内的数据
            if (layer.get(mid).getYCoor() <= y + ration && layer.get(mid).getYCoor() >= y - ration) {
                List<GateInfo> afterSearch = new ArrayList<>();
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
                // Because the list is sorted by Y, a midpoint above the range means every item to
                // its right is above it too, so only the left half is searched.
                return halfQueryByY(layer, low, mid - 1, y, ration);
            } else if (layer.get(mid).getYCoor() < y - ration) { // 中点的值小于搜索半径，在右边
                return halfQueryByY(layer, mid + 1, high, y, ration);
            }
            return null;
        }
    }
}
