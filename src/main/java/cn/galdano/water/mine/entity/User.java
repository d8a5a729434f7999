package cn.galdano.water.mine.entity;

import android.os.Parcel;

/**
 * 用户：/auth/get_user 与 /auth/get_all_users 返回的一项，字段与苏州版的用户相同。
 * 作为 Parcelable 随 "user" 传给修改密码页面。
 */
public class User extends cn.galdano.water.sz.mine.entity.User {

    public User() {
    }

    protected User(Parcel in) {
        super(in);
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
}
