package cn.galdano.water.fz.mvp.entity;

/**
 * Account sent to the device box in the optid 003 login message (DeviceSocketInfo's Optvalue).
 */
public class UserPwdInfo {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
