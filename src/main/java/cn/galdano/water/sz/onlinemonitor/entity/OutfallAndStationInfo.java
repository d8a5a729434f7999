/*
 * Holds one outfall record together with station and monitoring details, as a plain mutable bean
 * with no logic of its own. Each getter returns its field as stored and each setter overwrites it,
 * with no validation or conversion. With only the implicit no-argument constructor, a new instance
 * starts with Checked false, every int, float and double at zero, and every String null until a
 * setter fills it. Several names differ only by case or underscore, such as Addr and addr or
 * ReportDate and report_date, and each of these is a separate field.
 */
package cn.galdano.water.sz.onlinemonitor.entity;

/**
 * 排口站点信息
 */
public class OutfallAndStationInfo {
    /**
     * The is prefix follows the bean convention for boolean properties, so property-based tools
     * see this as a property named checked.
     */
    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    /**
     * Starts false, and setChecked is the only code in this class that writes it.
     */
    private boolean Checked;
    /**
     * Field names keep their mixed casing. A mapper that binds by exact field name, as Gson does,
     * reads a key Addr into this field and a key addr into the lowercase one, so renaming either
     * field changes which key it takes.
     */
    private String Addr;
    /**
     * Kept as text, like the other capitalised descriptive fields. A missing value is therefore
     * null rather than 0, and any numeric use needs parsing by the caller.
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
     * Separate from Addr: getAddr and setAddr both work on Addr, not on this field.
     */
    private String addr;
    /**
     * Primitive ids such as area_id, id, user_id and water_id read 0 when never set, and that
     * cannot be told apart from a real 0.
     */
    private int area_id;
    private String code;
    private String facility_type_id;

    public String getBind_status() {
        return bind_status;
    }

    public void setBind_status(String bind_status) {
        this.bind_status = bind_status;
    }

    /**
     * Held as a String, unlike the int status field, so it stores whatever text the setter is
     * given.
     */
    private String bind_status;
    private int id;
    /**
     * Latitude and longitude start at 0.0, so an unset record reads as the point 0,0 unless the
     * caller checks for it.
     */
    private double latitude;
    private double longitude;
    private String name;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String description;
    private int outfall_index;
    private String pics;
    private String pipe_meterial;
    private String pipe_section;
    private String remark;

    public float getFrequency() {
        return frequency;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    /**
     * A float, not a double, so it keeps only about seven significant digits of whatever is passed
     * in.
     */
    private float frequency;
    private int status;

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    private int method;
    private int type;

    public int getMonitor_type() {
        return monitor_type;
    }

    public void setMonitor_type(int monitor_type) {
        this.monitor_type = monitor_type;
    }

    private int monitor_type;
    private int user_id;
    private String uuid;
    private int water_id;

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

    /**
     * Distinct from ReportDate and ReportDept above. Each pair has its own accessors, so setting
     * one leaves the other unchanged.
     */
    private String report_date;
    private String report_dept;

    public int getUp_down_stream() {
        return up_down_stream;
    }

    public void setUp_down_stream(int up_down_stream) {
        this.up_down_stream = up_down_stream;
    }

    private int up_down_stream;

    public String getAddr() {
        return Addr;
    }

    /**
     * The parameter addr shadows the lowercase field of the same name. This assignment therefore
     * copies the argument into Addr and leaves field addr untouched.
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
     * As with setAddr, the parameter shadows the lowercase field remark, so only Remark is
     * written, and getRemark returns Remark.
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
