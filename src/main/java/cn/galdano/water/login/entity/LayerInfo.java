package cn.galdano.water.login.entity;

/**
 * 图层开关配置（id、名称、是否显示），与 map.entity.LayerInfo 相同，以 JSON 数组存在 "layers" 中
 */
public class LayerInfo extends cn.galdano.water.map.entity.LayerInfo {
}
