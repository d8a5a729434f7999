/*
 * Holds an int ID and a String UUID with no accessors.
 */
package cn.galdano.water.fz.mvp.entity;

public class DeviceRepairOrder {

    private int ID;
    private String UUID;
}
