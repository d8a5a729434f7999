/*
 * Describes one vehicle attached to a plan and lets it travel inside a Parcel, either alone or as
 * an element of the plan's car list. writeToParcel and the Parcel constructor use the same
 * six-value sequence, and toString prints those same values.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  计划执行所需的车辆信息
 *
 */
public class PlanCar implements Parcelable {
    private int id ;
    private String plate_number;
    private int mileage;
    private int machine_team;
    private String plan_number;
    private String type;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and integers are not. A car with id 3 and no
        // plate prints as PlanCar{id=3, plate_number='null', mileage=0, ...}, because string
        // concatenation turns null into the text null.
        return "PlanCar{" +
                "id=" + id +
                ", plate_number='" + plate_number + '\'' +
                ", mileage=" + mileage +
                ", machine_team=" + machine_team +
                ", plan_number='" + plan_number + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public int getMachine_team() {
        return machine_team;
    }

    public void setMachine_team(int machine_team) {
        this.machine_team = machine_team;
    }

    public String getPlan_number() {
        return plan_number;
    }

    public void setPlan_number(String plan_number) {
        this.plan_number = plan_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, plate_number, mileage, machine_team, plan_number, type must match
        // PlanCar(Parcel) exactly. When this car sits in a plan's list, a mismatch also corrupts
        // every value the plan reads after it.
        dest.writeInt(this.id);
        dest.writeString(this.plate_number);
        dest.writeInt(this.mileage);
        dest.writeInt(this.machine_team);
        dest.writeString(this.plan_number);
        dest.writeString(this.type);
    }

    public PlanCar() {
    }

    /**
     * Reads the six values in writeToParcel's order; readString returns null for a string that was
     * written as null.
     */
    protected PlanCar(Parcel in) {
        this.id = in.readInt();
        this.plate_number = in.readString();
        this.mileage = in.readInt();
        this.machine_team = in.readInt();
        this.plan_number = in.readString();
        this.type = in.readString();
    }

    public static final Creator<PlanCar> CREATOR = new Creator<PlanCar>() {
        @Override
        public PlanCar createFromParcel(Parcel source) {
            return new PlanCar(source);
        }

        @Override
        public PlanCar[] newArray(int size) {
            return new PlanCar[size];
        }
    };
}
