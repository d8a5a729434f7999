/*
 * Holds one final report as six String fields with plain getters and setters. It stores its own id
 * and content together with the id and content of the event it belongs to. The ids follow a
 * numbering shared with the other entities: first for the event record, second for the first
 * report, third for the next report and fourth for this final report. Nothing is validated, and
 * every field is null until set.
 */
package cn.galdano.water.sz.emergency.entity;

/**
 * 突发环境事件终报
 */
public class FinalReport {
    /*终报id*/
    private String fourtheventid;
    /*第一次上报id*/
    private String firsteventid;
    /*终报内容*/
    private String fourtheventcontent;
    /*第一次上报内容*/
    private String firsteventcontent;
    /**
     * Like every field here, it is a plain String with no format check, so any value a setter
     * receives is kept as given.
     */
    private String userid;
    private String createtime;

    /**
     * Every field starts null and is filled only through the setters, so a freshly built object
     * returns null from each getter.
     */
    public FinalReport() {
    }

    public String getFourtheventid() {
        return fourtheventid;
    }

    public void setFourtheventid(String fourtheventid) {
        this.fourtheventid = fourtheventid;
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

    public String getFourtheventcontent() {
        return fourtheventcontent;
    }

    public void setFourtheventcontent(String fourtheventcontent) {
        this.fourtheventcontent = fourtheventcontent;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
