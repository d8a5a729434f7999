package cn.galdano.water.onlinemonitor.entity;

import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;

/**
 * One indicator of /monitor/data/record. The server sends the indicator (name, alias); the model
 * fills its values and times from the column named by alias, and the screen sets the y labels.
 */
public class HistoryTarget extends Indicator2 {
}
