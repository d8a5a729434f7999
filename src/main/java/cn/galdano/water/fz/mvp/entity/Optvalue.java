/*
 * Holds one boxsn string with a plain getter and setter.
 */
package cn.galdano.water.fz.mvp.entity;

public class Optvalue {

    private String boxsn;

    public String getBoxsn() {
        return boxsn;
    }

    public void setBoxsn(String boxsn) {
        this.boxsn = boxsn;
    }
}
