package cn.galdano.water.fz.mvp.entity;

import cn.galdano.water.map.entity.PoiResultInfo;

/**
 * One place of a tianditu POI search (name, distance, "lon lat"), under the name the fuzhou map
 * screens use.
 */
public class PoiResult extends PoiResultInfo {
}
