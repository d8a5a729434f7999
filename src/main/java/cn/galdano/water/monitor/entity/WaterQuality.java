package cn.galdano.water.monitor.entity;

import cn.galdano.water.manhole.entity.ManholeEntity;

/**
 * 水质站设备（/monitor/.../list 返回的一项），字段同井盖设备：卡号 phoneid、地址、公司、
 * 坐标（lat、lng 为百万分之一度）、创建与更新时间
 */
public class WaterQuality extends ManholeEntity {
}
