/*
 * Finds storage facilities whose X or Y coordinate lies within coor ± s by binary search over an
 * index range of a list, which must already be sorted ascending on that same coordinate. Each
 * method narrows [left, right] recursively until a midpoint falls inside the window. It then walks
 * outward from that midpoint in both directions to collect the neighbouring matches. The two
 * methods are identical apart from the coordinate they read and the debug logging in the Y
 * version.
 */
package cn.galdano.water.fz.mvp.utils;

import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 对存储设施进行二分法查询
 */
public class HalfQueryForStorage implements HalfQueryInterface<StorageInfo> {
    @Override
    public List<StorageInfo> halfQueryByX(List<StorageInfo> list, int left, int right
            , double coor, double s) {
        List<StorageInfo> data = null;
        // Null or empty input and an exhausted range (left > right) both yield null rather than an
        // empty list, so callers must check for null.
        if (list == null || list.size() == 0) {
            return null;
        }
        if (left > right) {
            return null;
        }
        // The midpoint rounds up on an odd sum: left 0, right 3 gives p = 2, and left 0, right 4
        // also gives p = 2.
        int p;
        if ((left + right) % 2 == 0) {
            p = (left + right) / 2;
        } else {
            p = (left + right) / 2 + 1;
        }

        // The window is inclusive at both ends: coor 100 with s 5 accepts X from 95 to 105.
        if (list.get(p).getXCoor() <= (coor + s) && list.get(p).getXCoor() >= (coor - s)) {
            data = new ArrayList<>();
            data.add(list.get(p));
            // Each walk stops at the first element outside the window, which works only because
            // sorted order keeps all matches contiguous. The result holds p, then the right side
            // ascending, then the left side descending.
            int i = p + 1;
            while (i <= right) {
                if (list.get(i).getXCoor() <= (coor + s) && list.get(i).getXCoor() >= (coor - s)) {
                    data.add(list.get(i));
                    i++;
                } else {
                    break;
                }
            }
            i = p - 1;
            while (i >= left) {
                if (list.get(i).getXCoor() <= (coor + s) && list.get(i).getXCoor() >= (coor - s)) {
                    data.add(list.get(i));
                    i--;
                } else {
                    break;
                }
            }
            return data;
        } else if (list.get(p).getXCoor() > (coor + s)) {
            return halfQueryByX(list, left, p - 1, coor, s);
        } else if (list.get(p).getXCoor() < (coor - s)) {
            return halfQueryByX(list, p + 1, right, coor, s);
        }
        // Reached only when neither comparison holds, as with a NaN coordinate; data is still null
        // then.
        return data;
    }

    @Override
    public List<StorageInfo> halfQueryByY(List<StorageInfo> list, int left, int right
            , double coor, double s) {
        List<StorageInfo> data = null;
        if (list == null || list.size() == 0) {
            return null;
        }
        if (left > right) {
            return null;
        }
        int p;
        if ((left + right) % 2 == 0) {
            p = (left + right) / 2;
        } else {
            p = (left + right) / 2 + 1;
        }
        // Logs each probed midpoint; otherwise the search and expansion mirror halfQueryByX on the
        // Y coordinate.
        LogUtils.debug("XJL", "Y:" + list.get(p).getYCoor());
        if (list.get(p).getYCoor() <= (coor + s) && list.get(p).getYCoor() >= (coor - s)) {
            data = new ArrayList<>();
            LogUtils.debug("XJL", "在范围内");
            data.add(list.get(p));
            int i = p + 1;
            while (i <= right) {
                if (list.get(i).getYCoor() <= (coor + s) && list.get(i).getYCoor() >= (coor - s)) {
                    LogUtils.debug("XJL", "在范围内");
                    data.add(list.get(i));
                    i++;
                } else {
                    break;
                }
            }
            i = p - 1;
            while (i >= left) {
                if (list.get(i).getYCoor() <= (coor + s) && list.get(i).getYCoor() >= (coor - s)) {
                    LogUtils.debug("XJL", "在范围内");
                    data.add(list.get(i));
                    i--;
                } else {
                    break;
                }
            }

            return data;
        } else if (list.get(p).getYCoor() > (coor + s)) {
            return halfQueryByY(list, left, p - 1, coor, s);
        } else if (list.get(p).getYCoor() < (coor - s)) {
            return halfQueryByY(list, p + 1, right, coor, s);
        }
        return data;
    }

}
