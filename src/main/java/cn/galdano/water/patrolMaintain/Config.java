/*
 * Declares an empty class with no fields or methods.
 */
package cn.galdano.water.patrolMaintain;

public class Config {
}
