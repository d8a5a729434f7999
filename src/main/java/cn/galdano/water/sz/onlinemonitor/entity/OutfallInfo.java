/*
 * Holds one outfall record as a plain mutable bean: each field has a getter that returns it as
 * stored and a setter that overwrites it, with no checks or conversion. Its fields match the
 * outfall part of OutfallAndStationInfo, without the selection, binding, description and
 * monitoring extras and without the lowercase addr and remark duplicates. Neither class extends or
 * refers to the other, so moving data between them means copying accessor by accessor. With only
 * the implicit no-argument constructor, Strings start null and numbers start at zero.
 */
package cn.galdano.water.sz.onlinemonitor.entity;

/**
 * 排口信息
 */
public class OutfallInfo {

    /**
     * Capitalised names are kept as they stand. A mapper that binds by exact field name, as Gson
     * does, needs JSON keys with the same casing, so renaming a field changes the key it reads.
     */
    private String Addr;
    /**
     * Stored as text, so a missing value is null rather than 0, and any numeric use needs parsing
     * by the caller.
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
    /**
     * Record_Date and ReportDate are plain Strings, and no date format is enforced here.
     */
    private String Record_Date;
    private String Remark;
    private String ReportDate;
    private String ReportDept;
    private String Tidal_Curve;
    private String TopEle;
    private String accessory_path;
    /**
     * Primitive int: an id that was never set reads 0, which cannot be told apart from a real 0.
     */
    private int area_id;
    private String code;
    private String facility_type_id;
    private int id;
    /**
     * Latitude and longitude default to 0.0 when never set, so callers must check for an unset
     * position themselves.
     */
    private double latitude;
    private double longitude;
    private String name;
    private int outfall_index;
    private String pics;
    private String pipe_meterial;
    private String pipe_section;
    /**
     * status and type are plain ints with no range check, so any value passed in is stored.
     */
    private int status;
    private int type;
    private int user_id;
    private String uuid;
    private int water_id;

    public String getAddr() {
        return Addr;
    }

    /**
     * Unlike OutfallAndStationInfo, this class has no lowercase addr field, so the parameter is
     * the only addr in scope and the assignment writes Addr.
     */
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

    /**
     * No lowercase remark field exists here, so the argument goes straight into Remark.
     */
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

    public String getFacility_type_id() {
        return facility_type_id;
    }

    public void setFacility_type_id(String facility_type_id) {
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

    public int getOutfall_index() {
        return outfall_index;
    }

    public void setOutfall_index(int outfall_index) {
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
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
}
