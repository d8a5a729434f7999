package cn.galdano.water.fz.citizen.entity;

/**
 * The "data" of a citizen login (/user/login/): the session token, the user's id, sex and type
 * ("1" is staff, who may reply to reports).
 */
public class LoginInfo {
    private String token;
    private int userid;
    private String nick_name;
    private boolean sex;
    private String user_type;

    public String getToken() {
        return token;
    }

    public int getUserid() {
        return userid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public boolean isSex() {
        return sex;
    }

    public String getUserType() {
        return user_type;
    }
}
