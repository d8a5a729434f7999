/*
 * Holds one order record, pairing a description object and a detail object with the submitting
 * user's name and a selection flag, and passes them between Android components as a Parcelable.
 * The write in writeToParcel and the Parcel constructor must stay in step: both handle the
 * description, then the detail, then the name string.
 */
package cn.galdano.water.onlinemonitor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galdano.water.facilityoperation.entity.OrderDesc;
import cn.galdano.water.facilityoperation.entity.OrderDetail;

public class OrderInfo implements Parcelable {
    private OrderDesc order_description;//描述信息
    private OrderDetail order_detail;//信息老节点
    private String commit_user_name;  //操作人
    /**
     * Kept only in memory: writeToParcel skips it, so an instance rebuilt through CREATOR starts
     * with checked false.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records each nested object's class, and the reads in the Parcel
        // constructor depend on that.
        dest.writeParcelable(this.order_description, flags);
        dest.writeParcelable(this.order_detail, flags);
        dest.writeString(this.commit_user_name);
    }

    public OrderInfo() {
    }

    protected OrderInfo(Parcel in) {
        // Each read passes the nested type's class loader so that type's creator can be found.
        // Reordering these reads against the writes would put the data into the wrong fields.
        this.order_description = in.readParcelable(OrderDesc.class.getClassLoader());
        this.order_detail = in.readParcelable(OrderDetail.class.getClassLoader());
        this.commit_user_name = in.readString();
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
