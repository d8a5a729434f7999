/*
 * Holds an Optvalue payload with Optid and OptResult strings, exposed through plain getters and
 * setters.
 */
package cn.galdano.water.fz.mvp.entity;

public class DeviceLoginInfo {

    private Optvalue Optvalue;
    private String Optid;
    private String OptResult;

    /**
     * The accessors spell out the Optvalue type in full, since the field carries the same name as
     * its type.
     */
    public cn.galdano.water.fz.mvp.entity.Optvalue getOptvalue() {
        return Optvalue;
    }

    public void setOptvalue(cn.galdano.water.fz.mvp.entity.Optvalue optvalue) {
        Optvalue = optvalue;
    }

    public String getOptid() {
        return Optid;
    }

    public void setOptid(String optid) {
        Optid = optid;
    }

    public String getOptResult() {
        return OptResult;
    }

    public void setOptResult(String optResult) {
        OptResult = optResult;
    }
}
