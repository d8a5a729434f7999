package cn.galdano.water.systemsetting.entity;

/**
 * 功    能 编辑用户对话框的数据：用户列表中一项的字段，id 与密码为文本
 */
public class UserDialogEntity {

    private String id;
    private String username;
    private String password;
    private String email;
    private String phone;
    private String contact_name;//姓名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }
}
