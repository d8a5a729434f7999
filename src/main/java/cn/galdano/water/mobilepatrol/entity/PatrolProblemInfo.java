/*
 * Carries one patrol-point report, with its plan, point, patrolling user, status and remark, plus
 * two lists of per-item findings: DeviceInfo for devices and SurInfo for surroundings. All three
 * classes follow the same Parcelable pattern. writeToParcel writes fields in a fixed order, a
 * protected Parcel constructor reads them back in that order, and each static CREATOR rebuilds
 * instances. The outer writeToParcel ends by writing both lists with writeTypedList, which hands
 * each element to its own writeToParcel, so the nested layouts become part of the outer one.
 */
package cn.galdano.water.mobilepatrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 巡查问题上报，相当于巡查点的上报
 */
public class PatrolProblemInfo implements Parcelable {

    /**
     * The string fields hold times, codes and ids as text; nothing here parses or checks their
     * format.
     */
    private String checktime;
    private int id;
    private String facility_name;
    private String patorl_time;
    private int patorl_user_id;
    private String patorl_user_name;
    private String patrol_point_code;
    private String patrol_point_name;
    private String plan_code;
    private String plan_id;
    private String plan_name;
    private String point_id;
    private String remark;
    /**
     * status is a plain int; no values are defined or checked in this class.
     */
    private int status;
    /**
     * Either list may be null or empty, and both cases survive parceling: the read side restores
     * null for null and an empty list for empty.
     */
    private List<DeviceInfo> dev_situation;
    private List<SurInfo> sur_situation;

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFacility_name() {
        return facility_name;
    }

    public void setFacility_name(String facility_name) {
        this.facility_name = facility_name;
    }

    public String getPatorl_time() {
        return patorl_time;
    }

    public void setPatorl_time(String patorl_time) {
        this.patorl_time = patorl_time;
    }

    public int getPatorl_user_id() {
        return patorl_user_id;
    }

    public void setPatorl_user_id(int patorl_user_id) {
        this.patorl_user_id = patorl_user_id;
    }

    public String getPatorl_user_name() {
        return patorl_user_name;
    }

    public void setPatorl_user_name(String patorl_user_name) {
        this.patorl_user_name = patorl_user_name;
    }

    public String getPatrol_point_code() {
        return patrol_point_code;
    }

    public void setPatrol_point_code(String patrol_point_code) {
        this.patrol_point_code = patrol_point_code;
    }

    public String getPatrol_point_name() {
        return patrol_point_name;
    }

