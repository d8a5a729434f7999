/*
 * Holds one record's descriptive values as plain mutable fields, with one getter and one setter
 * per field, plus a list of name/value pairs held in the nested TargetInfo type. Nothing is
 * computed or checked. Each setter stores its argument as given, and each getter returns the
 * stored value. MapFacilityInfo groups lists of these records in its data_outfall field.
 */
package cn.galdano.water.facilityoperation.entity;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every
 * String and the list null and every number zero.
 */
public class DrainageOutletInfo {

    /**
     * Field names mix capitalized and underscored spellings, and each accessor pair repeats its
     * field's spelling exactly, so renaming one means changing the field, getter and setter
     * together.
     */
    private String Addr;
    /**
     * Addr through TopEle are all Strings and are stored as given, with no parsing. Each stays
     * null until its setter runs, so code that converts them must handle null and text that is not
     * a number.
     */
    private String BotEle;
    private String DataSource;
    private String Flap;
    private String Flap_BotEle;
    private String Flap_Diameter;
    private String Flap_Materail;
    private String Flap_TopEle;
    private String NormalLevel;
    private String OutfallType;
    private String Record_Date;
    private String Remark;
    private String ReportDate;
    private String ReportDept;
    private String Tidal_Curve;
    private String TopEle;
    private String accessory_path;
    /**
     * The int ids start at 0 when never set, so an unset id cannot be told apart from an explicit
     * 0.
     */
    private int area_id;
    private String code;
    private int facility_type_id;
    private int id;
    /**
     * latitude and longitude each default to 0.0, so a record whose coordinates were never set
     * reads as the point 0.0, 0.0 rather than as missing.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String outfall_index;
    private String pics;
    private String pipe_meterial;
    private String pipe_section;
    private int status;
    private int type;
    private String user_id;
    private String uuid;
    private int water_id;
    /**
     * Stays null until setTargetInfos is called, and then holds the caller's list reference
     * itself.
     */
    private List<TargetInfo> targetInfos;

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public String getBotEle() {
        return BotEle;
    }

    public void setBotEle(String BotEle) {
        this.BotEle = BotEle;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String DataSource) {
        this.DataSource = DataSource;
    }

    public String getFlap() {
        return Flap;
    }

    public void setFlap(String Flap) {
        this.Flap = Flap;
    }

    public String getFlap_BotEle() {
        return Flap_BotEle;
    }

    public void setFlap_BotEle(String Flap_BotEle) {
        this.Flap_BotEle = Flap_BotEle;
    }

    public String getFlap_Diameter() {
        return Flap_Diameter;
    }

    public void setFlap_Diameter(String Flap_Diameter) {
        this.Flap_Diameter = Flap_Diameter;
    }

    public String getFlap_Materail() {
        return Flap_Materail;
    }

    public void setFlap_Materail(String Flap_Materail) {
        this.Flap_Materail = Flap_Materail;
    }

    public String getFlap_TopEle() {
        return Flap_TopEle;
    }

    public void setFlap_TopEle(String Flap_TopEle) {
        this.Flap_TopEle = Flap_TopEle;
    }

    public String getNormalLevel() {
        return NormalLevel;
    }

    public void setNormalLevel(String NormalLevel) {
        this.NormalLevel = NormalLevel;
    }

    public String getOutfallType() {
        return OutfallType;
    }

    public void setOutfallType(String OutfallType) {
        this.OutfallType = OutfallType;
    }

    public String getRecord_Date() {
        return Record_Date;
    }

    public void setRecord_Date(String Record_Date) {
        this.Record_Date = Record_Date;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String ReportDate) {
        this.ReportDate = ReportDate;
    }

    public String getReportDept() {
        return ReportDept;
    }

    public void setReportDept(String ReportDept) {
        this.ReportDept = ReportDept;
    }

    public String getTidal_Curve() {
        return Tidal_Curve;
    }

    public void setTidal_Curve(String Tidal_Curve) {
        this.Tidal_Curve = Tidal_Curve;
    }

    public String getTopEle() {
        return TopEle;
    }

    public void setTopEle(String TopEle) {
        this.TopEle = TopEle;
    }

    public String getAccessory_path() {
        return accessory_path;
    }

    public void setAccessory_path(String accessory_path) {
        this.accessory_path = accessory_path;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFacility_type_id() {
        return facility_type_id;
    }

    public void setFacility_type_id(int facility_type_id) {
        this.facility_type_id = facility_type_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutfall_index() {
        return outfall_index;
    }

    public void setOutfall_index(String outfall_index) {
        this.outfall_index = outfall_index;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPipe_meterial() {
        return pipe_meterial;
    }

    public void setPipe_meterial(String pipe_meterial) {
        this.pipe_meterial = pipe_meterial;
    }

    public String getPipe_section() {
        return pipe_section;
    }

    public void setPipe_section(String pipe_section) {
        this.pipe_section = pipe_section;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getWater_id() {
        return water_id;
    }

    public void setWater_id(int water_id) {
        this.water_id = water_id;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it also show
     * up in this object; it may be null.
     */
    public List<TargetInfo> getTargetInfos() {
        return targetInfos;
    }

    /**
     * Keeps the given reference without copying it, so later changes the caller makes to that list
     * are visible through getTargetInfos. Passing null clears the field.
     */
    public void setTargetInfos(List<TargetInfo> targetInfos) {
        this.targetInfos = targetInfos;
    }

    /**
     * Being static, this nested class needs no enclosing DrainageOutletInfo instance and can be
     * created on its own; each instance pairs one target string with one float value.
     */
    public static class TargetInfo {

        private String target;
        /**
         * A float keeps about 7 significant decimal digits. For example, setting 16777217 stores
         * 16777216, the nearest float, so large or finely resolved values lose precision here.
         */
        private float value;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
