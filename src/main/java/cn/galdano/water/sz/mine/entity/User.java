package cn.galdano.water.sz.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户：/auth/get_user 与 /auth/get_all_users 返回的一项。groups 为用户组路径，如 "应急决策指挥组-->专家组"。
 */
public class User implements Parcelable {
    private int id;
    private String username;
    private String realname;
    private String phone;
    private String email;
    private String groups;
    private int groupid;
    private String valid_time;

    public User() {
    }

    protected User(Parcel in) {
        id = in.readInt();
        username = in.readString();
        realname = in.readString();
        phone = in.readString();
        email = in.readString();
        groups = in.readString();
        groupid = in.readInt();
        valid_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(realname);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(groups);
        dest.writeInt(groupid);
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

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getGroups() {
        return groups;
    }

    public int getGroupid() {
        return groupid;
    }

    public String getValid_time() {
        return valid_time;
    }
}
