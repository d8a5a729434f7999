/*
 * Carries an int count, two Strings and an int type, and implements Parcelable so instances can be
 * written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: num_et, name_et, CheckPerson_et, type.
 */
package cn.galdano.water.deviceMaintain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderEditInfo implements Parcelable {
    private int num_et;
    private  String name_et;
    private String CheckPerson_et;
    private  int type;
    public OrderEditInfo(){}
    public int getNum_et() {
        return num_et;
    }

    public void setNum_et(int num_et) {
        this.num_et = num_et;
    }

    public String getName_et() {
        return name_et;
    }

    public void setName_et(String name_et) {
        this.name_et = name_et;
    }

    public String getCheckPerson_et() {
        return CheckPerson_et;
    }

    public void setCheckPerson_et(String checkPerson_et) {
        CheckPerson_et = checkPerson_et;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads in exactly the order writeToParcel writes; if the two Strings were swapped here,
     * name_et would receive the CheckPerson_et text and the other way round.
     */
    protected OrderEditInfo(Parcel in) {
        num_et = in.readInt();
        name_et = in.readString();
        CheckPerson_et = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num_et);
        dest.writeString(name_et);
        dest.writeString(CheckPerson_et);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<OrderEditInfo> CREATOR = new Creator<OrderEditInfo>() {
        @Override
        public OrderEditInfo createFromParcel(Parcel in) {
            return new OrderEditInfo(in);
        }

        @Override
        public OrderEditInfo[] newArray(int size) {
            return new OrderEditInfo[size];
        }
    };
}
