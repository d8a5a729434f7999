/*
 * Holds one record of string, int and double values behind plain accessors and makes it
 * transferable through Android's Parcel mechanism. writeToParcel flattens every field in a fixed
 * order, and the protected Parcel constructor reads them back in that same order with matching
 * types. CREATOR is the hook Android uses to rebuild an OrderDesc or allocate arrays of them. The
 * public no-argument constructor creates an empty instance for code that fills it through setters.
 * FocusInfo holds one of these as a nested value.
 */
package cn.galdano.water.facilityoperation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDesc implements Parcelable {

    /**
     * Each field has a matching write in writeToParcel and a matching read in the Parcel
     * constructor, so adding, removing or retyping one means changing both at the same position.
     */
    private String addr;
    private String check_remark;
    private String check_user_id;
    private String checktime;
    private String code;
    /**
     * commit_user_id is an int while check_user_id, handle_user_id and send_user_id are Strings,
     * so the Parcel code uses different calls for them; changing a type in only one of the two
     * sequences misaligns every later field.
     */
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
    /**
     * Primitive fields default to 0 or 0.0 when never set, and those zeros are written to and
     * restored from a Parcel like any other value.
     */
    private int id;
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
     * send_time is a String and send_times is an int, and they sit next to each other in both
     * Parcel sequences, so their write and read calls must keep that String-then-int order.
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

    public String getCheck_remark() {
        return check_remark;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    public String getCheck_user_id() {
        return check_user_id;
    }

    public void setCheck_user_id(String check_user_id) {
        this.check_user_id = check_user_id;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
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
     * Returns 0 because none of the written values is a file descriptor; the
     * CONTENTS_FILE_DESCRIPTOR bit would be needed only if one were.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names or tags, so the reader relies only on order and type. These
     * 34 writes (Strings via writeString, ints via writeInt, the two coordinates via writeDouble)
     * must match the constructor's reads one for one. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns null for it, so String fields that were
        // never set survive a round trip as null.
        dest.writeString(this.addr);
        dest.writeString(this.check_remark);
        dest.writeString(this.check_user_id);
        dest.writeString(this.checktime);
        dest.writeString(this.code);
        dest.writeInt(this.commit_user_id);
        dest.writeString(this.commit_user_name);
        dest.writeString(this.commit_user_tel);
        dest.writeString(this.complete_pics);
        dest.writeString(this.complete_remark);
        dest.writeString(this.complete_time);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.fork);
        dest.writeString(this.handle_user_id);
        dest.writeString(this.handle_user_tel);
        dest.writeString(this.handle_user_together_id);
        dest.writeInt(this.id);
        // The layout here is id as an int, latitude as a double, level as an int, then longitude
        // as a double. Reading level with readDouble instead would shift every value after it.
        dest.writeDouble(this.latitude);
        dest.writeInt(this.level);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        dest.writeInt(this.object);
        dest.writeString(this.pics);
        dest.writeInt(this.plan_id);
        dest.writeInt(this.progress);
        dest.writeInt(this.result);
        dest.writeString(this.send_time);
        dest.writeInt(this.send_times);
        dest.writeString(this.send_user_id);
        dest.writeInt(this.situation_id);
        dest.writeInt(this.situation_type_id);
        dest.writeInt(this.task_type);
        // water_id is written last, so the constructor must also read it last; a new field
        // appended here needs its read appended after water_id there.
        dest.writeInt(this.water_id);
    }

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this one is spelled
     * out; new OrderDesc() leaves every String null and every number 0.
     */
    public OrderDesc() {
    }

    /**
     * Rebuilds an instance by reading the fields in the same order and with the same types as
     * writeToParcel. It expects the Parcel to be positioned at the start of data written by that
     * method; any mismatch misreads every field after it.
     */
    protected OrderDesc(Parcel in) {
        this.addr = in.readString();
        this.check_remark = in.readString();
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
        this.water_id = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to unmarshal a Parcelable, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<OrderDesc> CREATOR = new Parcelable.Creator<OrderDesc>() {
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
