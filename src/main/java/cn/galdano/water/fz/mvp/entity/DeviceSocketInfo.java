/*
 * Same shape as DeviceLoginInfo, but with a UserPwdInfo payload in Optvalue, plus the Optid and
 * OptResult strings, each with a plain getter and setter.
 */
package cn.galdano.water.fz.mvp.entity;

public class DeviceSocketInfo {

    private UserPwdInfo Optvalue;
    private String Optid;
    private String OptResult;

    public UserPwdInfo getOptvalue() {
        return Optvalue;
    }

    public void setOptvalue(UserPwdInfo optvalue) {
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
