package cn.galdano.water.fz.citizen.entity;

/**
 * The new password of a citizen (by id) that ForgetPwdModel posts, with the sex as 0 or 1.
 */
public class ForgetPwdInfo {
    private String id;
    private String password;
    private int sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
