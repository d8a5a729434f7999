/*
 * Holds one solution report as a mutable bean: a record id, a user id, and seven Strings for the
 * order name, place, reason, person, content, pictures and time. The setters assign the
 * capitalised fields without this. That works because each parameter name starts lower-case and so
 * does not shadow its field.
 */
package cn.galdano.water.sz.river.entity;

public class RiverManageReport {
    private int RiverSolutionId;
    private String OrderName;
    private String RiverAddress;
    private String RiverReason;
    private String RiverMan;
    private String SolutionContent;
    /**
     * Starts as an empty String, so getSolutionPics returns "" rather than null for a report with
     * no pictures. Calling setSolutionPics(null) still makes it null.
     */
    private String SolutionPics = "";
    private String SolutionTime;
    private int userid;

    public int getRiverSolutionId() {
        return RiverSolutionId;
    }

    public void setRiverSolutionId(int riverSolutionId) {
        RiverSolutionId = riverSolutionId;
    }

    public String getOrderName() {
        return OrderName;
    }

    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    public String getRiverAddress() {
        return RiverAddress;
    }

    public void setRiverAddress(String riverAddress) {
        RiverAddress = riverAddress;
    }

    public String getRiverReason() {
        return RiverReason;
    }

    public void setRiverReason(String riverReason) {
        RiverReason = riverReason;
    }

    public String getRiverMan() {
        return RiverMan;
    }

    public void setRiverMan(String riverMan) {
        RiverMan = riverMan;
    }

    public String getSolutionContent() {
        return SolutionContent;
    }

    public void setSolutionContent(String solutionContent) {
        SolutionContent = solutionContent;
    }

    public String getSolutionPics() {
        return SolutionPics;
    }

    public void setSolutionPics(String solutionPics) {
        SolutionPics = solutionPics;
    }

    public String getSolutionTime() {
        return SolutionTime;
    }

    public void setSolutionTime(String solutionTime) {
        SolutionTime = solutionTime;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
