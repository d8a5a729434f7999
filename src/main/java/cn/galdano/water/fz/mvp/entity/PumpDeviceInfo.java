/*
 * Holds one record of many independent attributes on top of the two double coordinates inherited
 * from MapBaseEntity. Each field has a plain getter and setter with no validation, conversion or
 * cross-field check, so a field always returns exactly what was last assigned. The int fields
 * start at 0 and the String and Object fields start at null, so an unset value looks the same as a
 * real 0 or null. Identifiers come in two kinds, the int ID and several String IDs. No field
 * depends on another, so accessors may be called in any order.
 */
package cn.galdano.water.fz.mvp.entity;

/**
 * Position comes from the inherited XCoor and YCoor, read through the inherited getters or the
 * public fields; no coordinate fields are added here.
 */
public class PumpDeviceInfo extends MapBaseEntity{

    /**
     * AddiFac and Address are stored exactly as given, and null stays null.
     */
    private String AddiFac;
    private String Address;
    /**
     * Area is an int, so whoever sets it must round or truncate any fractional value first.
     */
    private int Area;
    private String BackupSupply;
    /**
     * ChargeName and ChargePhone are plain Strings with no format check.
     */
    private String ChargeName;
    private String ChargePhone;
    /**
     * CurrentStormCapa through DesignWWCapa are independent ints, and no relation between the
     * Current and Design values is enforced.
     */
    private int CurrentStormCapa;
    private int CurrentWWCapa;
    private String DataSource;
    /**
     * DataSourceID is numeric while DataSource is text, and nothing keeps the two in step.
     */
    private int DataSourceID;
    private int DesignRTP;
    private int DesignStormCapa;
    private int DesignWWCapa;
    /**
     * DeviceCapa and the three Forebay ints have no range check, so negative values are accepted.
     */
    private int DeviceCapa;
    private int ForebayDep;
    private int ForebayLWid;
    private int ForebayLen;
    /**
     * The int ID is separate from the String PumpStationID, OverOutfallID and SystemID below, so
     * comparing one kind with another needs an explicit conversion.
     */
    private int ID;
    /**
     * The In level trio has no ordering rule, so InMinOpeLevel may be set above InMaxOpeLevel
     * without any error.
     */
    private int InDesiLevel;
    private int InMaxOpeLevel;
    private int InMinOpeLevel;
    private String MainSupply;
    private int MaxLevel;
    private String Name;
    private int Num;
    /**
     * The Out level trio follows the same pattern and likewise enforces no ordering.
     */
    private int OutDesiLevel;
    private int OutMaxOpeLevel;
    private int OutMinOpeLevel;
    private String OverOutfallID;
    /**
     * PSCategory and Status are bare ints that accept any value.
     */
    private int PSCategory;
    private String PumpStationID;
    /**
     * RecordDate and ReportDate are raw Strings that are never parsed, so sorting or comparing
     * them as dates requires parsing first.
     */
    private String RecordDate;
    /**
     * Remark, ReportUnit, River and ServiceScope are typed Object, so they hold whatever was
     * assigned and callers must check the runtime type before casting.
     */
    private Object Remark;
    private String ReportDate;
    private Object ReportUnit;
    private Object River;
    private int ServiceArea;
    private Object ServiceScope;
    private int Status;
    private String SystemID;

    public String getAddiFac() {
        return AddiFac;
    }

