/*
 * Holds one patrol report as a mutable bean: a message id, two user ids, and eight Strings. The
 * Strings describe the river segment, the question and its pictures, the department, the contact
 * and the time. The accessors are plain get/set pairs, listed out of field order, with no checks.
 */
package cn.galdano.water.sz.river.entity;

public class RiverPatrolReport {
    private int RiverMessageId;
    private String RiverSegment;
    private String QuestionCatalog;
    private String RiverDepart;
    private String RiverMan;
    private String RiverTel;
    /**
     * Defaults to an empty String, so a report built without pictures returns "" from
     * getQutestionPics rather than null.
     */
    private String QutestionPics = "";
    private String QuestionMemo;
    private String RiverTime;

    /**
     * userid and CreateUserid are independent fields: setting one never changes the other, and
     * both read 0 until set.
     */
    private int userid;
    private int CreateUserid;
    public int getRiverMessageId() {
        return RiverMessageId;
    }

    public int getCreateUserid() {
        return CreateUserid;
    }

    /**
     * Works without this because the parameter's lower-case first letter keeps it from shadowing
     * the field.
     */
    public void setCreateUserid(int createUserid) {
        CreateUserid = createUserid;
    }

    public void setRiverMessageId(int riverMessageId) {
        RiverMessageId = riverMessageId;
    }

    public String getRiverSegment() {
        return RiverSegment;
    }

    public void setRiverSegment(String riverSegment) {
        RiverSegment = riverSegment;
    }

    public String getQuestionCatalog() {
        return QuestionCatalog;
    }

    public void setQuestionCatalog(String questionCatalog) {
        QuestionCatalog = questionCatalog;
    }

    public String getRiverDepart() {
        return RiverDepart;
    }

    public void setRiverDepart(String riverDepart) {
        RiverDepart = riverDepart;
    }

    public String getRiverMan() {
        return RiverMan;
    }

    public void setRiverMan(String riverMan) {
        RiverMan = riverMan;
    }

    public String getRiverTel() {
        return RiverTel;
    }

    public void setRiverTel(String riverTel) {
        RiverTel = riverTel;
    }

    public String getQutestionPics() {
        return QutestionPics;
    }

    public void setQutestionPics(String qutestionPics) {
        QutestionPics = qutestionPics;
    }

    public String getQuestionMemo() {
        return QuestionMemo;
    }

    public void setQuestionMemo(String questionMemo) {
        QuestionMemo = questionMemo;
    }

    public String getRiverTime() {
        return RiverTime;
    }

    public void setRiverTime(String riverTime) {
        RiverTime = riverTime;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