    public void setPatrol_point_name(String patrol_point_name) {
        this.patrol_point_name = patrol_point_name;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so callers that add or remove items change this report's
     * data.
     */
    public List<DeviceInfo> getDev_situation() {
        return dev_situation;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setDev_situation(List<DeviceInfo> dev_situation) {
        this.dev_situation = dev_situation;
    }

    public List<SurInfo> getSur_situation() {
        return sur_situation;
    }

    public void setSur_situation(List<SurInfo> sur_situation) {
        this.sur_situation = sur_situation;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order is the parcel layout and must stay in step with the Parcel constructor. The
     * two lists go last, devices before surroundings, because the reader creates them in that
     * order with their matching CREATORs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checktime);
        dest.writeInt(this.id);
        dest.writeString(this.facility_name);
        dest.writeString(this.patorl_time);
        dest.writeInt(this.patorl_user_id);
        dest.writeString(this.patorl_user_name);
        dest.writeString(this.patrol_point_code);
        dest.writeString(this.patrol_point_name);
        dest.writeString(this.plan_code);
        dest.writeString(this.plan_id);
        dest.writeString(this.plan_name);
        dest.writeString(this.point_id);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        // Each list is written as a count followed by each element's own writeToParcel output, so
        // a change to the DeviceInfo or SurInfo layout also changes this one.
        dest.writeTypedList(this.dev_situation);
        dest.writeTypedList(this.sur_situation);
    }

    public PatrolProblemInfo() {
    }

    /**
     * Mirrors writeToParcel with one read per write; a list read back is a new ArrayList, not the
     * instance that was written.
     */
    protected PatrolProblemInfo(Parcel in) {
        this.checktime = in.readString();
        this.id = in.readInt();
        this.facility_name = in.readString();
        this.patorl_time = in.readString();
        this.patorl_user_id = in.readInt();
        this.patorl_user_name = in.readString();
        this.patrol_point_code = in.readString();
        this.patrol_point_name = in.readString();
        this.plan_code = in.readString();
        this.plan_id = in.readString();
        this.plan_name = in.readString();
        this.point_id = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        // DeviceInfo.CREATOR belongs here because the devices list was written first; using
        // SurInfo.CREATOR here would misread both lists.
        this.dev_situation = in.createTypedArrayList(DeviceInfo.CREATOR);
        this.sur_situation = in.createTypedArrayList(SurInfo.CREATOR);
    }

    /**
     * Android looks up this field by name when unparceling a PatrolProblemInfo, including inside
     * lists or bundles.
     */
    public static final Creator<PatrolProblemInfo> CREATOR = new Creator<PatrolProblemInfo>() {
        @Override
        public PatrolProblemInfo createFromParcel(Parcel source) {
            return new PatrolProblemInfo(source);
        }

        @Override
        public PatrolProblemInfo[] newArray(int size) {
            return new PatrolProblemInfo[size];
        }
    };

    /**
     * Holds one surroundings finding: its code and name, a situation value with its id, and text
     * for remarks and pictures. It is static so that CREATOR can build it without an outer
     * instance.
     */
    public static class SurInfo implements Parcelable {
        /**
         * sur_pics :
         * sur_remark :
         * sur_code : HXYH-LF-01-sur1
         * sur_name : 设施保护
         * sur_situation : 0
         * sur_situation_id : 354
         */

        private String sur_pics;
        /**
         * sur_pics, declared just above, and sur_remark are single strings; nothing here splits or
         * validates them.
         */
        private String sur_remark;
        private String sur_code;
        private String sur_name;
        /**
         * Both situation fields are ints that default to 0; the sample above shows situation 0
         * alongside a separate id.
         */
        private int sur_situation;
        private int sur_situation_id;

        public String getSur_pics() {
            return sur_pics;
        }

        public void setSur_pics(String sur_pics) {
            this.sur_pics = sur_pics;
        }

        public String getSur_remark() {
            return sur_remark;
        }

        public void setSur_remark(String sur_remark) {
            this.sur_remark = sur_remark;
        }

        public String getSur_code() {
            return sur_code;
        }

        public void setSur_code(String sur_code) {
            this.sur_code = sur_code;
        }

        public String getSur_name() {
            return sur_name;
        }

        public void setSur_name(String sur_name) {
            this.sur_name = sur_name;
        }

        public int getSur_situation() {
            return sur_situation;
        }

        public void setSur_situation(int sur_situation) {
            this.sur_situation = sur_situation;
        }

        public int getSur_situation_id() {
            return sur_situation_id;
        }

        public void setSur_situation_id(int sur_situation_id) {
            this.sur_situation_id = sur_situation_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four strings, then two ints; the Parcel constructor below must read the same
         * sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sur_pics);
            dest.writeString(this.sur_remark);
            dest.writeString(this.sur_code);
            dest.writeString(this.sur_name);
            dest.writeInt(this.sur_situation);
            dest.writeInt(this.sur_situation_id);
        }

        public SurInfo() {
        }

        /**
         * Reads pics, remark, code, name, situation and situation id, matching writeToParcel.
         */
        protected SurInfo(Parcel in) {
            this.sur_pics = in.readString();
            this.sur_remark = in.readString();
            this.sur_code = in.readString();
            this.sur_name = in.readString();
            this.sur_situation = in.readInt();
            this.sur_situation_id = in.readInt();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each surroundings entry.
         */
        public static final Creator<SurInfo> CREATOR = new Creator<SurInfo>() {
            @Override
            public SurInfo createFromParcel(Parcel source) {
                return new SurInfo(source);
            }

            @Override
            public SurInfo[] newArray(int size) {
                return new SurInfo[size];
            }
        };
    }

    /**
     * Holds one device finding with the same shape as SurInfo: device code and name, a situation
     * value and its id, remark and pictures, with its own matching parcel methods.
     */
    public static class DeviceInfo implements Parcelable {
        /**
         * dev_pics :
         * dev_remark :
         * device_code : HXYH-LF-01-01
         * device_name : 水尺
         * device_situation : 0
         * device_situation_id : 228
         */

        private String dev_pics;
        /**
         * dev_pics, declared just above, and dev_remark are plain strings that parcel as they are,
         * null included.
         */
        private String dev_remark;
        private String device_code;
        private String device_name;
        private int device_situation;
        private int device_situation_id;

        public String getDev_pics() {
            return dev_pics;
        }

        public void setDev_pics(String dev_pics) {
            this.dev_pics = dev_pics;
        }

        public String getDev_remark() {
            return dev_remark;
        }

        public void setDev_remark(String dev_remark) {
            this.dev_remark = dev_remark;
        }

        public String getDevice_code() {
            return device_code;
        }

        public void setDevice_code(String device_code) {
            this.device_code = device_code;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public int getDevice_situation() {
            return device_situation;
        }

        public void setDevice_situation(int device_situation) {
            this.device_situation = device_situation;
        }

        public int getDevice_situation_id() {
            return device_situation_id;
        }

        public void setDevice_situation_id(int device_situation_id) {
            this.device_situation_id = device_situation_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same sequence as SurInfo, four strings then two ints, so the two entry types are not
         * told apart in the parcel; only the outer read order keeps the lists from swapping.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dev_pics);
            dest.writeString(this.dev_remark);
            dest.writeString(this.device_code);
            dest.writeString(this.device_name);
            dest.writeInt(this.device_situation);
            dest.writeInt(this.device_situation_id);
        }

        public DeviceInfo() {
        }

        /**
         * Reads back in the same order writeToParcel wrote.
         */
        protected DeviceInfo(Parcel in) {
            this.dev_pics = in.readString();
            this.dev_remark = in.readString();
            this.device_code = in.readString();
            this.device_name = in.readString();
            this.device_situation = in.readInt();
            this.device_situation_id = in.readInt();
        }

        /**
         * Used by the outer Parcel constructor to rebuild the devices list.
         */
        public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel source) {
                return new DeviceInfo(source);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };
    }
}
