/*
 * Data holder for a map device record, extending MapBaseEntity, with one private field per
 * attribute and a plain getter and setter for each. Accessors store and return values without
 * conversion or checks. A nested PictureBean describes each attached picture, and the picture list
 * is kept by reference.
 */
package cn.galdano.water.fz.mvp.entity;

import java.util.List;

public class DeviceInfo extends MapBaseEntity {

    /**
     * String fields default to null and int fields to 0 until set, so callers cannot tell an unset
     * ID or Status from an actual 0.
     */
    private String Address;
    private String ChargeName;
    private String ChargePhone;
    /**
     * Fields typed Object, here and for DataSource, MonitorUrl and Remark, carry no declared type,
     * so callers must check the runtime type before casting.
     */
    private Object ConnectID;
    private int CutoffFlow;
    private Object DataSource;
    private int DataSourceID;
    private String DivertedID;
    private String DividerID;
    private int DividerType;
    /**
     * Numeric ID, while DivertedID, DividerID and SystemID are Strings, so comparing across them
     * needs conversion.
     */
    private int ID;
    private Object MonitorUrl;
    private String Name;
    private String RecordDate;
    private Object Remark;
    private String ReportDate;
    private String ReportUnit;
    private int River;
    private int Status;
    private String SystemID;
    /**
     * Named in lower case, unlike the other fields; it stays null until setPicture is called.
     */
    private List<PictureBean> picture;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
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

    public Object getConnectID() {
        return ConnectID;
    }

    public void setConnectID(Object ConnectID) {
        this.ConnectID = ConnectID;
    }

    /**
     * CutoffFlow is an int, so a fractional flow cannot be held.
     */
    public int getCutoffFlow() {
        return CutoffFlow;
    }

    public void setCutoffFlow(int CutoffFlow) {
        this.CutoffFlow = CutoffFlow;
    }

    public Object getDataSource() {
        return DataSource;
    }

    public void setDataSource(Object DataSource) {
        this.DataSource = DataSource;
    }

    public int getDataSourceID() {
        return DataSourceID;
    }

    public void setDataSourceID(int DataSourceID) {
        this.DataSourceID = DataSourceID;
    }

    public String getDivertedID() {
        return DivertedID;
    }

    public void setDivertedID(String DivertedID) {
        this.DivertedID = DivertedID;
    }

    public String getDividerID() {
        return DividerID;
    }

    public void setDividerID(String DividerID) {
        this.DividerID = DividerID;
    }

    public int getDividerType() {
        return DividerType;
    }

    public void setDividerType(int DividerType) {
        this.DividerType = DividerType;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * MonitorUrl is typed Object rather than String, unlike Url in PictureBean.
     */
    public Object getMonitorUrl() {
        return MonitorUrl;
    }

    public void setMonitorUrl(Object MonitorUrl) {
        this.MonitorUrl = MonitorUrl;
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

    public String getSystemID() {
        return SystemID;
    }

    public void setSystemID(String SystemID) {
        this.SystemID = SystemID;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this object.
     */
    public List<PictureBean> getPicture() {
        return picture;
    }

    /**
     * Keeps the passed list reference without copying it; passing null clears the pictures.
     */
    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    /**
     * One picture record. Its Status is a boolean, while the outer class's Status is an int.
     */
    public static class PictureBean {

        private int BelongID;
        private String CreateTime;
        private int ID;
        private String Name;
        private String Remark;
        /**
         * Boolean field, so its getter is isStatus rather than getStatus.
         */
        private boolean Status;
        private int TypeID;
        private String UpdateTime;
        private String Url;
        /**
         * The only lower-case field here, and a String, so any size value is kept as text, not a
         * number.
         */
        private String size;

        /**
         * BelongID is an int, like ID; both read 0 until set.
         */
        public int getBelongID() {
            return BelongID;
        }

        public void setBelongID(int BelongID) {
            this.BelongID = BelongID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean Status) {
            this.Status = Status;
        }

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        /**
         * Url is returned exactly as stored; nothing here checks or resolves it.
         */
        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
