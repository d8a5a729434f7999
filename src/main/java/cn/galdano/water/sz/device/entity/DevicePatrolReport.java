/*
 * Collects the values of one device patrol report in mutable fields with plain getters and
 * setters, with no parceling, validation or formatting, so every field but the picture string
 * starts at Java's default of 0 or null.
 */
package cn.galdano.water.sz.device.entity;

public class DevicePatrolReport {
    /**
     * An int, so a report whose device id was never set carries 0.
     */
    private int PatrolDeviceId;
    private String PatrolDeviceSN;
    private String PatrolDeviceName;
    private String PatrolDeviceDepart;
    private String PatrolDeviceCatalog;
    private String PatrolDeviceMan;
    private String PatrolDeviceTel;
    private String QuestionMemo;
    /**
     * Kept as a String with no parsing or format check, so whatever text the caller sets is what
     * the report holds.
     */
    private String PatrolDeviceTime;
    /**
     * Also an int, reading 0 until a user id is set.
     */
    private int userid;
    /**
     * Pictures are held in one String field; nothing here splits or joins multiple entries. Empty
     * until photos are uploaded, since the report's form post takes no null value.
     */
    private String QutestionPics = "";

    public int getPatrolDeviceId() {
        return PatrolDeviceId;
    }

    public void setPatrolDeviceId(int patrolDeviceId) {
        PatrolDeviceId = patrolDeviceId;
    }

    public String getPatrolDeviceSN() {
        return PatrolDeviceSN;
    }

    public String getQutestionPics() {
        return QutestionPics;
    }

    /**
     * Assigns the argument as given, with no null check, so passing null replaces the empty
     * default the field starts with.
     */
    public void setQutestionPics(String qutestionPics) {
        QutestionPics = qutestionPics;
    }

    public void setPatrolDeviceSN(String patrolDeviceSN) {
        PatrolDeviceSN = patrolDeviceSN;
    }

    public String getPatrolDeviceName() {
        return PatrolDeviceName;
    }

    public void setPatrolDeviceName(String patrolDeviceName) {
        PatrolDeviceName = patrolDeviceName;
    }

    public String getPatrolDeviceDepart() {
        return PatrolDeviceDepart;
    }

    public void setPatrolDeviceDepart(String patrolDeviceDepart) {
        PatrolDeviceDepart = patrolDeviceDepart;
    }

    public String getPatrolDeviceCatalog() {
        return PatrolDeviceCatalog;
    }

    public void setPatrolDeviceCatalog(String patrolDeviceCatalog) {
        PatrolDeviceCatalog = patrolDeviceCatalog;
    }

    public String getPatrolDeviceMan() {
        return PatrolDeviceMan;
    }

    public void setPatrolDeviceMan(String patrolDeviceMan) {
        PatrolDeviceMan = patrolDeviceMan;
    }

    public String getPatrolDeviceTel() {
        return PatrolDeviceTel;
    }

    public void setPatrolDeviceTel(String patrolDeviceTel) {
        PatrolDeviceTel = patrolDeviceTel;
    }

    public String getQuestionMemo() {
        return QuestionMemo;
    }

    public void setQuestionMemo(String questionMemo) {
        QuestionMemo = questionMemo;
    }

    public String getPatrolDeviceTime() {
        return PatrolDeviceTime;
    }

    public void setPatrolDeviceTime(String patrolDeviceTime) {
        PatrolDeviceTime = patrolDeviceTime;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
