/*
 * Holds one storage record as a flat set of fields, read and written through matching getters and
 * setters with no computation, validation or copying. It extends MapBaseEntity, so an instance can
 * be passed wherever that type is expected and also carries whatever state that type declares. Its
 * field names match the storage fields of SearchDeviceMapInfo.DataBean, but several are concretely
 * typed here. Moving values over from a DataBean therefore needs casts or conversions for those
 * fields.
 */
package cn.galdano.water.fz.mvp.entity;

/**
 * Unset fields keep Java defaults (0 for int, 0.0 for double, null for String), so a caller cannot
 * tell a missing value from a zero.
 */
public class StorageInfo extends MapBaseEntity{

    private String Address;
    private int BottomElev;
    private int Category;
    private String ChargeName;
    private String ChargePhone;
    /**
     * DataSource and Description are Strings here, whereas DataBean stores the same names as
     * Object. Copying from a DataBean needs a cast, which throws ClassCastException if the object
     * is not a String.
     */
    private String DataSource;
    private int DataSourceID;
    private String Description;
    /**
     * An int, so a fractional value must be converted before it can be stored. An (int) cast
     * truncates toward zero, so 0.8 becomes 0.
     */
    private int EvapCoeff;
    private int Function;
    private int ID;
    private int InletType;
    /**
     * InterCapa and the three level fields are doubles, while TotalVol and BottomElev are ints.
     */
    private double InterCapa;
    private String Layout;
    private int LayoutID;
    private int Material;
    /**
     * No ordering among MaxLevel, MinLevel and NormalLevel is enforced. For example, MinLevel 5.0
     * with MaxLevel 3.0 is kept as given.
     */
    private double MaxLevel;
    private double MinLevel;
    private String Name;
    private double NormalLevel;
    private int OutletType;
    /**
     * RecordDate and ReportDate are raw Strings with no parsing, so sorting them sorts by text,
     * not by time.
     */
    private String RecordDate;
    private int Relation;
    private String Remark;
    private String ReportDate;
    private String ReportUnit;
    private int River;
    private int Status;
    /**
     * StorageID and SystemID are String keys separate from the int ID, so compare them with
     * equals.
     */
    private String StorageID;
    private int StorageType;
    private String SystemID;
    private int TotalVol;
    /**
     * An int here but an Object in DataBean, so a DataBean value must be unboxed from a Number
     * before setType accepts it.
     */
    private int Type;

    public String getAddress() {
        return Address;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field. Without it, the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getBottomElev() {
        return BottomElev;
    }

    public void setBottomElev(int BottomElev) {
        this.BottomElev = BottomElev;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getEvapCoeff() {
        return EvapCoeff;
    }

    public void setEvapCoeff(int EvapCoeff) {
        this.EvapCoeff = EvapCoeff;
    }

    public int getFunction() {
        return Function;
    }

    public void setFunction(int Function) {
        this.Function = Function;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getInletType() {
        return InletType;
    }

    public void setInletType(int InletType) {
        this.InletType = InletType;
    }

    public double getInterCapa() {
        return InterCapa;
    }

    public void setInterCapa(double InterCapa) {
        this.InterCapa = InterCapa;
    }

    public String getLayout() {
        return Layout;
    }

    public void setLayout(String Layout) {
        this.Layout = Layout;
    }

    public int getLayoutID() {
        return LayoutID;
    }

    public void setLayoutID(int LayoutID) {
        this.LayoutID = LayoutID;
    }

    public int getMaterial() {
        return Material;
    }

    public void setMaterial(int Material) {
        this.Material = Material;
    }

    public double getMaxLevel() {
        return MaxLevel;
    }

    public void setMaxLevel(double MaxLevel) {
        this.MaxLevel = MaxLevel;
    }

    public double getMinLevel() {
        return MinLevel;
    }

    public void setMinLevel(double MinLevel) {
        this.MinLevel = MinLevel;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getNormalLevel() {
        return NormalLevel;
    }

    public void setNormalLevel(double NormalLevel) {
        this.NormalLevel = NormalLevel;
    }

    public int getOutletType() {
        return OutletType;
    }

    public void setOutletType(int OutletType) {
        this.OutletType = OutletType;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String RecordDate) {
        this.RecordDate = RecordDate;
    }

    public int getRelation() {
        return Relation;
    }

    public void setRelation(int Relation) {
        this.Relation = Relation;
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

    public String getReportUnit() {
        return ReportUnit;
    }

    public void setReportUnit(String ReportUnit) {
        this.ReportUnit = ReportUnit;
    }

    public int getRiver() {
        return River;
    }

    public void setRiver(int River) {
        this.River = River;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStorageID() {
        return StorageID;
    }

    public void setStorageID(String StorageID) {
        this.StorageID = StorageID;
    }

    public int getStorageType() {
        return StorageType;
    }

    public void setStorageType(int StorageType) {
        this.StorageType = StorageType;
    }

    public String getSystemID() {
        return SystemID;
    }

    public void setSystemID(String SystemID) {
        this.SystemID = SystemID;
    }

    public int getTotalVol() {
        return TotalVol;
    }

    public void setTotalVol(int TotalVol) {
        this.TotalVol = TotalVol;
    }

    /**
     * Returns 0 both for an explicit type 0 and for a record whose type was never set.
     */
    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
