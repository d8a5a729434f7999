/*
 * Holds one follow-up report on an emergency event as nine String fields with plain getters and
 * setters. Its own id is thirdeventid, and it links back to the event record through firsteventid.
 * That id numbering runs first for the event, second for the first report, third for this report
 * and fourth for the final report. Its fields mirror the first report's, with the report text in
 * thirdeventcontent. No field is checked or copied, and each setter overwrites its field.
 */
package cn.galdano.water.sz.emergency.entity;

/**
 * 突发环境事件续报
 */
public class NextReport {
    /*续报ID*/
    private String thirdeventid;
    /*事件ID*/
    private String firsteventid;
    /*事件内容*/
    private String firsteventcontent;
    /*续报内容*/
    private String thirdeventcontent;
    /*计划*/
    private String plans;
    /**
     * A free String with no range or format enforced here, the same as in the first report.
     */
    private String progress;
    /*拟采取应急行动*/
    private String disposition;
    /**
     * The reporter id and time are kept as plain Strings with no parsing, so time ordering between
     * reports cannot be derived from this class alone.
     */
    private String userid;
    private String createtime;

    /**
     * All nine fields start null until set, so a new instance returns null from each getter.
     */
    public NextReport() {
    }

    public String getThirdeventid() {
        return thirdeventid;
    }

    public void setThirdeventid(String thirdeventid) {
        this.thirdeventid = thirdeventid;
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

    public String getThirdeventcontent() {
        return thirdeventcontent;
    }

    public void setThirdeventcontent(String thirdeventcontent) {
        this.thirdeventcontent = thirdeventcontent;
    }

    public String getPlans() {
        return plans;
    }

    public void setPlans(String plans) {
        this.plans = plans;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getDisposition() {
        return disposition;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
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
