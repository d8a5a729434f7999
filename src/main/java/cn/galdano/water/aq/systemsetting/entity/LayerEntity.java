/*
 * Plain data holder: fourteen String fields, each exposed by a getter and a setter, with no logic,
 * validation or conversion; every field is null until its setter is called.
 */
package cn.galdano.water.aq.systemsetting.entity;

/**
 * Has only the implicit no-argument constructor, so an instance is filled field by field through
 * the setters.
 */
public class LayerEntity {
   private String id;//排水管线id
   private String beferName;//管线分类
    private String name;//管线名称
    private String serachFlag;
    private String unique;
    private String facilityName;//起始井名称
    /**
     * Elevations, flow and pipe diameter are kept as text, so any arithmetic or comparison on them
     * must parse them first, and the caller must handle a null or non-numeric value.
     */
    private String startingElevation;
    private String endElevation;
    private String flow;
    private String pipeDiameter;
    private String groundStartingElevation;
    private String groundEndElevation;
 /**
  * startingID and endID are plain text; nothing here ties them to id or to any other record, or
  * checks that they differ.
  */
 private String startingID;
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
     * Setters store the argument as given, including null or empty strings, and getters return the
     * stored reference unchanged.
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
