/*
 * Groups an OrderDesc, an OrderDetail and a commit user name into one Parcelable record, with a
 * checked flag kept beside them. The two nested objects are written as Parcelables and read back
 * using their own class loaders, in the order they were written.
 */
package cn.galdano.water.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galdano.water.facilityoperation.entity.OrderDesc;

public class OrderInfo  implements Parcelable {
    /**
     * Either nested object may be null. writeParcelable records a null marker for it, and
     * readParcelable then returns null.
     */
    private OrderDesc order_description;
    private OrderDetail order_detail;
    private String commit_user_name;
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

    public  String getCommit_user_name() {return commit_user_name;}

    public void setCommit_user_name(String commit_user_name) {this.commit_user_name = commit_user_name;}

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
        // Order matters: the description goes first, then the detail, then the name string, and
        // the constructor below reads them in this order. flags are passed through to the nested
        // writes.
        dest.writeParcelable(this.order_description, flags);
        dest.writeParcelable(this.order_detail, flags);
        dest.writeString(this.commit_user_name);
    }

    public OrderInfo() {
    }

    protected OrderInfo(Parcel in) {
        // The class loader lets readParcelable find the class named in the Parcel and its CREATOR.
        // For the detail, OrderDetail's CREATOR does the rebuilding.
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
