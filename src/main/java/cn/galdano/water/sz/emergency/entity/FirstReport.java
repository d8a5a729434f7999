/*
 * Holds one first report on an emergency event as nine String fields with plain getters and
 * setters. Its own id is secondeventid, and it links to the event record through firsteventid.
 * That id numbering runs first for the event, second for this first report, third for the next
 * report and fourth for the final report. Besides the event's content, it carries the report's
 * progress text, planned actions, plans, progress, reporter and time. Nothing is validated or
 * copied, and each setter simply overwrites its field.
 */
package cn.galdano.water.sz.emergency.entity;

/**
 * 突发环境事件初报
 */
public class FirstReport {
    /*初报ID*/
    private String secondeventid;
    /*事件ID*/
    private String firsteventid;
    /**
     * The event's content is stored next to the event id, while this report's own text lives in
     * secondeventcontent.
     */
    private String firsteventcontent;
    /*事件进展*/
    private String secondeventcontent;
    /*拟采取应急行动.*/
    private String disposition;
    /*计划*/
    private String plans;
    /**
     * Kept as a String rather than a number, so no range or format is enforced by this class.
     */
    private String progress;
    /*填报人ID*/
    private String userid;
    /*填报时间*/
    private String createtime;

    /**
     * All nine fields start null and stay so until their setters run, so callers reading a new
     * instance must handle null.
     */
    public FirstReport() {
    }

    public String getSecondeventid() {
        return secondeventid;
    }

    public void setSecondeventid(String secondeventid) {
        this.secondeventid = secondeventid;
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

    public String getSecondeventcontent() {
        return secondeventcontent;
    }

    public void setSecondeventcontent(String secondeventcontent) {
        this.secondeventcontent = secondeventcontent;
    }

    public String getDisposition() {
        return disposition;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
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
