/*
 * Orders river entries by the length of their names, shortest first; for names ab and abc, compare
 * returns a negative value, and names of equal length compare as 0.
 */
package cn.galdano.water.runControl.utils;

import cn.galdano.water.fz.mvp.entity.ManagerRiverInfo;

import java.util.Comparator;

public class LengthSorting implements Comparator<ManagerRiverInfo.DataBeanX.DataBean> {
    @Override
    public int compare(ManagerRiverInfo.DataBeanX.DataBean o1, ManagerRiverInfo.DataBeanX.DataBean o2) {
        int length1 = o1.getName().length();//获取姓名的长度

        int length2 = o2.getName().length();

        return Integer.compare(length1, length2);//进行比较
    }
}
