/*
 * Represents one reported task and lets Android pass it between components as a Parcelable. It
 * covers the report details, contact, area and company IDs, handling and completion data, and
 * reply status. writeToParcel flattens all 28 fields into a Parcel in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The accessors
 * just store and return values; coded ints such as status, reply_method and satisfy_degree are not
 * range-checked.
 */
package cn.galdano.water.querystatistics.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable also brings its nested Creator type into scope, which is why CREATOR
 * below can name Creator without a prefix.
 */
public class TaskInfo implements Parcelable {
    private int id;//	int	当前任务id
    private String createtime;//	string	创建时间
    private String addr;//	string	地址
    private String report_username;//	string	项目归属
    private String title;//	string	报事标题
    /**
     * type and message_type hold the report type as a number and as text respectively; nothing
     * here keeps the two in step.
     */
    private int type;//	int	报事类型
    private int status;//	int	佐证材料 0.无   1.有
    private String message_type;//	string	报事类型
    private int reply_method;//	int	回复方式  1.电话回复；2.门户查询回复
    /**
     * Stored as the int code only; turning 0 to 4 into a label is left to callers, and values
     * outside that range are kept unchanged.
     */
    private int satisfy_degree;//	int	满意程度 0.很不满意  1.不满意  2.一般  3.满意  4.很满意
    private String tel;//	string	联系电话
    private String description;//	string	报事描述
    private int true_or_false;//报事是否有效  0.无效   1.有效
    private int user_id;//	int	用户ID（联系人）
    private int area_id;//	int	区域ID
    private int water_id;//供水公司ID
    private int handle_user_id;//	int	处理人员id
    private String complete_remark;//	string	处理情况
    private String complete_pics;//抢修维护现场
    private String code;//编号
    private String complete_time;//工单完成时间
    private int isreplied;//	int	回复状态。0未回复，1已经回复
    private String reply;//	string	报事回复内容
    private String reply_time;//	string	报事回复时间
    /**
     * pics, state, reply_user_id and accept_remark carry no inline notes; they are parceled like
     * every other field.
     */
    private String pics;
    private int state;
    private int reply_user_id;
    private String accept_remark;

    public String getAccept_remark() {
        return accept_remark;
    }

    public void setAccept_remark(String accept_remark) {
        this.accept_remark = accept_remark;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public int getHandle_user_id() {
        return handle_user_id;
    }

    public void setHandle_user_id(int handle_user_id) {
        this.handle_user_id = handle_user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getIsreplied() {
        return isreplied;
    }

    public void setIsreplied(int isreplied) {
        this.isreplied = isreplied;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getReply_method() {
        return reply_method;
    }

    public void setReply_method(int reply_method) {
        this.reply_method = reply_method;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public int getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(int reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getReport_username() {
        return report_username;
    }

    public void setReport_username(String report_username) {
        this.report_username = report_username;
    }

    public int getSatisfy_degree() {
        return satisfy_degree;
    }

    public void setSatisfy_degree(int satisfy_degree) {
        this.satisfy_degree = satisfy_degree;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTrue_or_false() {
        return true_or_false;
    }

    public void setTrue_or_false(int true_or_false) {
        this.true_or_false = true_or_false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getWater_id() {
        return water_id;
    }

    public void setWater_id(int water_id) {
        this.water_id = water_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matters. If a new writeInt were added right after this line without a matching
        // read, area_id would receive that new value, and every later read would be shifted by one
        // slot, giving wrong values or misread strings.
        dest.writeString(this.accept_remark);
        dest.writeInt(this.area_id);
        dest.writeString(this.code);
        dest.writeString(this.complete_pics);
        dest.writeString(this.complete_remark);
        dest.writeString(this.complete_time);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeInt(this.handle_user_id);
        // id and addr come after handle_user_id here rather than in declaration order, and the
        // reader uses the same positions; moving either call without moving its read misaligns
        // everything after it.
        dest.writeInt(this.id);
        dest.writeString(this.addr);
        dest.writeInt(this.isreplied);
        dest.writeString(this.message_type);
        dest.writeString(this.pics);
        dest.writeString(this.reply);
        dest.writeInt(this.reply_method);
        dest.writeString(this.reply_time);
        dest.writeInt(this.reply_user_id);
        dest.writeString(this.report_username);
        dest.writeInt(this.satisfy_degree);
        dest.writeInt(this.state);
        dest.writeInt(this.status);
        dest.writeString(this.tel);
        dest.writeString(this.title);
        dest.writeInt(this.true_or_false);
        dest.writeInt(this.type);
        dest.writeInt(this.user_id);
        dest.writeInt(this.water_id);
    }

    /**
     * No-argument constructor for building an empty task and filling it with setters; every int
     * starts at 0 and every string at null.
     */
    public TaskInfo() {
    }

    /**
     * Rebuilds a task from a parcel written by writeToParcel. It is protected, so outside code
     * reaches it through CREATOR. A string written as null reads back as null.
     */
    protected TaskInfo(Parcel in) {
        this.accept_remark = in.readString();
        this.area_id = in.readInt();
        this.code = in.readString();
        this.complete_pics = in.readString();
        this.complete_remark = in.readString();
        this.complete_time = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.handle_user_id = in.readInt();
        this.id = in.readInt();
        this.addr = in.readString();
        this.isreplied = in.readInt();
        this.message_type = in.readString();
        this.pics = in.readString();
        this.reply = in.readString();
        this.reply_method = in.readInt();
        this.reply_time = in.readString();
        this.reply_user_id = in.readInt();
        this.report_username = in.readString();
        this.satisfy_degree = in.readInt();
        this.state = in.readInt();
        this.status = in.readInt();
        this.tel = in.readString();
        this.title = in.readString();
        this.true_or_false = in.readInt();
        this.type = in.readInt();
        this.user_id = in.readInt();
        this.water_id = in.readInt();
    }

    /**
     * Android looks for a public static field named CREATOR to unparcel this type, for example
     * when reading a TaskInfo from an Intent extra or a Bundle.
     */
    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            // Hands off to the Parcel constructor, so the read order is kept in one place.
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; it is used when an
            // array of tasks is unparceled.
            return new TaskInfo[size];
        }
    };
}
