/*
 * Holds one order record as a flat set of fields with getters and setters, and lets it cross
 * Android component boundaries as a Parcelable. writeToParcel flattens every field into a Parcel
 * in alphabetical field order, and the protected Parcel constructor reads them back in that same
 * order. CREATOR is the hook the platform uses to call that constructor and to size arrays. The
 * two lists must stay in step: a field added to the class must be written and read at the same
 * position, or it is lost or every later value shifts.
 */
package cn.galdano.water.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDesc implements Parcelable {

    /**
     * Identifier types are mixed. id, commit_user_id, plan_id, situation_id, situation_type_id and
     * water_id are ints, while send_user_id, check_user_id, handle_user_id and
     * handle_user_together_id are Strings, so those four can hold null or any text a setter is
     * given.
     */
    private int id;
    private String send_user_id;
    private String check_user_id;
    private String handle_user_id;
    private String handle_user_together_id;
    private int commit_user_id;
    private int plan_id;
    private String name;
    private String description;
    private String createtime;
    private int result;
    private int send_times;
    private String pics;
    private String addr;
    private String code;
    private int task_type;
    /**
     * Coordinates are doubles and are 0.0 on a new instance until they are set or read from a
     * Parcel.
     */
    private double longitude;
    private double latitude;
    private int level;
    private int object;
    private String checktime;
    private String complete_time;
    private String complete_remark;
    private String complete_pics;
    private String commit_user_name;
    private String commit_user_tel;
    private String handle_user_tel;
    private String send_time;
    private int situation_id;
    private int situation_type_id;
    private int water_id;
    private String fork;
    private int progress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public String getCheck_user_id() {
        return check_user_id;
    }

    public void setCheck_user_id(String check_user_id) {
        this.check_user_id = check_user_id;
    }

    public String getHandle_user_id() {
        return handle_user_id;
    }

    public void setHandle_user_id(String handle_user_id) {
        this.handle_user_id = handle_user_id;
    }

    public String getHandle_user_together_id() {
        return handle_user_together_id;
    }

    public void setHandle_user_together_id(String handle_user_together_id) {
        this.handle_user_together_id = handle_user_together_id;
    }

    public int getCommit_user_id() {
        return commit_user_id;
    }

    public void setCommit_user_id(int commit_user_id) {
        this.commit_user_id = commit_user_id;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getSend_times() {
        return send_times;
    }

    public void setSend_times(int send_times) {
        this.send_times = send_times;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public int getObject() {
        return object;
    }

    public void setObject(int object) {
        this.object = object;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getComplete_remark() {
        return complete_remark;
    }

    public void setComplete_remark(String complete_remark) {
        this.complete_remark = complete_remark;
    }

    public String getComplete_pics() {
        return complete_pics;
    }

    public void setComplete_pics(String complete_pics) {
        this.complete_pics = complete_pics;
    }

    public String getCommit_user_name() {
        return commit_user_name;
    }

    public void setCommit_user_name(String commit_user_name) {
        this.commit_user_name = commit_user_name;
    }

    public String getCommit_user_tel() {
        return commit_user_tel;
    }

    public void setCommit_user_tel(String commit_user_tel) {
        this.commit_user_tel = commit_user_tel;
    }

    public String getHandle_user_tel() {
        return handle_user_tel;
    }

    public void setHandle_user_tel(String handle_user_tel) {
        this.handle_user_tel = handle_user_tel;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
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

    public int getWater_id() {
        return water_id;
    }

    public void setWater_id(int water_id) {
        this.water_id = water_id;
    }

    public String getFork() {
        return fork;
    }

    public void setFork(String fork) {
        this.fork = fork;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 33 fields, and flags is not consulted. Strings go through writeString, which also
     * accepts null, so unset String fields come back as null after the round trip. Ints and
     * doubles are written at their own widths, so the reader must use readInt and readDouble at
     * exactly the matching positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addr);
        dest.writeString(check_user_id);
        dest.writeString(checktime);
        dest.writeString(code);
        dest.writeInt(commit_user_id);
        dest.writeString(commit_user_name);
        dest.writeString(commit_user_tel);
        dest.writeString(complete_pics);
        dest.writeString(complete_remark);
        dest.writeString(complete_time);
        dest.writeString(createtime);
        dest.writeString(description);
        dest.writeString(fork);
        dest.writeString(handle_user_id);
        dest.writeString(handle_user_tel);
        dest.writeString(handle_user_together_id);
        dest.writeInt(id);
        // latitude is written before level and longitude, following alphabetical order rather than
        // the declaration order, where longitude comes first. The constructor reads them in this
        // same order.
        dest.writeDouble(latitude);
        dest.writeInt(level);
        dest.writeDouble(longitude);
        dest.writeString(name);
        dest.writeInt(object);
        dest.writeString(pics);
        dest.writeInt(plan_id);
        dest.writeInt(progress);
        dest.writeInt(result);
        dest.writeString(send_time);
        dest.writeInt(send_times);
        dest.writeString(send_user_id);
        dest.writeInt(situation_id);
        dest.writeInt(situation_type_id);
        dest.writeInt(task_type);
        dest.writeInt(water_id);
    }

    /**
     * Empty constructor for callers that fill the object through setters; every int starts at 0,
     * every double at 0.0 and every String at null.
     */
    public OrderDesc() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. For
     * example, after addr and check_user_id the third read is checktime. If one readInt here were
     * swapped for a readString, that value and every later one would come from the wrong bytes.
     * Because it is protected, outside code reaches it through CREATOR.
     */
    protected OrderDesc(Parcel in) {
        addr = in.readString();
        check_user_id = in.readString();
        checktime = in.readString();
        code = in.readString();
        commit_user_id = in.readInt();
        commit_user_name = in.readString();
        commit_user_tel = in.readString();
        complete_pics = in.readString();
        complete_remark = in.readString();
        complete_time = in.readString();
        createtime = in.readString();
        description = in.readString();
        fork = in.readString();
        handle_user_id = in.readString();
        handle_user_tel = in.readString();
        handle_user_together_id = in.readString();
        id = in.readInt();
        latitude = in.readDouble();
        level = in.readInt();
        longitude = in.readDouble();
        name = in.readString();
        object = in.readInt();
        pics = in.readString();
        plan_id = in.readInt();
        progress = in.readInt();
        result = in.readInt();
        send_time = in.readString();
        send_times = in.readInt();
        send_user_id = in.readString();
        situation_id = in.readInt();
        situation_type_id = in.readInt();
        task_type = in.readInt();
        water_id = in.readInt();
    }

    /**
     * Must be a public static field named CREATOR for the platform to rebuild OrderDesc from a
     * Parcel; createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<OrderDesc> CREATOR = new Creator<OrderDesc>() {
        @Override
        public OrderDesc createFromParcel(Parcel source) {
            return new OrderDesc(source);
        }

        @Override
        public OrderDesc[] newArray(int size) {
            return new OrderDesc[size];
        }
    };
}
