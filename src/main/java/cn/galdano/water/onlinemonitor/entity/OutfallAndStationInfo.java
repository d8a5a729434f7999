/*
 * Plain data holder that joins outfall attributes with a second set of monitoring attributes, with
 * no behavior beyond paired getters and setters. The first group of fields keeps the capitalized
 * names listed in the comment below. The second group uses snake_case names, and a third group
 * adds bind, frequency, method and stream fields. Some concepts appear twice under different
 * casing, such as Addr and addr, Remark and remark, and ReportDate and report_date, so callers
 * must use the accessor that matches the field they filled.
 */
package cn.galdano.water.onlinemonitor.entity;

public class OutfallAndStationInfo {
    /**
     * Addr : string（地址）
     * BotEle : string （底高程）
     * DataSource : string（数据来源）
     * Flap : string（是否有拍门 0 否 1 是）
     * Flap_BotEle : string（拍门底高程）
     * Flap_Diameter : string（拍门直径）
     * Flap_Materail : string（拍门材质）
     * Flap_TopEle : string（拍门顶高程）
     * NormalLevel : string（常年低水位）
     * OutfallType ： string（排入水体类型）
     * Record_Date : datetime（调查日期）
     * Remark: string（备注）
     * <p>
     * ReportDate : datetime（上报日期）
     * ReportDept : string (上报单位)
     * Tidal_Curve : string（潮汐曲线图）
     * TopEle : string（顶高程）
     */

    private String Addr;
    /**
     * The listed survey values are all kept as raw strings, including elevations, diameters and
     * the dates marked datetime, so callers parse them and handle null or non-numeric text
     * themselves.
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
    /**
     * A selection flag kept next to the record. setChecked can assign it without a this qualifier
     * because the parameter name differs only in case.
     */
    private boolean Checked;
    private String accessory_path;

    /**
     * Int, double and float fields start at 0 when never set. An unfilled object therefore reports
     * area_id 0, latitude 0.0 and longitude 0.0, which callers cannot tell apart from real zeros.
     */
    private int area_id;
    private String code;
    /**
     * facility_type_id is a String here, while TargetCollectInfo stores a field of the same name
     * as an int, so moving a value between them needs parsing.
     */
    private String facility_type_id;
    private int id;
    /**
     * latitude and longitude are stored exactly as given with no range check, so a swapped or
     * out-of-range pair is kept unchanged.
     */
    private double latitude;
    private double longitude;
    private String name;
    private int outfall_index;
    private String pics;
    private String pipe_meterial;
    private String pipe_section;
    private int status;
    private int type;
    private int user_id;
    private String uuid;
    private int water_id;

    /**
     * The snake_case fields from here on repeat some of the capitalized ones above, for example
     * report_date next to ReportDate. bind_status is a String, while status above is an int.
     */
    private String bind_status;
    private String description;
    /**
     * frequency is a float, so a value such as 0.1 is stored as the nearest float and not exactly.
     */
    private float frequency;
    private int method;
    private int monitor_type;
    /**
     * getRemark and getAddr return the capitalized Remark and Addr fields. Setting values through
     * them leaves this remark and the addr field below null.
     */
    private String remark;
    /**
     * report_date and report_dept have their own accessors, separate from getReportDate and
     * getReportDept. Setting one of each pair leaves the other unchanged.
     */
    private String report_date;
    private String report_dept;
    /**
     * Held as a plain int with no range check.
     */
    private int up_down_stream;
    private String addr;

    /**
     * Every accessor here only reads or assigns its field, with no validation, so a null or empty
     * string comes back exactly as it was set.
     */
    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public String getAddr() {
        return Addr;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field. Without it, the parameter would be assigned to itself.
     */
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

    /**
     * Flap holds the text code described above, not a boolean, so callers compare strings and get
     * null when it was never set.
     */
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

    /**
     * Returns 0.0 until setLatitude runs, because double fields start at zero.
     */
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

    public String getBind_status() {
        return bind_status;
    }

    public void setBind_status(String bind_status) {
        this.bind_status = bind_status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getFrequency() {
        return frequency;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getMonitor_type() {
        return monitor_type;
    }

    public void setMonitor_type(int monitor_type) {
        this.monitor_type = monitor_type;
    }

    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public String getReport_dept() {
        return report_dept;
    }

    public void setReport_dept(String report_dept) {
        this.report_dept = report_dept;
    }

    public int getUp_down_stream() {
        return up_down_stream;
    }

    public void setUp_down_stream(int up_down_stream) {
        this.up_down_stream = up_down_stream;
    }

}
