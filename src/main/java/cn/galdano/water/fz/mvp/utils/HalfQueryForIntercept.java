/*
 * Runs the same radius search by X or Y as the gate and pump helpers, over DeviceInfo lists sorted
 * by the searched coordinate, except that the midpoint rounds down. A binary search finds one item
 * within ration of the centre, then neighbours on both sides are added while they stay in range.
 * Null means an empty list, an empty range or no match.
 */
package cn.galdano.water.fz.mvp.utils;

import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HalfQueryForIntercept implements HalfQueryInterface<DeviceInfo> {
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
    public List<DeviceInfo> halfQueryByX(List<DeviceInfo> layer, int low, int high, double x, double ration) {
        if (layer == null || layer.size() == 0) {
            return null;
        } else if (low > high) {
            return null;
        } else {
            int mid = 0;
            // Rounds down: low 3 and high 4 give mid 3.
            mid = (low + high) / 2;
            LogUtils.debug("XJL","中值:    "+"x:"+layer.get(mid).getXCoor());
            //判断指定区间内的数据
            if (layer.get(mid).getXCoor() <= x + ration && layer.get(mid).getXCoor() >= x - ration) {
                List<DeviceInfo> afterSearch = new ArrayList<>();
                // Worked example: X values 1,3,5,7,9 with low 0, high 4, x 8 and ration 1.5. Mid 2
                // (value 5) is below 6.5, so 3..4 is searched. Mid 3 (value 7) hits, the right
                // walk adds index 4 (value 9) and the left walk stops at index 2, giving [7, 9].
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
            return null;
        }
    }

    /**
     * Mirrors halfQueryByX on the Y coordinate and needs the list sorted by Y. Each probed value
     * and each hit is logged at debug level.
     */
    @Override
    public List<DeviceInfo> halfQueryByY(List<DeviceInfo> layer, int low, int high, double y, double ration) {
        if (layer == null || layer.size() == 0) {
            return null;
        } else if (low > high) {
            return null;
        } else {
            int mid = 0;
            mid = (low + high) / 2;
            LogUtils.debug("XJL", "Y:" + layer.get(mid).getYCoor());
            //判断指定区间内的数据
            if (layer.get(mid).getYCoor() <= y + ration && layer.get(mid).getYCoor() >= y - ration) {
                List<DeviceInfo> afterSearch = new ArrayList<>();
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
            // Only reached if all three comparisons fail, as with a NaN coordinate.
            return null;
        }
    }
}
