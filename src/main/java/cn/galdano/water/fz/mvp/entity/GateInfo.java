/*
 * Data holder for a map gate record, extending MapBaseEntity, with one private field per attribute
 * and a plain getter and setter for each; nothing is validated or converted. Compared with
 * DeviceInfo it adds fields such as Category, ControlType, Factory, GateID, Height, Width and
 * HoleNum, stores DataSource as a String, and has no picture list.
 */
package cn.galdano.water.fz.mvp.entity;

public class GateInfo extends MapBaseEntity {

    private String Address;
    private int Category;
    private String ChargeName;
    private String ChargePhone;
    private int ControlType;
    /**
     * DataSource is a String here, whereas DeviceInfo types it as Object.
     */
    private String DataSource;
    private int DataSourceID;
    private String Factory;
    /**
     * GateID is a String while ID is an int, so the two identifiers are not interchangeable
     * without conversion.
     */
    private String GateID;
    /**
     * Height, HoleNum, TopElev and Width are ints, so fractional values cannot be held and each
     * reads 0 until set.
     */
    private int Height;
    private int HoleNum;
    private int ID;
    private String Model;
    private String Name;
    private String RecordDate;
    /**
     * Remark and ReportUnit are typed Object, so callers must check the runtime type before
     * casting.
     */
    private Object Remark;
    private String ReportDate;
    private Object ReportUnit;
    private int River;
    /**
     * RowNum, like every int field here, cannot be told apart from an unset value when it is 0.
     */
    private int RowNum;
    /**
     * SwithStyle keeps this spelling in the field and in its getter and setter, so any code that
     * reaches it by name must use the same spelling.
     */
    private int SwithStyle;
    private String SystemID;
    private int TopElev;
    private int Width;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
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

    public int getControlType() {
        return ControlType;
    }

    public void setControlType(int ControlType) {
        this.ControlType = ControlType;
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

    public String getFactory() {
        return Factory;
    }

    public void setFactory(String Factory) {
        this.Factory = Factory;
    }

    public String getGateID() {
        return GateID;
    }

    public void setGateID(String GateID) {
        this.GateID = GateID;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public int getHoleNum() {
        return HoleNum;
    }

    public void setHoleNum(int HoleNum) {
        this.HoleNum = HoleNum;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String RecordDate) {
        this.RecordDate = RecordDate;
    }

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

    /**
     * Returns the raw Object; no conversion to text is done.
     */
    public Object getReportUnit() {
        return ReportUnit;
    }

    public void setReportUnit(Object ReportUnit) {
        this.ReportUnit = ReportUnit;
    }

    public int getRiver() {
        return River;
    }

    public void setRiver(int River) {
        this.River = River;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setRowNum(int RowNum) {
        this.RowNum = RowNum;
    }

    public int getSwithStyle() {
        return SwithStyle;
    }

    public void setSwithStyle(int SwithStyle) {
        this.SwithStyle = SwithStyle;
    }

    public String getSystemID() {
        return SystemID;
    }

    public void setSystemID(String SystemID) {
        this.SystemID = SystemID;
    }

    /**
     * TopElev is returned as the stored int, with no unit handling.
     */
    public int getTopElev() {
        return TopElev;
    }

    public void setTopElev(int TopElev) {
        this.TopElev = TopElev;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }
}
