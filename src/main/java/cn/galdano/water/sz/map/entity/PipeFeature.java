package cn.galdano.water.sz.map.entity;

/**
 * 管线
 */
public class PipeFeature {
}
