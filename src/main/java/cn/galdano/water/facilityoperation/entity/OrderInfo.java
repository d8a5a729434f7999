/*
 * Groups an OrderDesc and an OrderDetail with the submitting user's name and a checked flag, and
 * parcels the three data fields so the group can travel between Android components. writeToParcel
 * nests the two objects with writeParcelable, and the Parcel constructor restores them with
 * readParcelable in the same order. checked is not part of the parcel, so a rebuilt copy always
 * starts unchecked.
 */
package cn.galdano.water.facilityoperation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable {

    private OrderDesc order_description;
    private OrderDetail order_detail;
    private String commit_user_name;

    /**
     * Held only in memory: neither parcel method reads or writes it.
     */
    private boolean checked;

    public OrderDesc getOrder_description() {
        return order_description;
    }

    public void setOrder_description(OrderDesc order_description) {
        this.order_description = order_description;
    }

    public OrderDetail getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(OrderDetail order_detail) {
        this.order_detail = order_detail;
    }

    public String getCommit_user_name() {
        return commit_user_name;
    }

    public void setCommit_user_name(String commit_user_name) {
        this.commit_user_name = commit_user_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the nested object's class name before that object's own fields
        // and writes a null marker when the field is null, so a missing part comes back as null.
        parcel.writeParcelable(this.order_description, i);
        parcel.writeParcelable(this.order_detail, i);
        parcel.writeString(this.commit_user_name);
    }

    public OrderInfo() {
    }

    protected OrderInfo(Parcel in) {
        // Each nested read passes the class loader of the expected type so that the recorded class
        // name can be resolved. The reads follow the write order: description first, then detail,
        // then the name.
        this.order_description = in.readParcelable(OrderDesc.class.getClassLoader());
        this.order_detail = in.readParcelable(OrderDetail.class.getClassLoader());
        this.commit_user_name = in.readString();
    }
}
