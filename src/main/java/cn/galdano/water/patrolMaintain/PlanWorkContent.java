/*
 * Holds one work item of a plan, mixing integer codes, decimal measurements and text fields, and
 * carries it through a Parcel alone or inside a plan's content list. The parcel sequence differs
 * from the field declarations: it puts plan_number and name right after id, and the Parcel
 * constructor mirrors that sequence rather than the declaration order. toString prints the fields
 * in declaration order.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  计划内容
 *
 */
public class PlanWorkContent implements Parcelable {

    private int id;
    private int property;
    private String special;
    /**
     * diameter, length and plan_work_out are doubles and pass through the parcel as 8-byte values
     * with no rounding. The class sets no unit or range for them.
     */
    private double diameter;
    private double length;
    private double plan_work_out;
    private int subject;
    private String name;
    private String plan_number;
    private String structures;
    private String pipe;
    private String well;

    @Override
    public String toString() {
        // Prints in declaration order, not parcel order, so output such as PlanWorkContent{id=7,
        // property=0, special='null', diameter=0.0, ...} does not reflect the byte layout. A
        // double of 300 prints as 300.0.
        return "PlanWorkContent{" +
                "id=" + id +
                ", property=" + property +
                ", special='" + special + '\'' +
                ", diameter=" + diameter +
                ", length=" + length +
                ", plan_work_out=" + plan_work_out +
                ", subject=" + subject +
                ", name='" + name + '\'' +
                ", plan_number='" + plan_number + '\'' +
                ", structures='" + structures + '\'' +
                ", pipe='" + pipe + '\'' +
                ", well='" + well + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public double getDiameter() {
        return diameter;
    }

    public void setDiameter(double diameter) {
        this.diameter = diameter;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getPlan_work_out() {
        return plan_work_out;
    }

    public void setPlan_work_out(double plan_work_out) {
        this.plan_work_out = plan_work_out;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlan_number() {
        return plan_number;
    }

    public void setPlan_number(String plan_number) {
        this.plan_number = plan_number;
    }

    public String getStructures() {
        return structures;
    }

    public void setStructures(String structures) {
        this.structures = structures;
    }

    public String getPipe() {
        return pipe;
    }

    public void setPipe(String pipe) {
        this.pipe = pipe;
    }

    public String getWell() {
        return well;
    }

    public void setWell(String well) {
        this.well = well;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is id, plan_number, name, property, special, the three doubles, subject,
        // then the three trailing strings. Reordering the field declarations is harmless, but
        // reordering these writes without the matching reads in PlanWorkContent(Parcel) misaligns
        // all later values.
        dest.writeInt(this.id);
        dest.writeString(this.plan_number);
        dest.writeString(this.name);
        dest.writeInt(this.property);
        dest.writeString(this.special);
        dest.writeDouble(this.diameter);
        dest.writeDouble(this.length);
        dest.writeDouble(this.plan_work_out);
        dest.writeInt(this.subject);
        dest.writeString(this.structures);
        dest.writeString(this.pipe);
        dest.writeString(this.well);
    }

    public PlanWorkContent() {
    }

    /**
     * Reads back in the writer's order, not the declaration order, so plan_number is the second
     * value taken even though it is declared ninth.
     */
    protected PlanWorkContent(Parcel in) {
        this.id = in.readInt();
        this.plan_number = in.readString();
        this.name = in.readString();
        this.property = in.readInt();
        this.special = in.readString();
        this.diameter = in.readDouble();
        this.length = in.readDouble();
        this.plan_work_out = in.readDouble();
        this.subject = in.readInt();
        this.structures = in.readString();
        this.pipe = in.readString();
        this.well = in.readString();
    }

    /**
     * Plan(Parcel) hands this to createTypedArrayList to rebuild the content list element by
     * element.
     */
    public static final Creator<PlanWorkContent> CREATOR = new Creator<PlanWorkContent>() {
        @Override
        public PlanWorkContent createFromParcel(Parcel source) {
            return new PlanWorkContent(source);
        }

        @Override
        public PlanWorkContent[] newArray(int size) {
            return new PlanWorkContent[size];
        }
    };
}
