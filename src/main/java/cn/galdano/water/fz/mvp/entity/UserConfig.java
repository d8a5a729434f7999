/*
 * Declares no fields or methods, so instances carry no state of their own.
 */
package cn.galdano.water.fz.mvp.entity;

public class UserConfig {
}
