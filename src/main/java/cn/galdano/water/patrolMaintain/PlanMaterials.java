package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  计划执行所需的材料信息
 *
 */
public class PlanMaterials implements Parcelable {

    private String type;
    private int quantity;

    public String getType() {
        return type;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.quantity);
    }

    public PlanMaterials() {
    }

    protected PlanMaterials(Parcel in) {
        this.type = in.readString();
        this.quantity = in.readInt();
    }

    public static final Creator<PlanMaterials> CREATOR = new Creator<PlanMaterials>() {
        @Override
        public PlanMaterials createFromParcel(Parcel source) {
            return new PlanMaterials(source);
        }

        @Override
        public PlanMaterials[] newArray(int size) {
            return new PlanMaterials[size];
        }
    };
}
