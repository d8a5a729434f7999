package cn.galdano.water.login.entity;

import android.os.Parcel;

/**
 * 工单、巡检内容中带的用户（id、用户名、姓名、电话……），字段同 sz.mine.entity.User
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
