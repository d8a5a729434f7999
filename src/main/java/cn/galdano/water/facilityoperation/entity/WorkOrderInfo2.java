/*
 * Holds one record as plain field values, with a getter and setter for each field, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes all 33 fields in
 * declaration order. The private Parcel constructor, used only through CREATOR, reads them back in
 * exactly that order and with the same primitive kinds, so those two methods together define the
 * parcel layout. The public no-argument constructor leaves ints and doubles at 0 and Strings at
 * null until setters fill them.
 */
package cn.galdano.water.facilityoperation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkOrderInfo2 implements Parcelable {

    /**
     * The declaration order of these fields is the order used by both parcel methods. Adding,
     * removing or reordering a field therefore needs the same change in writeToParcel and in the
     * Parcel constructor.
     */
    private String addr;
    /**
     * check_user_id, handle_user_id, handle_user_together_id and send_user_id are Strings, while
     * commit_user_id is an int. Each is parceled with the call matching its type, so changing a
     * field's type means changing both its write and its read call.
     */
    private String check_user_id;
    private String checktime;
    private String code;
    private int commit_user_id;
    private String commit_user_name;
    private String commit_user_tel;
    private String complete_pics;
    private String complete_remark;
    private String complete_time;
    private String createtime;
    private String description;
    private String fork;
    private String handle_user_id;
    private String handle_user_tel;
    private String handle_user_together_id;
    private int id;
    /**
     * latitude and longitude are doubles here and go through writeDouble and readDouble, whereas
     * OrderDetail keeps its coordinates as Strings. An unset coordinate reads as 0.0.
     */
    private double latitude;
    private int level;
    private double longitude;
    private String name;
    private int object;
    private String pics;
    private int plan_id;
    private int progress;
    private int result;
    /**
     * send_time is a String parceled as the 27th value, and send_times is an int parceled right
     * after it as the 28th. Swapping their order in only one of the parcel methods would make
     * readInt consume string data.
     */
    private String send_time;
    private int send_times;
    private String send_user_id;
    private int situation_id;
    private int situation_type_id;
    private int task_type;
    private int water_id;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCheck_user_id() {
        return check_user_id;
    }

    public void setCheck_user_id(String check_user_id) {
        this.check_user_id = check_user_id;
    }

    /**
     * The accessors appear in a different order from the fields. That has no effect on parceling,
     * which depends only on the call sequence in the two parcel methods.
     */
    public String getCommit_user_name() {
        return commit_user_name;
    }

    public void setCommit_user_name(String commit_user_name) {
        this.commit_user_name = commit_user_name;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCommit_user_id() {
        return commit_user_id;
    }

    public void setCommit_user_id(int commit_user_id) {
        this.commit_user_id = commit_user_id;
    }

    public String getCommit_user_tel() {
        return commit_user_tel;
    }

    public void setCommit_user_tel(String commit_user_tel) {
        this.commit_user_tel = commit_user_tel;
    }

    public String getComplete_pics() {
        return complete_pics;
    }

    public void setComplete_pics(String complete_pics) {
        this.complete_pics = complete_pics;
    }

    public String getComplete_remark() {
        return complete_remark;
    }

    public void setComplete_remark(String complete_remark) {
        this.complete_remark = complete_remark;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFork() {
        return fork;
    }

    public void setFork(String fork) {
        this.fork = fork;
    }

    public String getHandle_user_id() {
        return handle_user_id;
    }

    public void setHandle_user_id(String handle_user_id) {
        this.handle_user_id = handle_user_id;
    }

    public String getHandle_user_tel() {
        return handle_user_tel;
    }

    public void setHandle_user_tel(String handle_user_tel) {
        this.handle_user_tel = handle_user_tel;
    }

    public String getHandle_user_together_id() {
        return handle_user_together_id;
    }

    public void setHandle_user_together_id(String handle_user_together_id) {
        this.handle_user_together_id = handle_user_together_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getObject() {
        return object;
    }

    public void setObject(int object) {
        this.object = object;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getSend_times() {
        return send_times;
    }

    public void setSend_times(int send_times) {
        this.send_times = send_times;
    }

    public int getSituation_id() {
        return situation_id;
    }

    public void setSituation_id(int situation_id) {
        this.situation_id = situation_id;
    }

    public int getSituation_type_id() {
        return situation_type_id;
    }

    public void setSituation_type_id(int situation_type_id) {
        this.situation_type_id = situation_type_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getWater_id() {
        return water_id;
    }

    public void setWater_id(int water_id) {
        this.water_id = water_id;
    }

    /**
     * Android resolves this field by the exact name CREATOR when unparceling, so it must stay
     * public, static and final. createFromParcel is the only caller of the private Parcel
     * constructor, and newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<WorkOrderInfo2> CREATOR = new Creator<WorkOrderInfo2>() {
        @Override
        public WorkOrderInfo2 createFromParcel(Parcel in) {
            return new WorkOrderInfo2(in);
        }

        @Override
        public WorkOrderInfo2[] newArray(int size) {
            return new WorkOrderInfo2[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 33 fields in declaration order and ignores the flags argument, since no nested
     * Parcelable is written. Unlike OrderDetail, id is not first here but the 17th value, after
     * the sixteen leading Strings and the commit_user_id int. A reader that expected id first
     * would take it from the length prefix of addr.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.addr);
        parcel.writeString(this.check_user_id);
        parcel.writeString(this.checktime);
        parcel.writeString(this.code);
        parcel.writeInt(this.commit_user_id);
        parcel.writeString(this.commit_user_name);
        parcel.writeString(this.commit_user_tel);
        parcel.writeString(this.complete_pics);
        parcel.writeString(this.complete_remark);
        parcel.writeString(this.complete_time);
        parcel.writeString(this.createtime);
        parcel.writeString(this.description);
        parcel.writeString(this.fork);
        parcel.writeString(this.handle_user_id);
        parcel.writeString(this.handle_user_tel);
        parcel.writeString(this.handle_user_together_id);
        parcel.writeInt(this.id);
        // The two doubles sit at positions 18 and 20, with the int level between them, and the
        // constructor must read double, int, double in that same order.
        parcel.writeDouble(this.latitude);
        parcel.writeInt(this.level);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.name);
        parcel.writeInt(this.object);
        parcel.writeString(this.pics);
        parcel.writeInt(this.plan_id);
        parcel.writeInt(this.progress);
        parcel.writeInt(this.result);
        parcel.writeString(this.send_time);
        parcel.writeInt(this.send_times);
        parcel.writeString(this.send_user_id);
        parcel.writeInt(this.situation_id);
        parcel.writeInt(this.situation_type_id);
        parcel.writeInt(this.task_type);
        parcel.writeInt(this.water_id);
    }

    /**
     * Builds an empty record to be filled through the setters.
     */
    public WorkOrderInfo2() {
    }

    /**
     * Reads the values in the exact order writeToParcel wrote them. Because it is private,
     * instances can be rebuilt from a parcel only through CREATOR. A String written as null comes
     * back as null, and every int and double comes back unchanged.
     */
    private WorkOrderInfo2(Parcel in) {
        this.addr = in.readString();
        this.check_user_id = in.readString();
        this.checktime = in.readString();
        this.code = in.readString();
        this.commit_user_id = in.readInt();
        this.commit_user_name = in.readString();
        this.commit_user_tel = in.readString();
        this.complete_pics = in.readString();
        this.complete_remark = in.readString();
        this.complete_time = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.fork = in.readString();
        this.handle_user_id = in.readString();
        this.handle_user_tel = in.readString();
        this.handle_user_together_id = in.readString();
        this.id = in.readInt();
        // These reads mirror the double, int, double sequence written for latitude, level and
        // longitude. Reading latitude with readInt would take only half of its eight bytes and
        // shift every field after it.
        this.latitude = in.readDouble();
        this.level = in.readInt();
        this.longitude = in.readDouble();
        this.name = in.readString();
        this.object = in.readInt();
        this.pics = in.readString();
        this.plan_id = in.readInt();
        this.progress = in.readInt();
        this.result = in.readInt();
        this.send_time = in.readString();
        this.send_times = in.readInt();
        this.send_user_id = in.readString();
        this.situation_id = in.readInt();
        this.situation_type_id = in.readInt();
        this.task_type = in.readInt();
        // water_id is the last value in the layout. A new field appended after it must also be
        // written last in writeToParcel.
        this.water_id = in.readInt();
    }
}
