/*
 * Orders river data entries by the character length of their names, shortest first; equal lengths
 * compare as equal, and names must be non-null.
 */
package cn.galdano.water.fz.runControl.utils;

import cn.galdano.water.fz.mvp.entity.ManagerRiverInfo;

import java.util.Comparator;

//按文本的长度排序
public class LengthSorting implements Comparator<ManagerRiverInfo.DataBeanX.DataBean> {
    @Override
    public int compare(ManagerRiverInfo.DataBeanX.DataBean o1, ManagerRiverInfo.DataBeanX.DataBean o2) {
        return Integer.compare(o1.getName().length(), o2.getName().length());
    }
}
