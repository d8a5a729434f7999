package cn.galdano.water.fz.mvp.entity;

/**
 * One row of the run control overview (RunControlContract); its fields are not read yet.
 */
public class RunControlDataInfo {
}
