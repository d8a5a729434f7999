/*
 * Holds one search response as a tree of plain objects: an outer object with an int ret and a
 * DataBeanX, which carries paging counters and two lists, one of NameBean ID/name pairs and one of
 * DataBean records. Data goes in only through setters and comes out through getters. No method
 * computes, checks or copies anything, and there are no static fields, so instances share no
 * state. A caller reaches a record through getData().getData().get(i), and each step can yield
 * null when the matching setter was never called.
 */
package cn.galdano.water.fz.mvp.entity;

import java.util.List;

/**
 * Outer wrapper. Both getters return whatever was last set, so a fresh instance gives ret 0 and
 * data null.
 */
public class SearchDeviceMapInfo {

    /**
     * Null until setData is called. Check it before walking into the page counters or lists.
     */
    private DataBeanX data;
    /**
     * Never read or interpreted inside these classes, so any meaning a caller gives its values is
     * enforced elsewhere. An unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int ret;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Page of results: four int counters plus two lists. The counters are stored independently of
     * the lists, so nothing keeps count, pageCount or currentPage consistent with data.size(). For
     * example, a page with countPerPage 10 can still hold any number of DataBean entries.
     */
    public static class DataBeanX {

        /**
         * Like the other three counters, this is a primitive int. It is 0 when unset, and negative
         * values are kept as given because the setters do no range check.
         */
        private int count;
        private int countPerPage;
        private int currentPage;
        private int pageCount;
        /**
         * Shares its identifier with the String Name fields in NameBean and DataBean, but here it
         * holds a List<NameBean>. So getName returns a list at this level and a String one level
         * down.
         */
        private List<NameBean> Name;
        /**
         * Shares its identifier with the outer class's data field but holds the record list rather
         * than the page object. So getData() returns DataBeanX on the outer object and
         * List<DataBean> here.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCountPerPage() {
            return countPerPage;
        }

        public void setCountPerPage(int countPerPage) {
            this.countPerPage = countPerPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        /**
         * Returns the stored list reference itself, so adding to or removing from it changes this
         * page's contents directly.
         */
        public List<NameBean> getName() {
            return Name;
        }

        /**
         * Keeps the caller's list without copying it. Later changes the caller makes to that list
         * show through getName.
         */
        public void setName(List<NameBean> Name) {
            this.Name = Name;
        }

        /**
         * Returns the live list. A null result means setData was never called, which is not the
         * same as an empty page.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Pairs an int ID with a String Name. Nothing here ties these IDs to the ID of any
         * DataBean.
         */
        public static class NameBean {

            /**
             * Primitive, so an absent ID and an ID of 0 look the same to callers.
             */
            private int ID;
            private String Name;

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
        }

        /**
         * One result record holding a union of attributes: levels and volumes, forebay dimensions,
         * contact and report strings, and an XCoor/YCoor pair. Any single record may leave most
         * fields at their defaults (0, 0.0 or null), and a 0 cannot show whether a value was
         * actually given.
         */
        public static class DataBean {

            private int BottomElev;
            private int Category;
            /**
             * Description, EvapCoeff, Remark, Type, ServiceScope and DataSource are typed Object,
             * so a caller must test the runtime type with instanceof before using them.
             * StorageInfo declares Description, Remark and DataSource as String, and EvapCoeff and
             * Type as int.
             */
            private Object Description;
            private Object EvapCoeff;
            private int Function;
            private int ID;
            private int InletType;
            private double InterCapa;
            /**
             * Layout is a String and LayoutID is an int. They are set independently, so they can
             * disagree.
             */
            private String Layout;
            private int LayoutID;
            private int Material;
            /**
             * MaxLevel, MinLevel and NormalLevel are doubles with no ordering check. For example,
             * MinLevel 5.0 with MaxLevel 3.0 is stored as given.
             */
            private double MaxLevel;
            private double MinLevel;
            private String Name;
            private double NormalLevel;
            private int OutletType;
            private int Relation;
            private Object Remark;
            private int River;
            private String StorageID;
            private int StorageType;
            private String SystemID;
            private int TotalVol;
            private Object Type;
            /**
             * XCoor and YCoor default to 0.0, so a record that never had them set reads as the
             * point (0.0, 0.0).
             */
            private double XCoor;
            private double YCoor;
            private String Address;
            private String AddiFac;
            /**
             * Area, ServiceArea and the capacity fields are ints and hold whole numbers only,
             * unlike the double-typed InterCapa and level fields.
             */
            private int Area;
            private String BackupSupply;
            private int CurrentStormCapa;
            private int CurrentWWCapa;
            private int DesignRTP;
            private int DesignStormCapa;
            private int DesignWWCapa;
            private int DeviceCapa;
            private int ForebayDep;
            private int ForebayLWid;
            private int ForebayLen;
            /**
             * InDesiLevel and the other In/Out operating level fields are ints, whereas MaxLevel,
             * MinLevel and NormalLevel are doubles. Assigning a double to one of these ints needs
             * an explicit cast, which truncates toward zero, so 2.7 becomes 2.
             */
            private int InDesiLevel;
            private int InMaxOpeLevel;
            private int InMinOpeLevel;
            private String MainSupply;
            private int Num;
            private int OutDesiLevel;
            private int OutMaxOpeLevel;
            private int OutMinOpeLevel;
            private String OverOutfallID;
            private int PSCategory;
            private String PumpStationID;
            private int ServiceArea;
            private Object ServiceScope;

