/*
 * Holds one management order as a mutable bean of twenty-one fields: three ints (fixID, fixUserId,
 * CreateUserId) and eighteen Strings. The Strings cover the order text, media, contact, place,
 * status and a series of times. Each accessor reads or writes its field directly with no
 * validation, so the class keeps no rule across fields, for example that endTime follows
 * createTime.
 */
package cn.galdano.water.sz.river.entity;

public class RiverManageOrder {
    private int fixID;
    private String fixName;
    private String fixContent;
    /**
     * Image and video are single Strings; this class does not check that they name anything, and
     * an empty or null value is stored as given.
     */
    private String fixImg;
    private String fixVideo;
    private String fixMan;
    private String fixTel;
    /**
     * fixUserId and CreateUserId are separate ints. Both read 0 until set, which cannot be told
     * apart from a real id of 0.
     */
    private int fixUserId;
    /**
     * All eight time fields, fixTime through uploadTime plus endTime, are Strings returned exactly
     * as stored. Ordering or comparing them is left to callers.
     */
    private String fixTime;
    private String createTime;
    private String publishTime;
    private String area;
    private String troubleType;
    private String address;
    private String scanTime;
    private String editTime;
    private String scheduleTime;
    private String uploadTime;
    /**
     * status is free text; no set of allowed states is enforced here.
     */
    private String status;
    private String endTime;
    private int CreateUserId;

    public int getFixID() {
        return fixID;
    }

    public void setFixID(int fixID) {
        this.fixID = fixID;
    }

    public String getFixName() {
        return fixName;
    }

    public void setFixName(String fixName) {
        this.fixName = fixName;
    }

    public String getFixContent() {
        return fixContent;
    }

    public void setFixContent(String fixContent) {
        this.fixContent = fixContent;
    }

    public String getFixImg() {
        return fixImg;
    }

    public void setFixImg(String fixImg) {
        this.fixImg = fixImg;
    }

    public String getFixVideo() {
        return fixVideo;
    }

    public void setFixVideo(String fixVideo) {
        this.fixVideo = fixVideo;
    }

    public String getFixMan() {
        return fixMan;
    }

    public void setFixMan(String fixMan) {
        this.fixMan = fixMan;
    }

    public String getFixTel() {
        return fixTel;
    }

    public void setFixTel(String fixTel) {
        this.fixTel = fixTel;
    }

    public int getFixUserId() {
        return fixUserId;
    }

    public void setFixUserId(int fixUserId) {
        this.fixUserId = fixUserId;
    }

    public String getFixTime() {
        return fixTime;
    }

    public void setFixTime(String fixTime) {
        this.fixTime = fixTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment targets the field. Renaming the parameter to CreateUserId would turn
     * this into a self-assignment that leaves the field unchanged.
     */
    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


}
