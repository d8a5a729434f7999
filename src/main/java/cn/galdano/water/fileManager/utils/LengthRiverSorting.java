/*
 * Sorts upload data beans by the length of their names after trimming, shortest first, so
 * surrounding spaces never affect the order.
 */
package cn.galdano.water.fileManager.utils;

import cn.galdano.water.fileManager.entity.FileUploadInfo;

import java.util.Comparator;

public class LengthRiverSorting implements Comparator<FileUploadInfo.DataBeanX.DataBean> {
    @Override
    public int compare(FileUploadInfo.DataBeanX.DataBean lhs, FileUploadInfo.DataBeanX.DataBean rhs) {
        int lhsLength = lhs.getName().trim().length();
        int rhsLength = rhs.getName().trim().length();
        return Integer.compare(lhsLength, rhsLength);
    }
}