        /**
         * The fields from here through DivertedID belong to DataBean as well, despite the
         * shallower indentation. Each has its own getter and setter below.
         */
        private int CutoffFlow;
        private String ChargeName;
        private String ChargePhone;
        private int ConnectID;
        private int DataSourceID;
        private int DividerType;
        private String DividerID;
        /**
         * Another Object-typed field. setDataSource accepts any object, and getDataSource hands it
         * back unchanged.
         */
        private Object DataSource;
        private String MonitorUrl;
        /**
         * RecordDate and ReportDate are raw Strings, and nothing here parses them. Comparing them
         * with compareTo orders them by text, which matches time order only if their format
         * happens to sort that way.
         */
        private String RecordDate;
        private String ReportDate;
        private String ReportUnit;
        private int Status;;
        /**
         * DivertedID, DividerID, StorageID, SystemID, PumpStationID and OverOutfallID are String
         * identifiers, unlike the int ID. Compare them with equals rather than ==, since == tests
         * reference identity.
         */
        private String DivertedID;

            public String getAddress() {
                return Address;
            }

            /**
             * The parameter is lower-case and the field capitalised, so the bare name Address
             * refers to the field. If the parameter were renamed to match the field, this line
             * would assign the parameter to itself unless this. were added, as the
             * capitalised-parameter setters further down do.
             */
            public void setAddress(String address) {
                Address = address;
            }

            public String getChargeName() {
                return ChargeName;
            }

            public void setChargeName(String chargeName) {
                ChargeName = chargeName;
            }

            public String getChargePhone() {
                return ChargePhone;
            }

            public void setChargePhone(String chargePhone) {
                ChargePhone = chargePhone;
            }

            /**
             * The int field is boxed to an Integer through the Object return type. Callers must
             * cast to Integer or Number to read the value, while setConnectID still takes a plain
             * int.
             */
            public Object getConnectID() {
                return ConnectID;
            }

            public void setConnectID(int connectID) {
                ConnectID = connectID;
            }

            public int getCutoffFlow() {
                return CutoffFlow;
            }

            public void setCutoffFlow(int cutoffFlow) {
                CutoffFlow = cutoffFlow;
            }

            public Object getDataSource() {
                return DataSource;
            }

            public void setDataSource(Object dataSource) {
                DataSource = dataSource;
            }

            public int getDataSourceID() {
                return DataSourceID;
            }

            public void setDataSourceID(int dataSourceID) {
                DataSourceID = dataSourceID;
            }

            public String getDivertedID() {
                return DivertedID;
            }

            public void setDivertedID(String divertedID) {
                DivertedID = divertedID;
            }

            public String getDividerID() {
                return DividerID;
            }

            public void setDividerID(String dividerID) {
                DividerID = dividerID;
            }

            public int getDividerType() {
                return DividerType;
            }

            public void setDividerType(int dividerType) {
                DividerType = dividerType;
            }

            /**
             * The only int identifier in DataBean. The String IDs declared above are separate
             * values with no link to it here.
             */
            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            /**
             * Returned as stored. Nothing checks that it is a well-formed URL.
             */
            public String getMonitorUrl() {
                return MonitorUrl;
            }

            public void setMonitorUrl(String monitorUrl) {
                MonitorUrl = monitorUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getRecordDate() {
                return RecordDate;
            }

            public void setRecordDate(String recordDate) {
                RecordDate = recordDate;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object remark) {
                Remark = remark;
            }

            public String getReportDate() {
                return ReportDate;
            }

            public void setReportDate(String reportDate) {
                ReportDate = reportDate;
            }

            public String getReportUnit() {
                return ReportUnit;
            }

            public void setReportUnit(String reportUnit) {
                ReportUnit = reportUnit;
            }

            public int getRiver() {
                return River;
            }

            public void setRiver(int river) {
                River = river;
            }

            /**
             * An int code with no meaning assigned in this class. It reads as 0 when unset.
             */
            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public String getSystemID() {
                return SystemID;
            }

            public void setSystemID(String systemID) {
                SystemID = systemID;
            }

            /**
             * Returns the stored double unchanged. Nothing checks that XCoor and YCoor were set
             * together.
             */
            public double getXCoor() {
                return XCoor;
            }

            public void setXCoor(double XCoor) {
                this.XCoor = XCoor;
            }

            public double getYCoor() {
                return YCoor;
            }

            public void setYCoor(double YCoor) {
                this.YCoor = YCoor;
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

            /**
             * Returns whatever object was set, possibly null. It is not guaranteed to be a String,
             * because the field is typed Object.
             */
            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public Object getEvapCoeff() {
                return EvapCoeff;
            }

            public void setEvapCoeff(Object EvapCoeff) {
                this.EvapCoeff = EvapCoeff;
            }

            public int getFunction() {
                return Function;
            }

            public void setFunction(int Function) {
                this.Function = Function;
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

            public int getRelation() {
                return Relation;
            }

            public void setRelation(int Relation) {
                this.Relation = Relation;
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

            public int getTotalVol() {
                return TotalVol;
            }

            public void setTotalVol(int TotalVol) {
                this.TotalVol = TotalVol;
            }

            /**
             * Object-typed, so a caller must check its runtime class before converting it to a
             * number or text.
             */
            public Object getType() {
                return Type;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public String getAddiFac() {
                return AddiFac;
            }

            public void setAddiFac(String AddiFac) {
                this.AddiFac = AddiFac;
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

            /**
             * OverOutfallID and PumpStationID are String references that stay null when unset,
             * unlike the int fields around them, which default to 0.
             */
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

            public int getServiceArea() {
                return ServiceArea;
            }

            public void setServiceArea(int ServiceArea) {
                this.ServiceArea = ServiceArea;
            }

            /**
             * ServiceScope is an untyped Object, while the neighbouring ServiceArea is an int. The
             * two are set independently and cannot be compared without a cast.
             */
            public Object getServiceScope() {
                return ServiceScope;
            }

            public void setServiceScope(Object ServiceScope) {
                this.ServiceScope = ServiceScope;
            }
        }
    }
}
