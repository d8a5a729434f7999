/*
 * Holds one patrol content record and lets it travel through a Parcel, for example inside an
 * Intent or fragment arguments. Getters and setters pass each field through unchanged.
 * writeToParcel and the protected Parcel constructor flatten and rebuild the record, and CREATOR
 * is the entry point the framework uses to rebuild it.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galdano.water.sz.mine.entity.User;

public class PatrolContent implements Parcelable {

    private int id;
    private String coordinate;
    private String create_time;
    private String distcode;
    private String featid;
    private String memgroup;
    private String name;
    private String proute_id;
    /**
     * id and status are primitive ints, so they default to 0 and cannot be null, unlike the String
     * fields.
     */
    private int status;
    private String subunit;
    private String task_type;
    private String type;
    private String update_time;
    /**
     * The nested User is written as its own Parcelable, so User has to implement Parcelable as
     * well.
     */
    private User user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDistcode() {
        return distcode;
    }

    public void setDistcode(String distcode) {
        this.distcode = distcode;
    }

    public String getFeatid() {
        return featid;
    }

    public void setFeatid(String featid) {
        this.featid = featid;
    }

    public String getMemgroup() {
        return memgroup;
    }

    public void setMemgroup(String memgroup) {
        this.memgroup = memgroup;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProute_id() {
        return proute_id;
    }

    public void setProute_id(String proute_id) {
        this.proute_id = proute_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubunit() {
        return subunit;
    }

    public void setSubunit(String subunit) {
        this.subunit = subunit;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        // 0 tells the framework the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. The Parcel constructor reads the same fields in
        // the same order and types, so adding, removing or reordering a field here needs the same
        // change there, or every later field is read misaligned.
        dest.writeInt(this.id);
        dest.writeString(this.coordinate);
        dest.writeString(this.create_time);
        dest.writeString(this.distcode);
        dest.writeString(this.featid);
        dest.writeString(this.memgroup);
        dest.writeString(this.name);
        dest.writeString(this.proute_id);
        dest.writeInt(this.status);
        dest.writeString(this.subunit);
        dest.writeString(this.task_type);
        dest.writeString(this.type);
        dest.writeString(this.update_time);
        // flags are passed on so User is written under the same conditions as this object.
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Lets callers build an instance field by field through the setters.
     */
    public PatrolContent() {
    }

    protected PatrolContent(Parcel in) {
        this.id = in.readInt();
        this.coordinate = in.readString();
        this.create_time = in.readString();
        this.distcode = in.readString();
        this.featid = in.readString();
        this.memgroup = in.readString();
        this.name = in.readString();
        this.proute_id = in.readString();
        this.status = in.readInt();
        this.subunit = in.readString();
        this.task_type = in.readString();
        this.type = in.readString();
        this.update_time = in.readString();
        // User's class loader lets readParcelable find User's CREATOR; a user written as null
        // reads back as null.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Parcelable requires this static field: getParcelable and readParcelable look it up to create
     * instances and arrays.
     */
    public static final Creator<PatrolContent> CREATOR = new Creator<PatrolContent>() {
        @Override
        public PatrolContent createFromParcel(Parcel source) {
            return new PatrolContent(source);
        }

        @Override
        public PatrolContent[] newArray(int size) {
            return new PatrolContent[size];
        }
    };
}
