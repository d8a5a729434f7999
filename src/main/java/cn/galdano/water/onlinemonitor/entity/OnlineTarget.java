package cn.galdano.water.onlinemonitor.entity;

/**
 * One indicator of a station record: its value and limits; checked marks it as a favourite of the
 * user (set on the phone, not sent by the server).
 */
public class OnlineTarget extends cn.galdano.water.sz.onlinemonitor.entity.Indicator {
}
