/*
 * Holds one citizen report as plain mutable fields: a title, a description, up to four picture
 * URLs, the reporting user's id, X and Y coordinates and a reply. ReportModel reads every field
 * except the reply to build its post parameters. Nothing is checked on set, so any value, null
 * included, goes through as given.
 */
package cn.galdano.water.fz.citizen.entity;

public class ReportInfo {
    /**
     * Empty text until set, as ReportModel sends both and a null value cannot be sent.
     */
    private String Title = "";
    private String Description = "";
    /**
     * The picture URLs start null, and ReportModel leaves out each one that is null or empty, so a
     * report carries anywhere from zero to four pictures.
     */
    private String PicUrl1;
    private String PicUrl2;
    private String PicUrl3;
    private String PicUrl4;
    private String UserID;
    /**
     * Unset coordinates stay 0.0 and are still sent, because ReportModel adds both coordinates
     * without checking them.
     */
    private double XCoor;
    private double YCoor;
    private String Reply;

    public double getXCoor() {
        return XCoor;
    }

    public void setXCoor(double XCoor) {
        this.XCoor = XCoor;
    }

    public double getYCoor() {
        return YCoor;
    }

    public void setYCoor(double YCoor) {
        this.YCoor = YCoor;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Passing null here replaces the empty default, and ReportModel then puts null into its
     * parameter map.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPicUrl1() {
        return PicUrl1;
    }

    public void setPicUrl1(String picUrl1) {
        PicUrl1 = picUrl1;
    }

    public String getPicUrl2() {
        return PicUrl2;
    }

    public void setPicUrl2(String picUrl2) {
        PicUrl2 = picUrl2;
    }

    public String getPicUrl3() {
        return PicUrl3;
    }

    public void setPicUrl3(String picUrl3) {
        PicUrl3 = picUrl3;
    }

    public String getPicUrl4() {
        return PicUrl4;
    }

    public void setPicUrl4(String picUrl4) {
        PicUrl4 = picUrl4;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getReply() {
        return Reply;
    }

    public void setReply(String reply) {
        Reply = reply;
    }
}
