/*
 * Plain mutable holder for one layer's settings. Each field is a String that its setter stores and
 * its getter returns unchanged, with no validation or conversion and no default other than null.
 * Values that look numeric, such as elevations or IDs, stay as text, so any code that computes
 * with them must parse them and handle null or malformed strings itself.
 */
package cn.galdano.water.systemsetting.entity;

public class LayerEntity {

    private String id;//id
    /**
     * Held separately from name; setting name never updates beferName, so callers set both as
     * needed.
     */
    private String beferName;//名称
    private String name;//名称
    private String serachFlag;//查询标志
    /**
     * Nothing in this class checks that unique differs between instances; it is stored like any
     * other string.
     */
    private String unique;
    /**
     *存放设施名称信息(服务地址)
     */
    private String facilityName;
    /**
     * 存放设施起点高程信息(srid)
     */
    private String startingElevation;
    /**
     *存放设施终点高程信息（端口）
     */
    private String endElevation;

    /**
     *存放流量信息（类型）
     */
    private String flow;
    /**
     *存放管径信息（库）
     */
    private String pipeDiameter;
    /**
     * 存放起始地面高程信息（用户）
     */
    private String groundStartingElevation;
    /**
     * End-side counterpart of groundStartingElevation, set and read independently of it.
     */
    private String groundEndElevation;

    /**
     *存放起始ID（表）
     */
    private String startingID;

    /**
     * End-side counterpart of startingID; the class does not tie the two together, so either may
     * be null while the other is set.
     */
    private String endID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeferName() {
        return beferName;
    }

    public void setBeferName(String beferName) {
        this.beferName = beferName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerachFlag() {
        return serachFlag;
    }

    public void setSerachFlag(String serachFlag) {
        this.serachFlag = serachFlag;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getStartingElevation() {
        return startingElevation;
    }

    /**
     * Accepts any string, including null or non-numeric text; no range or format check is made
     * here.
     */
    public void setStartingElevation(String startingElevation) {
        this.startingElevation = startingElevation;
    }

    public String getEndElevation() {
        return endElevation;
    }

    public void setEndElevation(String endElevation) {
        this.endElevation = endElevation;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getPipeDiameter() {
        return pipeDiameter;
    }

    public void setPipeDiameter(String pipeDiameter) {
        this.pipeDiameter = pipeDiameter;
    }

    public String getGroundStartingElevation() {
        return groundStartingElevation;
    }

    public void setGroundStartingElevation(String groundStartingElevation) {
        this.groundStartingElevation = groundStartingElevation;
    }

    public String getGroundEndElevation() {
        return groundEndElevation;
    }

    public void setGroundEndElevation(String groundEndElevation) {
        this.groundEndElevation = groundEndElevation;
    }

    public String getStartingID() {
        return startingID;
    }

    public void setStartingID(String startingID) {
        this.startingID = startingID;
    }

    public String getEndID() {
        return endID;
    }

    public void setEndID(String endID) {
        this.endID = endID;
    }
}
