/*
 * Holds one record as plain fields with a getter and setter each: integer ids, a code and name, an
 * address, a coordinate pair, many string attributes, a status and uuid, and a list of TargetInfo
 * name and value pairs. MapFacilityInfo carries a list of these records. No method does more than
 * read or write a single field, so there is no shared state and calls can come in any order.
 */
package cn.galdano.water.sz.facilityoperation.entity;

import java.util.List;

/**
 * Fields that are never set keep Java defaults: null for strings and the list, 0 for ints and 0.0
 * for the coordinates, so a reader cannot tell an unset id from a real 0.
 */
public class DrainageOutletInfo {

    private int id;
    private int water_id;
    private int type;
    private int area_id;
    private String user_id;
    private int facility_type_id;
    private String code;
    private String name;
    /**
     * Several field names start with a capital letter and stay that way; setters such as setAddr
     * assign them without this, which works because each parameter name starts lower case, so Addr
     * = addr writes the field.
     */
    private String Addr;
    private String outfall_index;
    /**
     * Latitude and longitude are doubles, unlike most other attributes here, so they default to
     * 0.0 and can be used as numbers without parsing.
     */
    private double latitude;
    private double longitude;
    /**
     * pics and accessory_path are each one string, so several paths would have to be packed into
     * it and split by the reader.
     */
    private String pics;
    private String pipe_section;
    private String pipe_meterial;
    private String Flap;
    /**
     * TopEle, BotEle, NormalLevel and the Flap_ values are stored as strings, so numeric
     * comparisons need parsing first, and the caller must handle an empty or null value.
     */
    private String TopEle;
    private String BotEle;
    private String NormalLevel;
    private String Tidal_Curve;
    private String OutfallType;
    private String Flap_Materail;
    private String Flap_Diameter;
    private String Flap_TopEle;
    private String Flap_BotEle;
    private String ReportDept;
    private String ReportDate;
    private String Record_Date;
    private String DataSource;
    private String Remark;
    private String accessory_path;
    /**
     * status and type are plain ints with no checks in their setters, so any value, including a
     * negative one, is accepted.
     */
    private int status;
    private String uuid;
    /**
     * getTargetInfos returns this same list object, so items added through the returned list show
     * up in this record too.
     */
    private List<TargetInfo> targetInfos;

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getBotEle() {
        return BotEle;
    }

    public void setBotEle(String botEle) {
        BotEle = botEle;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String dataSource) {
        DataSource = dataSource;
    }

    public String getFlap() {
        return Flap;
    }

    public void setFlap(String flap) {
        Flap = flap;
    }

    public String getFlap_BotEle() {
        return Flap_BotEle;
    }

    public void setFlap_BotEle(String flap_BotEle) {
        Flap_BotEle = flap_BotEle;
    }

    public String getFlap_Diameter() {
        return Flap_Diameter;
    }

    public void setFlap_Diameter(String flap_Diameter) {
        Flap_Diameter = flap_Diameter;
    }

    public String getFlap_Materail() {
        return Flap_Materail;
    }

    public void setFlap_Materail(String flap_Materail) {
        Flap_Materail = flap_Materail;
    }

    public String getFlap_TopEle() {
        return Flap_TopEle;
    }

    public void setFlap_TopEle(String flap_TopEle) {
        Flap_TopEle = flap_TopEle;
    }

    public String getNormalLevel() {
        return NormalLevel;
    }

    public void setNormalLevel(String normalLevel) {
        NormalLevel = normalLevel;
    }

    public String getOutfallType() {
        return OutfallType;
    }

    public void setOutfallType(String outfallType) {
        OutfallType = outfallType;
    }

    public String getRecord_Date() {
        return Record_Date;
    }

    public void setRecord_Date(String record_Date) {
        Record_Date = record_Date;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String reportDate) {
        ReportDate = reportDate;
    }

    public String getReportDept() {
        return ReportDept;
    }

    public void setReportDept(String reportDept) {
        ReportDept = reportDept;
    }

    public String getTidal_Curve() {
        return Tidal_Curve;
    }

    public void setTidal_Curve(String tidal_Curve) {
        Tidal_Curve = tidal_Curve;
    }

    public String getTopEle() {
        return TopEle;
    }

    public void setTopEle(String topEle) {
        TopEle = topEle;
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

    public List<TargetInfo> getTargetInfos() {
        return targetInfos;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes made by the caller are
     * visible through getTargetInfos.
     */
    public void setTargetInfos(List<TargetInfo> targetInfos) {
        this.targetInfos = targetInfos;
    }

    /**
     * A single name and value pair; being static, it can be created without a DrainageOutletInfo
     * instance.
     */
    public static class TargetInfo {

        private String target;
        /**
         * The value is a float with about seven significant digits: setValue(123456.789f) stores
         * 123456.7890625, which prints as 123456.79.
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
