/*
 * Carries one emergency event record as eleven String fields and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sequences must
 * stay in step, because Parcel strings are positional: a mismatch would shift every later value
 * into the wrong field. The event id named here is what the report entities carry as firsteventid.
 */
package cn.galdano.water.sz.emergency.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 突发环境事件记录
 */
public class EmergencyInfo implements Parcelable {
    /*事件ID*/
    private String firsteventid;
    /*事件具体内容*/
    private String firsteventcontent;
    /*事件来源,撤离/预警,*/
    private String firsteventsource;
    /*排口id*/
    private String firsteventspot;
    /*发生时间*/
    private String firsteventtime;
    private String firsteventtype;
    private String accepttime;
    /*污染物指标*/
    private String pollutant;
    private String firsteventdesc;
    /*报告上级时间*/
    private String createtime;
    private String userid;

    /**
     * Leaves every field null; it is separate from the protected Parcel constructor that CREATOR
     * uses.
     */
    public EmergencyInfo() {
    }

    public String getFirsteventid() {
        return firsteventid;
    }

    public void setFirsteventid(String firsteventid) {
        this.firsteventid = firsteventid;
    }

    public String getFirsteventcontent() {
        return firsteventcontent;
    }

    public void setFirsteventcontent(String firsteventcontent) {
        this.firsteventcontent = firsteventcontent;
    }

    public String getFirsteventsource() {
        return firsteventsource;
    }

    public void setFirsteventsource(String firsteventsource) {
        this.firsteventsource = firsteventsource;
    }

    public String getFirsteventspot() {
        return firsteventspot;
    }

    public void setFirsteventspot(String firsteventspot) {
        this.firsteventspot = firsteventspot;
    }

    public String getFirsteventtime() {
        return firsteventtime;
    }

    public void setFirsteventtime(String firsteventtime) {
        this.firsteventtime = firsteventtime;
    }

    public String getFirsteventtype() {
        return firsteventtype;
    }

    public void setFirsteventtype(String firsteventtype) {
        this.firsteventtype = firsteventtype;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getPollutant() {
        return pollutant;
    }

    public void setPollutant(String pollutant) {
        this.pollutant = pollutant;
    }

    public String getFirsteventdesc() {
        return firsteventdesc;
    }

    public void setFirsteventdesc(String firsteventdesc) {
        this.firsteventdesc = firsteventdesc;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Android looks up this static field to rebuild instances; createFromParcel passes the Parcel
     * to the protected constructor, and newArray returns an array of the requested size with null
     * slots.
     */
    public static final Creator<EmergencyInfo> CREATOR = new Creator<EmergencyInfo>() {
        @Override
        public EmergencyInfo createFromParcel(Parcel in) {
            return new EmergencyInfo(in);
        }

        @Override
        public EmergencyInfo[] newArray(int size) {
            return new EmergencyInfo[size];
        }
    };

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Reads eleven strings in the exact order writeToParcel wrote them, with the event id ninth
     * rather than first. A new field must therefore go at the same position in both methods, for
     * example appended after accepttime in each.
     */
    protected EmergencyInfo(Parcel in) {
        this.firsteventcontent = in.readString();
        this.firsteventsource = in.readString();
        this.firsteventspot = in.readString();
        this.firsteventtime = in.readString();
        this.firsteventtype = in.readString();
        this.pollutant = in.readString();
        this.firsteventdesc = in.readString();
        this.createtime = in.readString();
        this.firsteventid = in.readString();
        this.userid = in.readString();
        // accepttime is read last, matching its last place in writeToParcel.
        this.accepttime=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firsteventcontent);
        dest.writeString(this.firsteventsource);
        dest.writeString(this.firsteventspot);
        dest.writeString(this.firsteventtime);
        dest.writeString(this.firsteventtype);
        dest.writeString(this.pollutant);
        dest.writeString(this.firsteventdesc);
        dest.writeString(this.createtime);
        dest.writeString(this.firsteventid);
        dest.writeString(this.userid);
        // Written last so that its position matches the final read in the Parcel constructor.
        dest.writeString(this.accepttime);
    }
}
