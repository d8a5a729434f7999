package cn.galdano.water.sz.emergency.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户(应急组织机构、专家), /auth/get_all_users 的一条记录
 */
public class User implements Parcelable {

    private int id; // 用户ID
    private String username; // 用户名
    private String realname; // 真实姓名
    private String phone; // 联系方式
    private String email; // 邮箱地址
    private String groupid; // 用户组ID
    private String groups; // 所属用户组, 如 suzhou122-->应急决策指挥组-->专家组
    private String valid_time; // 有效时间

    public User() {
    }

    protected User(Parcel in) {
        id = in.readInt();
        username = in.readString();
        realname = in.readString();
        phone = in.readString();
        email = in.readString();
        groupid = in.readString();
        groups = in.readString();
        valid_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(realname);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(groupid);
        dest.writeString(groups);
        dest.writeString(valid_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }
}
