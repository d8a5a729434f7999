package cn.galdano.water.fz.runControl.utils;

import cn.galdano.water.fz.runControl.entity.RiverInfo;

import java.util.Comparator;

//按文本的长度排序
public class LengthSorting implements Comparator<RiverInfo.DataBeanX.DataBean> {
    @Override
    public int compare(RiverInfo.DataBeanX.DataBean o1, RiverInfo.DataBeanX.DataBean o2) {
        return Integer.compare(o1.getName().length(), o2.getName().length());
    }
}