    public void setAddiFac(String AddiFac) {
        this.AddiFac = AddiFac;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getArea() {
        return Area;
    }

    public void setArea(int Area) {
        this.Area = Area;
    }

    public String getBackupSupply() {
        return BackupSupply;
    }

    public void setBackupSupply(String BackupSupply) {
        this.BackupSupply = BackupSupply;
    }

    public String getChargeName() {
        return ChargeName;
    }

    public void setChargeName(String ChargeName) {
        this.ChargeName = ChargeName;
    }

    public String getChargePhone() {
        return ChargePhone;
    }

    public void setChargePhone(String ChargePhone) {
        this.ChargePhone = ChargePhone;
    }

    public int getCurrentStormCapa() {
        return CurrentStormCapa;
    }

    public void setCurrentStormCapa(int CurrentStormCapa) {
        this.CurrentStormCapa = CurrentStormCapa;
    }

    public int getCurrentWWCapa() {
        return CurrentWWCapa;
    }

    public void setCurrentWWCapa(int CurrentWWCapa) {
        this.CurrentWWCapa = CurrentWWCapa;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String DataSource) {
        this.DataSource = DataSource;
    }

    public int getDataSourceID() {
        return DataSourceID;
    }

    public void setDataSourceID(int DataSourceID) {
        this.DataSourceID = DataSourceID;
    }

    public int getDesignRTP() {
        return DesignRTP;
    }

    public void setDesignRTP(int DesignRTP) {
        this.DesignRTP = DesignRTP;
    }

    public int getDesignStormCapa() {
        return DesignStormCapa;
    }

    public void setDesignStormCapa(int DesignStormCapa) {
        this.DesignStormCapa = DesignStormCapa;
    }

    public int getDesignWWCapa() {
        return DesignWWCapa;
    }

    public void setDesignWWCapa(int DesignWWCapa) {
        this.DesignWWCapa = DesignWWCapa;
    }

    public int getDeviceCapa() {
        return DeviceCapa;
    }

    public void setDeviceCapa(int DeviceCapa) {
        this.DeviceCapa = DeviceCapa;
    }

    public int getForebayDep() {
        return ForebayDep;
    }

    public void setForebayDep(int ForebayDep) {
        this.ForebayDep = ForebayDep;
    }

    public int getForebayLWid() {
        return ForebayLWid;
    }

    public void setForebayLWid(int ForebayLWid) {
        this.ForebayLWid = ForebayLWid;
    }

    public int getForebayLen() {
        return ForebayLen;
    }

    public void setForebayLen(int ForebayLen) {
        this.ForebayLen = ForebayLen;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getInDesiLevel() {
        return InDesiLevel;
    }

    public void setInDesiLevel(int InDesiLevel) {
        this.InDesiLevel = InDesiLevel;
    }

    public int getInMaxOpeLevel() {
        return InMaxOpeLevel;
    }

    public void setInMaxOpeLevel(int InMaxOpeLevel) {
        this.InMaxOpeLevel = InMaxOpeLevel;
    }

    public int getInMinOpeLevel() {
        return InMinOpeLevel;
    }

    public void setInMinOpeLevel(int InMinOpeLevel) {
        this.InMinOpeLevel = InMinOpeLevel;
    }

    public String getMainSupply() {
        return MainSupply;
    }

    public void setMainSupply(String MainSupply) {
        this.MainSupply = MainSupply;
    }

    public int getMaxLevel() {
        return MaxLevel;
    }

    public void setMaxLevel(int MaxLevel) {
        this.MaxLevel = MaxLevel;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public int getOutDesiLevel() {
        return OutDesiLevel;
    }

    public void setOutDesiLevel(int OutDesiLevel) {
        this.OutDesiLevel = OutDesiLevel;
    }

    public int getOutMaxOpeLevel() {
        return OutMaxOpeLevel;
    }

    public void setOutMaxOpeLevel(int OutMaxOpeLevel) {
        this.OutMaxOpeLevel = OutMaxOpeLevel;
    }

    public int getOutMinOpeLevel() {
        return OutMinOpeLevel;
    }

    public void setOutMinOpeLevel(int OutMinOpeLevel) {
        this.OutMinOpeLevel = OutMinOpeLevel;
    }

    public String getOverOutfallID() {
        return OverOutfallID;
    }

    public void setOverOutfallID(String OverOutfallID) {
        this.OverOutfallID = OverOutfallID;
    }

    public int getPSCategory() {
        return PSCategory;
    }

    public void setPSCategory(int PSCategory) {
        this.PSCategory = PSCategory;
    }

    public String getPumpStationID() {
        return PumpStationID;
    }

    public void setPumpStationID(String PumpStationID) {
        this.PumpStationID = PumpStationID;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String RecordDate) {
        this.RecordDate = RecordDate;
    }

    /**
     * Returns the stored Object unchanged; a cast to the wrong type fails with ClassCastException
     * in the caller.
     */
    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String ReportDate) {
        this.ReportDate = ReportDate;
    }

    public Object getReportUnit() {
        return ReportUnit;
    }

    public void setReportUnit(Object ReportUnit) {
        this.ReportUnit = ReportUnit;
    }

    /**
     * River may be null, a String or any other instance, depending on what was last set.
     */
    public Object getRiver() {
        return River;
    }

    public void setRiver(Object River) {
        this.River = River;
    }

    public int getServiceArea() {
        return ServiceArea;
    }

    public void setServiceArea(int ServiceArea) {
        this.ServiceArea = ServiceArea;
    }

    public Object getServiceScope() {
        return ServiceScope;
    }

    public void setServiceScope(Object ServiceScope) {
        this.ServiceScope = ServiceScope;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getSystemID() {
        return SystemID;
    }

    /**
     * SystemID, like the other String IDs, is stored without trimming or checks.
     */
    public void setSystemID(String SystemID) {
        this.SystemID = SystemID;
    }

}
