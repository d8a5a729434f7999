/*
 * Holds a nested result as plain mutable beans: a top-level int ret beside one DataBeanX, which
 * carries six int counters and nine lists, each typed by a static nested bean class declared
 * inside DataBeanX. Every method reads or writes exactly one field, so nothing here validates,
 * defaults, copies or derives a value; unset references stay null, ints read 0, doubles 0.0 and
 * the boolean false. Data goes in through setters and comes out through getters in any order
 * callers choose, and getters return the same list objects the setters stored. Similarly named
 * fields have different types in sibling beans, so values cannot always move between bean kinds by
 * plain assignment.
 */
package cn.galdano.water.deviceMaintain.entity;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts at
 * its default. Reflection-based tools that build objects through that constructor and then call
 * setters can fill this class. ret and data are independent: nothing links a ret value to whether
 * data was set.
 */
public class GaldanoRepairInfo {

    /**
     * Stays null until setData is called, so getData().getCount() throws NullPointerException on a
     * fresh instance. Callers need a null check before descending into the nested block.
     */
    private DataBeanX data;
    /**
     * A primitive int cannot record absence. A ret that was never set reads 0, exactly like one
     * explicitly set to 0.
     */
    private int ret;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Stores the reference it is given, so later changes made through the caller's DataBeanX
     * object show up through getData. Passing null clears the block.
     */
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
     * Static nested, so it can be created without an outer instance as new
     * GaldanoRepairInfo.DataBeanX(). None of its nine list fields is initialised, so each list
     * getter returns null until the matching setter runs. A loop such as for (DataBean b :
     * getData()) throws NullPointerException on null but runs zero times on an empty list, and the
     * two cases are not interchangeable.
     */
    public static class DataBeanX {
        /**
         * count, countPerPage, currentPage and pageCount are four separately stored ints, and no
         * method here derives one from another or checks them against each other. For 45 items at
         * 20 per page a caller wanting the page total must compute (45 + 20 - 1) / 20 = 3 itself,
         * or trust whatever pageCount was set to.
         */
        private int count;
        private int countPerPage;
        private int currentPage;
        private int pageCount;
        /**
         * repair_num and user_num are plain stored counters, not sizes of the data or datausers
         * lists. A bean whose data list holds three entries can still carry any repair_num, so
         * code needing the list length should call size() on the list.
         */
        private int repair_num;
        private int user_num;
        /**
         * The name data is used at two levels. GaldanoRepairInfo.data is one DataBeanX, while this
         * field is a List<DataBean>, so the item list is reached with getData().getData() on the
         * outer object.
         */
        private List<DataBean> data;
        private List<DataDeviceBean> dataDevice;
        private List<DataGroupBean> dataGroup;
        /**
         * Items here are DatausersBean, a different class from UsergrouplistBean below. The two
         * lists are set independently and nothing keeps their entries consistent with each other.
         */
        private List<DatausersBean> datausers;
        private List<ResultGateBean> resultGate;
        private List<ResultInterceptWellBean> resultInterceptWell;
        private List<ResultPumpStationBean> resultPumpStation;
        private List<ResultStorageBean> resultStorage;
        private List<UsergrouplistBean> usergrouplist;

        /**
         * Returns 0 when setCount was never called, which cannot be told apart from a real count
         * of zero.
         */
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
         * Under the JavaBeans naming rules this getter maps to property repair_num, matching the
         * field, because decapitalising "Repair_num" only lowers the first letter.
         */
        public int getRepair_num() {
            return repair_num;
        }

        public void setRepair_num(int repair_num) {
            this.repair_num = repair_num;
        }

        public int getUser_num() {
            return user_num;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }

        /**
         * Returns the stored list itself, not a copy. add, remove or clear on the result changes
         * what this bean holds and what any other holder of the same list sees.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Accepts null, an empty list or a populated list as given. Duplicate entries are kept,
         * since the list is stored without inspection.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<DataDeviceBean> getDataDevice() {
            return dataDevice;
        }

        public void setDataDevice(List<DataDeviceBean> dataDevice) {
            this.dataDevice = dataDevice;
        }

        public List<DataGroupBean> getDataGroup() {
            return dataGroup;
        }

        public void setDataGroup(List<DataGroupBean> dataGroup) {
            this.dataGroup = dataGroup;
        }

        public List<DatausersBean> getDatausers() {
            return datausers;
        }

        public void setDatausers(List<DatausersBean> datausers) {
            this.datausers = datausers;
        }

        public List<ResultGateBean> getResultGate() {
            return resultGate;
        }

        public void setResultGate(List<ResultGateBean> resultGate) {
            this.resultGate = resultGate;
        }

        public List<ResultInterceptWellBean> getResultInterceptWell() {
            return resultInterceptWell;
        }

        public void setResultInterceptWell(List<ResultInterceptWellBean> resultInterceptWell) {
            this.resultInterceptWell = resultInterceptWell;
        }

        public List<ResultPumpStationBean> getResultPumpStation() {
            return resultPumpStation;
        }

        public void setResultPumpStation(List<ResultPumpStationBean> resultPumpStation) {
            this.resultPumpStation = resultPumpStation;
        }

        public List<ResultStorageBean> getResultStorage() {
            return resultStorage;
        }

        public void setResultStorage(List<ResultStorageBean> resultStorage) {
            this.resultStorage = resultStorage;
        }

        public List<UsergrouplistBean> getUsergrouplist() {
            return usergrouplist;
        }

        public void setUsergrouplist(List<UsergrouplistBean> usergrouplist) {
            this.usergrouplist = usergrouplist;
        }

        /**
         * Pairs one group_id with one user_id, both ints that default to 0. A user linked to two
         * groups needs two instances. No class in this file overrides equals or hashCode, so two
         * instances holding the same pair are unequal and a HashSet will not collapse them.
         */
        public static class UsergrouplistBean {

            private int group_id;
            private int user_id;

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * One storage record mixing String, int, double and Object fields. Every numeric field is
         * primitive, so a missing value reads as 0 or 0.0. Address here is a String, while the
         * pump station bean declares Address as Object.
         */
        public static class ResultStorageBean {

            private int ID;
            private String StorageID;
            private String Name;
            private int Status;
            private String Address;
            private String SystemID;
            private int StorageType;
            private int Category;
            /**
             * MaxLevel, MinLevel and NormalLevel are three independent doubles. Nothing orders
             * them, so code comparing a reading against them cannot rely on MinLevel <=
             * NormalLevel <= MaxLevel unless it checks that itself.
             */
            private double MaxLevel;
            private double MinLevel;
            private double NormalLevel;
            private double BottomElev;
            private double TotalVol;
            private double EvapCoeff;
            private double InterCapa;
            /**
             * Type, InletType, OutletType and Material are stored as given ints. No range or
             * allowed set is checked, so negative or unexpected codes pass through unchanged.
             */
            private int Type;
            private int InletType;
            private int OutletType;
            private int Material;
            /**
             * An unset coordinate pair reads (0.0, 0.0), which looks the same as a real point at
             * the origin. Code that plots or measures distance cannot tell "missing" from zero
             * using these fields alone.
             */
            private double XCoor;
            private double YCoor;
            /**
             * Both dates are kept as strings exactly as set, with no parsing or format check.
             * Sorting them with compareTo orders them by date only if every value uses the same
             * fixed-width layout, such as all year-first with zero padding.
             */
            private String RecordDate;
            private String ReportDate;
            private String ReportUnit;
            private String Remark;
            private String Description;
            private int Relation;
            private String Layout;
            private String ChargeName;
            private String ChargePhone;
            private int River;
            private int LayoutID;
            private String DataSource;
            private int DataSourceID;
            /**
             * Typed Object, so it holds whatever was stored. A reader must test with instanceof
             * before casting, because a direct cast to the wrong type throws ClassCastException at
             * runtime.
             */
            private Object HLSCode;

            /**
             * Declared after the other fields, and its accessors appear first. Declaration order
             * has no effect on behaviour, and like the other ints it defaults to 0.
             */
            private int using;

            public int getUsing() {
                return using;
            }

            public void setUsing(int using) {
                this.using = using;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getStorageID() {
                return StorageID;
            }

            public void setStorageID(String StorageID) {
                this.StorageID = StorageID;
            }

            /**
             * Under the JavaBeans rules this accessor names a property "name", while the field is
             * spelled "Name". A tool that maps by field and one that maps by accessor therefore
             * see different keys for the same value.
             */
            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getSystemID() {
                return SystemID;
            }

            public void setSystemID(String SystemID) {
                this.SystemID = SystemID;
            }

            public int getStorageType() {
                return StorageType;
            }

            public void setStorageType(int StorageType) {
                this.StorageType = StorageType;
            }

            public int getCategory() {
                return Category;
            }

            public void setCategory(int Category) {
                this.Category = Category;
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

            public double getBottomElev() {
                return BottomElev;
            }

            public void setBottomElev(double BottomElev) {
                this.BottomElev = BottomElev;
            }

            public double getTotalVol() {
                return TotalVol;
            }

            public void setTotalVol(double TotalVol) {
                this.TotalVol = TotalVol;
            }

            public double getEvapCoeff() {
                return EvapCoeff;
            }

            public void setEvapCoeff(double EvapCoeff) {
                this.EvapCoeff = EvapCoeff;
            }

            public double getInterCapa() {
                return InterCapa;
            }

            public void setInterCapa(double InterCapa) {
                this.InterCapa = InterCapa;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getInletType() {
                return InletType;
            }

            public void setInletType(int InletType) {
                this.InletType = InletType;
            }

            public int getOutletType() {
                return OutletType;
            }

            public void setOutletType(int OutletType) {
                this.OutletType = OutletType;
            }

            public int getMaterial() {
                return Material;
            }

            public void setMaterial(int Material) {
                this.Material = Material;
            }

            /**
             * JavaBeans decapitalisation keeps "XCoor" unchanged, because its first two letters
             * are both upper case. The accessor-derived property name thus matches the field here,
             * unlike getName above.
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

            public String getRecordDate() {
                return RecordDate;
            }

            public void setRecordDate(String RecordDate) {
                this.RecordDate = RecordDate;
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

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getRelation() {
                return Relation;
            }

            public void setRelation(int Relation) {
                this.Relation = Relation;
            }

            public String getLayout() {
                return Layout;
            }

            public void setLayout(String Layout) {
                this.Layout = Layout;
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

            public int getRiver() {
                return River;
            }

            public void setRiver(int River) {
                this.River = River;
            }

            public int getLayoutID() {
                return LayoutID;
            }

            public void setLayoutID(int LayoutID) {
                this.LayoutID = LayoutID;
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

            public Object getHLSCode() {
                return HLSCode;
            }

            public void setHLSCode(Object HLSCode) {
                this.HLSCode = HLSCode;
            }
        }

        /**
         * One pump station record. Address, ReportUnit, Remark and ServiceScope are Object here,
         * whereas the storage bean uses String for Address, ReportUnit and Remark. Copying between
         * the two needs a cast or conversion such as String.valueOf, because assigning Object to
         * String does not compile.
         */
        public static class ResultPumpStationBean {

            private int ID;
            private String PumpStationID;
            private String Name;
            private Object Address;
            private String SystemID;
            private String ChargeName;
            private String ChargePhone;
            private double Area;
            private double ServiceArea;
            private int Status;
            private String OverOutfallID;
            /**
             * PSCategory and Num are stored as given ints with no range check. An unset Num reads
             * 0.
             */
            private int PSCategory;
            private int Num;
            private double MaxLevel;
            /**
             * Six level doubles come in two groups of three, and nothing checks that a Min value
             * stays below its Max partner. Each value reads 0.0 if never set.
             */
            private double InMaxOpeLevel;
            private double InMinOpeLevel;
            private double InDesiLevel;
            private double OutMaxOpeLevel;
            private double OutMinOpeLevel;
            private double OutDesiLevel;
            private double XCoor;
            private double YCoor;
            private String RecordDate;
            private String ReportDate;
            private Object ReportUnit;
            private Object Remark;
            private Object ServiceScope;
            private String DataSource;
            private int DataSourceID;
            private int River;
            private String AddiFac;
            private String MainSupply;
            private String BackupSupply;
            /**
             * Current and design capacities are stored separately, and no ratio is computed here.
             * A caller dividing CurrentWWCapa by an unset DesignWWCapa gets 5.0 / 0.0 = Infinity,
             * or 0.0 / 0.0 = NaN. Double division by zero does not throw, so the result needs an
             * explicit check.
             */
            private double DeviceCapa;
            private double CurrentWWCapa;
            private double CurrentStormCapa;
            private double DesignWWCapa;
            private double DesignStormCapa;
            private double DesignRTP;
            /**
             * Three independent doubles. Any product of them is left to callers: 2.0 * 1.5 * 10.0
             * = 30.0, but it collapses to 0.0 if any one of them was never set.
             */
            private double ForebayLWid;
            private double ForebayDep;
            private double ForebayLen;
            /**
             * Object like the other HLSCode fields in this file. Each bean keeps its own field, so
             * a value set on one record has no effect on another.
             */
            private Object HLSCode;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getPumpStationID() {
                return PumpStationID;
            }

            public void setPumpStationID(String PumpStationID) {
                this.PumpStationID = PumpStationID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public String getSystemID() {
                return SystemID;
            }

            public void setSystemID(String SystemID) {
                this.SystemID = SystemID;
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

            public double getArea() {
                return Area;
            }

            public void setArea(double Area) {
                this.Area = Area;
            }

            public double getServiceArea() {
                return ServiceArea;
            }

            public void setServiceArea(double ServiceArea) {
                this.ServiceArea = ServiceArea;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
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

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public double getMaxLevel() {
                return MaxLevel;
            }

            public void setMaxLevel(double MaxLevel) {
                this.MaxLevel = MaxLevel;
            }

            public double getInMaxOpeLevel() {
                return InMaxOpeLevel;
            }

            public void setInMaxOpeLevel(double InMaxOpeLevel) {
                this.InMaxOpeLevel = InMaxOpeLevel;
            }

            public double getInMinOpeLevel() {
                return InMinOpeLevel;
            }

            public void setInMinOpeLevel(double InMinOpeLevel) {
                this.InMinOpeLevel = InMinOpeLevel;
            }

            public double getInDesiLevel() {
                return InDesiLevel;
            }

            public void setInDesiLevel(double InDesiLevel) {
                this.InDesiLevel = InDesiLevel;
            }

            public double getOutMaxOpeLevel() {
                return OutMaxOpeLevel;
            }

            public void setOutMaxOpeLevel(double OutMaxOpeLevel) {
                this.OutMaxOpeLevel = OutMaxOpeLevel;
            }

            public double getOutMinOpeLevel() {
                return OutMinOpeLevel;
            }

            public void setOutMinOpeLevel(double OutMinOpeLevel) {
                this.OutMinOpeLevel = OutMinOpeLevel;
            }

            public double getOutDesiLevel() {
                return OutDesiLevel;
            }

            public void setOutDesiLevel(double OutDesiLevel) {
                this.OutDesiLevel = OutDesiLevel;
            }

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

            public String getRecordDate() {
                return RecordDate;
            }

            public void setRecordDate(String RecordDate) {
                this.RecordDate = RecordDate;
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

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public Object getServiceScope() {
                return ServiceScope;
            }

            public void setServiceScope(Object ServiceScope) {
                this.ServiceScope = ServiceScope;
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

            public int getRiver() {
                return River;
            }

            public void setRiver(int River) {
                this.River = River;
            }

            public String getAddiFac() {
                return AddiFac;
            }

            public void setAddiFac(String AddiFac) {
                this.AddiFac = AddiFac;
            }

            public String getMainSupply() {
                return MainSupply;
            }

            public void setMainSupply(String MainSupply) {
                this.MainSupply = MainSupply;
            }

            public String getBackupSupply() {
                return BackupSupply;
            }

            public void setBackupSupply(String BackupSupply) {
                this.BackupSupply = BackupSupply;
            }

            public double getDeviceCapa() {
                return DeviceCapa;
            }

            public void setDeviceCapa(double DeviceCapa) {
                this.DeviceCapa = DeviceCapa;
            }

            public double getCurrentWWCapa() {
                return CurrentWWCapa;
            }

            public void setCurrentWWCapa(double CurrentWWCapa) {
                this.CurrentWWCapa = CurrentWWCapa;
            }

            public double getCurrentStormCapa() {
                return CurrentStormCapa;
            }

            public void setCurrentStormCapa(double CurrentStormCapa) {
                this.CurrentStormCapa = CurrentStormCapa;
            }

            public double getDesignWWCapa() {
                return DesignWWCapa;
            }

            public void setDesignWWCapa(double DesignWWCapa) {
                this.DesignWWCapa = DesignWWCapa;
            }

            public double getDesignStormCapa() {
                return DesignStormCapa;
            }

            public void setDesignStormCapa(double DesignStormCapa) {
                this.DesignStormCapa = DesignStormCapa;
            }

            public double getDesignRTP() {
                return DesignRTP;
            }

            public void setDesignRTP(double DesignRTP) {
                this.DesignRTP = DesignRTP;
            }

            public double getForebayLWid() {
                return ForebayLWid;
            }

            public void setForebayLWid(double ForebayLWid) {
                this.ForebayLWid = ForebayLWid;
            }

            public double getForebayDep() {
                return ForebayDep;
            }

            public void setForebayDep(double ForebayDep) {
                this.ForebayDep = ForebayDep;
            }

            public double getForebayLen() {
                return ForebayLen;
            }

            public void setForebayLen(double ForebayLen) {
                this.ForebayLen = ForebayLen;
            }

            public Object getHLSCode() {
                return HLSCode;
            }

            public void setHLSCode(Object HLSCode) {
                this.HLSCode = HLSCode;
            }
        }

        /**
         * One record with a DividerType int and two String ids, DividerID and DivertedID, stored
         * side by side. Nothing here checks that the two ids differ or refer to anything.
         * MonitorUrl, Remark, DataSource, HLSCode and ConnectID are all Object, so readers must
         * cast.
         */
        public static class ResultInterceptWellBean {

            private int ID;
            private int DividerType;
            private String DividerID;
            private String DivertedID;
            private String Name;
            private int Status;
            private String Address;
            private Object MonitorUrl;
            private String SystemID;
            private String ChargeName;
            private String ChargePhone;
            /**
             * A single double that reads 0.0 when unset. No sign or range check is made, so
             * negative values are stored as given.
             */
            private double CutoffFlow;
            private double XCoor;
            private double YCoor;
            private String RecordDate;
            private String ReportDate;
            private String ReportUnit;
            private Object Remark;
            /**
             * DataSource is Object here but String in the storage, pump station and gate beans.
             * Shared handling across these beans must accept Object and convert.
             */
            private Object DataSource;
            private int DataSourceID;
            private Object HLSCode;
            /**
             * Object-typed, so it can hold a number in one record and text in another. Comparing
             * two records needs Objects.equals, because == on boxed or string values compares
             * references.
             */
            private Object ConnectID;
            private int River;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getDividerType() {
                return DividerType;
            }

            public void setDividerType(int DividerType) {
                this.DividerType = DividerType;
            }

            public String getDividerID() {
                return DividerID;
            }

            public void setDividerID(String DividerID) {
                this.DividerID = DividerID;
            }

            public String getDivertedID() {
                return DivertedID;
            }

            public void setDivertedID(String DivertedID) {
                this.DivertedID = DivertedID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public Object getMonitorUrl() {
                return MonitorUrl;
            }

            public void setMonitorUrl(Object MonitorUrl) {
                this.MonitorUrl = MonitorUrl;
            }

            public String getSystemID() {
                return SystemID;
            }

            public void setSystemID(String SystemID) {
                this.SystemID = SystemID;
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

            public double getCutoffFlow() {
                return CutoffFlow;
            }

            public void setCutoffFlow(double CutoffFlow) {
                this.CutoffFlow = CutoffFlow;
            }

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

            public String getRecordDate() {
                return RecordDate;
            }

            public void setRecordDate(String RecordDate) {
                this.RecordDate = RecordDate;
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

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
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

            public Object getHLSCode() {
                return HLSCode;
            }

            public void setHLSCode(Object HLSCode) {
                this.HLSCode = HLSCode;
            }

            public Object getConnectID() {
                return ConnectID;
            }

            public void setConnectID(Object ConnectID) {
                this.ConnectID = ConnectID;
            }

            public int getRiver() {
                return River;
            }

            public void setRiver(int River) {
                this.River = River;
            }
        }

        /**
         * One gate record. ChargeName and ChargePhone are Object here, while the storage, pump
         * station, intercept well and DataBean classes type them as String. DataSourceID is also
         * Object here, whereas the other beans that declare it use int, so generic code reading it
         * must handle both.
         */
        public static class ResultGateBean {

            private int ID;
            private String GateID;
            private String Name;
            private String Address;
            private int River;
            private String SystemID;
            private Object ChargeName;
            private Object ChargePhone;
            private String Model;
            private int Category;
            /**
             * RowNum and HoleNum are Object, so a number may arrive as Integer, Long or Double.
             * Reading it as ((Number) getRowNum()).intValue() turns 3.0 into 3, while a plain
             * (Integer) cast on a Double throws ClassCastException.
             */
            private Object RowNum;
            private Object HoleNum;
            /**
             * Width, Height and TopElev are independent doubles with no checks. Width * Height
             * gives 1.5 * 2.0 = 3.0 for set values, and 0.0 when either is unset.
             */
            private double Width;
            private double Height;
            private double TopElev;
            private int ControlType;
            /**
             * The accessors copy this field's spelling exactly. Renaming the field alone does not
             * change the accessor names, and renaming an accessor changes the property name any
             * accessor-based tool sees.
             */
            private int SwithStyle;
            private String Factory;
            private String RecordDate;
            private String ReportDate;
            private Object ReportUnit;
            private Object Remark;
            private double XCoor;
            private double YCoor;
            private String DataSource;
            private Object DataSourceID;
            private Object HLSCode;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getGateID() {
                return GateID;
            }

            /**
             * Assigns without this. because the parameter gateID differs in case from the field
             * GateID, so no shadowing occurs and the effect matches the other setters. Under
             * JavaBeans rules the property is "gateID", since only the first letter is upper case.
             */
            public void setGateID(String gateID) {
                GateID = gateID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public int getRiver() {
                return River;
            }

            public void setRiver(int River) {
                this.River = River;
            }

            public String getSystemID() {
                return SystemID;
            }

            public void setSystemID(String SystemID) {
                this.SystemID = SystemID;
            }

            public Object getChargeName() {
                return ChargeName;
            }

            public void setChargeName(Object ChargeName) {
                this.ChargeName = ChargeName;
            }

            public Object getChargePhone() {
                return ChargePhone;
            }

            public void setChargePhone(Object ChargePhone) {
                this.ChargePhone = ChargePhone;
            }

            public String getModel() {
                return Model;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public int getCategory() {
                return Category;
            }

            public void setCategory(int Category) {
                this.Category = Category;
            }

            public Object getRowNum() {
                return RowNum;
            }

            public void setRowNum(Object RowNum) {
                this.RowNum = RowNum;
            }

            public Object getHoleNum() {
                return HoleNum;
            }

            public void setHoleNum(Object HoleNum) {
                this.HoleNum = HoleNum;
            }

            public double getWidth() {
                return Width;
            }

            public void setWidth(double Width) {
                this.Width = Width;
            }

            public double getHeight() {
                return Height;
            }

            public void setHeight(double Height) {
                this.Height = Height;
            }

            public double getTopElev() {
                return TopElev;
            }

            public void setTopElev(double TopElev) {
                this.TopElev = TopElev;
            }

            public int getControlType() {
                return ControlType;
            }

            public void setControlType(int ControlType) {
                this.ControlType = ControlType;
            }

            public int getSwithStyle() {
                return SwithStyle;
            }

            public void setSwithStyle(int SwithStyle) {
                this.SwithStyle = SwithStyle;
            }

            public String getFactory() {
                return Factory;
            }

            public void setFactory(String Factory) {
                this.Factory = Factory;
            }

            public String getRecordDate() {
                return RecordDate;
            }

            public void setRecordDate(String RecordDate) {
                this.RecordDate = RecordDate;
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

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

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

            public String getDataSource() {
                return DataSource;
            }

            public void setDataSource(String DataSource) {
                this.DataSource = DataSource;
            }

            public Object getDataSourceID() {
                return DataSourceID;
            }

            public void setDataSourceID(Object DataSourceID) {
                this.DataSourceID = DataSourceID;
            }

            public Object getHLSCode() {
                return HLSCode;
            }

            public void setHLSCode(Object HLSCode) {
                this.HLSCode = HLSCode;
            }
        }

        /**
         * Fields here are lower case, so the accessor-derived property names match the field names
         * exactly. phone and email are stored as given strings with no format check.
         */
        public static class DatausersBean {

            private int id;
            private String name;
            private String phone;
            private String email;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }

        /**
         * An id and name pair. No code here links it to group_id in UsergrouplistBean or GroupID
         * in RepairUsersBean; any matching on those ints is up to callers.
         */
        public static class DataGroupBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One device record. IDDevice is Object here but String in DataBean, so copying it between
         * the two needs conversion. ImageUrl and VideoUrl are plain strings that are not parsed or
         * checked.
         */
        public static class DataDeviceBean {

            private int ID;
            private int TypeID;
            private int CategoryID;
            /**
             * TypeID, CategoryID, BelongID, Status and company_id are primitive ints, so a record
             * missing any of them reads 0 for that field rather than null.
             */
            private int BelongID;
            private int Status;
            private String UUID;
            private String Name;
            private Object IDDevice;
            private double XCoor;
            private double YCoor;
            private String SkillParam;
            private String ImageUrl;
            private String VideoUrl;
            private Object Remark;
            private int company_id;
            /**
             * Declared as List<?>, so its elements read back as Object. Only null can be added
             * through this reference, which means a populated list must be built with a concrete
             * element type and passed to setDeviceStock.
             */
            private List<?> DeviceStock;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getTypeID() {
                return TypeID;
            }

            public void setTypeID(int TypeID) {
                this.TypeID = TypeID;
            }

            public int getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(int CategoryID) {
                this.CategoryID = CategoryID;
            }

            public int getBelongID() {
                return BelongID;
            }

            public void setBelongID(int BelongID) {
                this.BelongID = BelongID;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getUUID() {
                return UUID;
            }

            public void setUUID(String UUID) {
                this.UUID = UUID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getIDDevice() {
                return IDDevice;
            }

            public void setIDDevice(Object IDDevice) {
                this.IDDevice = IDDevice;
            }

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

            public String getSkillParam() {
                return SkillParam;
            }

            public void setSkillParam(String SkillParam) {
                this.SkillParam = SkillParam;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public int getCompany_id() {
                return company_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public List<?> getDeviceStock() {
                return DeviceStock;
            }

            public void setDeviceStock(List<?> DeviceStock) {
                this.DeviceStock = DeviceStock;
            }
        }

        /**
         * The largest record: ints, strings, doubles, one boolean, an Object JobCard, four List<?>
         * fields, a typed RepairUsers list and a user list declared after the nested class. Every
         * value is kept exactly as set, and no field is derived from another.
         */
        public static class DataBean {

            private int ID;
            private int Type;
            /**
             * Status, Solution, SolutionResult and SameNum are stored as given ints. No transition
             * or range is enforced, so any int including a negative one is accepted, and an unset
             * field reads 0.
             */
            private int Status;
            private int Solution;
            private int SolutionResult;
            private int SameNum;
            private int Table12;
            private int BelongID;
            private int RiverID;
            private int DeviceID;
            private String UUID;
            private int Reason123;
            /**
             * Defaults to false. Its accessor uses the JavaBeans boolean form isReadYes, giving
             * property "readYes", while the field is spelled "ReadYes".
             */
            private boolean ReadYes;
            /**
             * JourneyTime and the date fields that follow are strings. Working out a duration such
             * as EndTime minus StartDate requires parsing both with a known pattern, and nothing
             * here records which pattern that is.
             */
            private String JourneyTime;
            private String StartDate;
            private String ServiceReson;
            private String MotorDate;
            private String MakeDate;
            private String ErrorDate;
            private String EndTime;
            /**
             * Steps is a plain int with no bound. The next field, group, is spelled in lower case
             * unlike its neighbours, and its accessors are getGroup and setGroup.
             */
            private int Steps;
            private int group;
            /**
             * The four prices are independent doubles, and TotalPrice is not computed from the
             * other three. If a caller sums them, 120.5 + 300.0 + 0.0 = 420.5, but binary doubles
             * can drift, as 0.1 + 0.2 = 0.30000000000000004. A comparison between a stored total
             * and a recomputed sum therefore needs a tolerance.
             */
            private double TravelPrice;
            private double LaborFeePrice;
            private double OutSourcingPrice;
            private double TotalPrice;
            private String DeviceName;
            private String RiverName;
            private String ProducingArea;
            private String MotorAddress;
            private String MotorRev;
            private String MotorVA;
            private String MotorID;
            /**
             * Frequency, Voltage, InStress, OutStress, Bearing, both temperatures and RunCurrent
             * are strings, not numbers. Numeric use needs Double.parseDouble, which throws
             * NumberFormatException on empty or non-numeric text and NullPointerException on null.
             */
            private String Frequency;
            private String Voltage;
            private String InStress;
            private String OutStress;
            private String Bearing;
            private String MediaTemperature;
            private String Temperature;
            private String RunCurrent;
            private String Motor;
            private String UseSystem;
            /**
             * These coordinates read (0.0, 0.0) when unset, the same as the device and facility
             * beans. A record with a real address but no coordinates still reports the origin.
             */
            private double XCoor;
            private double YCoor;
            private String Address;
            private String District;
            private String OtherReasons;
            private String Power;
            private String Other;
            /**
             * IDDevice is a String here, alongside an int DeviceID. The two are stored
             * independently, and nothing checks that they refer to the same device.
             */
            private String IDDevice;
            private String Details;
            private String Name;
            private String ReceiveTime;
            private String OnsiteTime;
            private String AllTime;
            private String ServiceDate;
            private String CreateTime;
            private String Why;
            private String Suggestion;
            private String ChargeName;
            private String ChargePhone;
            /**
             * The approval opinion, time and int value are set separately. A record can carry an
             * opinion with Apprpval still 0, so callers should not infer one from the other.
             */
            private String ApprpvalOpinion;
            private String ApprpvalTime;
            private int Apprpval;
            private String Unit;
            private String ServeUnit;
            private String SerialNumber;
            /**
             * Object-typed, so it needs an instanceof check before use. It is null until
             * setJobCard runs.
             */
            private Object JobCard;
            /**
             * patrol_work_id, people_number and work_source are snake_case ints that default to 0.
             * Their accessor-derived property names keep the underscores.
             */
            private int patrol_work_id;
            private int people_number;
            private int work_source;
            /**
             * BeforeImgUrl, AfterImgUrl, OrderPart and ReplacePart are List<?>: elements read as
             * Object, and only null can be added through these references. Each is null until set.
             */
            private List<?> BeforeImgUrl;
            private List<?> AfterImgUrl;
            private List<?> OrderPart;
            /**
             * The one list in DataBean with a concrete element type, so entries can be read
             * without casting. It can still be null or empty.
             */
            private List<RepairUsersBean> RepairUsers;
            private List<?> ReplacePart;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getSolution() {
                return Solution;
            }

            public void setSolution(int Solution) {
                this.Solution = Solution;
            }

            public int getSolutionResult() {
                return SolutionResult;
            }

            public void setSolutionResult(int SolutionResult) {
                this.SolutionResult = SolutionResult;
            }

            public int getSameNum() {
                return SameNum;
            }

            public void setSameNum(int SameNum) {
                this.SameNum = SameNum;
            }

            public int getTable12() {
                return Table12;
            }

            public void setTable12(int Table12) {
                this.Table12 = Table12;
            }

            public int getBelongID() {
                return BelongID;
            }

            public void setBelongID(int BelongID) {
                this.BelongID = BelongID;
            }

            public int getRiverID() {
                return RiverID;
            }

            public void setRiverID(int RiverID) {
                this.RiverID = RiverID;
            }

            public int getDeviceID() {
                return DeviceID;
            }

            public void setDeviceID(int DeviceID) {
                this.DeviceID = DeviceID;
            }

            public String getUUID() {
                return UUID;
            }

            public void setUUID(String UUID) {
                this.UUID = UUID;
            }

            public int getReason123() {
                return Reason123;
            }

            public void setReason123(int Reason123) {
                this.Reason123 = Reason123;
            }

            /**
             * Returns false both when the flag was never set and when it was explicitly set false.
             */
            public boolean isReadYes() {
                return ReadYes;
            }

            public void setReadYes(boolean ReadYes) {
                this.ReadYes = ReadYes;
            }

            public String getJourneyTime() {
                return JourneyTime;
            }

            public void setJourneyTime(String JourneyTime) {
                this.JourneyTime = JourneyTime;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getServiceReson() {
                return ServiceReson;
            }

            public void setServiceReson(String ServiceReson) {
                this.ServiceReson = ServiceReson;
            }

            public String getMotorDate() {
                return MotorDate;
            }

            public void setMotorDate(String MotorDate) {
                this.MotorDate = MotorDate;
            }

            public String getMakeDate() {
                return MakeDate;
            }

            public void setMakeDate(String MakeDate) {
                this.MakeDate = MakeDate;
            }

            public String getErrorDate() {
                return ErrorDate;
            }

            public void setErrorDate(String ErrorDate) {
                this.ErrorDate = ErrorDate;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public int getSteps() {
                return Steps;
            }

            public void setSteps(int Steps) {
                this.Steps = Steps;
            }

            public int getGroup() {
                return group;
            }

            public void setGroup(int group) {
                this.group = group;
            }

            public double getTravelPrice() {
                return TravelPrice;
            }

            public void setTravelPrice(double TravelPrice) {
                this.TravelPrice = TravelPrice;
            }

            public double getLaborFeePrice() {
                return LaborFeePrice;
            }

            public void setLaborFeePrice(double LaborFeePrice) {
                this.LaborFeePrice = LaborFeePrice;
            }

            public double getOutSourcingPrice() {
                return OutSourcingPrice;
            }

            public void setOutSourcingPrice(double OutSourcingPrice) {
                this.OutSourcingPrice = OutSourcingPrice;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public String getDeviceName() {
                return DeviceName;
            }

            public void setDeviceName(String DeviceName) {
                this.DeviceName = DeviceName;
            }

            public String getRiverName() {
                return RiverName;
            }

            public void setRiverName(String RiverName) {
                this.RiverName = RiverName;
            }

            public String getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(String ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public String getMotorAddress() {
                return MotorAddress;
            }

            public void setMotorAddress(String MotorAddress) {
                this.MotorAddress = MotorAddress;
            }

            public String getMotorRev() {
                return MotorRev;
            }

            public void setMotorRev(String MotorRev) {
                this.MotorRev = MotorRev;
            }

            public String getMotorVA() {
                return MotorVA;
            }

            public void setMotorVA(String MotorVA) {
                this.MotorVA = MotorVA;
            }

            public String getMotorID() {
                return MotorID;
            }

            public void setMotorID(String MotorID) {
                this.MotorID = MotorID;
            }

            public String getFrequency() {
                return Frequency;
            }

            public void setFrequency(String Frequency) {
                this.Frequency = Frequency;
            }

            public String getVoltage() {
                return Voltage;
            }

            public void setVoltage(String Voltage) {
                this.Voltage = Voltage;
            }

            public String getInStress() {
                return InStress;
            }

            public void setInStress(String InStress) {
                this.InStress = InStress;
            }

            public String getOutStress() {
                return OutStress;
            }

            public void setOutStress(String OutStress) {
                this.OutStress = OutStress;
            }

            public String getBearing() {
                return Bearing;
            }

            public void setBearing(String Bearing) {
                this.Bearing = Bearing;
            }

            public String getMediaTemperature() {
                return MediaTemperature;
            }

            public void setMediaTemperature(String MediaTemperature) {
                this.MediaTemperature = MediaTemperature;
            }

            public String getTemperature() {
                return Temperature;
            }

            public void setTemperature(String Temperature) {
                this.Temperature = Temperature;
            }

            public String getRunCurrent() {
                return RunCurrent;
            }

            public void setRunCurrent(String RunCurrent) {
                this.RunCurrent = RunCurrent;
            }

            public String getMotor() {
                return Motor;
            }

            public void setMotor(String Motor) {
                this.Motor = Motor;
            }

            public String getUseSystem() {
                return UseSystem;
            }

            public void setUseSystem(String UseSystem) {
                this.UseSystem = UseSystem;
            }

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

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getDistrict() {
                return District;
            }

            public void setDistrict(String District) {
                this.District = District;
            }

            public String getOtherReasons() {
                return OtherReasons;
            }

            public void setOtherReasons(String OtherReasons) {
                this.OtherReasons = OtherReasons;
            }

            public String getPower() {
                return Power;
            }

            public void setPower(String Power) {
                this.Power = Power;
            }

            public String getOther() {
                return Other;
            }

            public void setOther(String Other) {
                this.Other = Other;
            }

            public String getIDDevice() {
                return IDDevice;
            }

            public void setIDDevice(String IDDevice) {
                this.IDDevice = IDDevice;
            }

            public String getDetails() {
                return Details;
            }

            public void setDetails(String Details) {
                this.Details = Details;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getReceiveTime() {
                return ReceiveTime;
            }

            public void setReceiveTime(String ReceiveTime) {
                this.ReceiveTime = ReceiveTime;
            }

            public String getOnsiteTime() {
                return OnsiteTime;
            }

            public void setOnsiteTime(String OnsiteTime) {
                this.OnsiteTime = OnsiteTime;
            }

            public String getAllTime() {
                return AllTime;
            }

            public void setAllTime(String AllTime) {
                this.AllTime = AllTime;
            }

            public String getServiceDate() {
                return ServiceDate;
            }

            public void setServiceDate(String ServiceDate) {
                this.ServiceDate = ServiceDate;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getWhy() {
                return Why;
            }

            public void setWhy(String Why) {
                this.Why = Why;
            }

            public String getSuggestion() {
                return Suggestion;
            }

            public void setSuggestion(String Suggestion) {
                this.Suggestion = Suggestion;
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

            public String getApprpvalOpinion() {
                return ApprpvalOpinion;
            }

            public void setApprpvalOpinion(String ApprpvalOpinion) {
                this.ApprpvalOpinion = ApprpvalOpinion;
            }

            public String getApprpvalTime() {
                return ApprpvalTime;
            }

            public void setApprpvalTime(String ApprpvalTime) {
                this.ApprpvalTime = ApprpvalTime;
            }

            public int getApprpval() {
                return Apprpval;
            }

            public void setApprpval(int Apprpval) {
                this.Apprpval = Apprpval;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getServeUnit() {
                return ServeUnit;
            }

            public void setServeUnit(String ServeUnit) {
                this.ServeUnit = ServeUnit;
            }

            public String getSerialNumber() {
                return SerialNumber;
            }

            public void setSerialNumber(String SerialNumber) {
                this.SerialNumber = SerialNumber;
            }

            public Object getJobCard() {
                return JobCard;
            }

            public void setJobCard(Object JobCard) {
                this.JobCard = JobCard;
            }

            public int getPatrol_work_id() {
                return patrol_work_id;
            }

            public void setPatrol_work_id(int patrol_work_id) {
                this.patrol_work_id = patrol_work_id;
            }

            public int getPeople_number() {
                return people_number;
            }

            public void setPeople_number(int people_number) {
                this.people_number = people_number;
            }

            public int getWork_source() {
                return work_source;
            }

            public void setWork_source(int work_source) {
                this.work_source = work_source;
            }

            /**
             * Returns the stored list itself. Because the element type is unknown, a caller that
             * expects strings must check each element with instanceof String before using it as
             * text.
             */
            public List<?> getBeforeImgUrl() {
                return BeforeImgUrl;
            }

            public void setBeforeImgUrl(List<?> BeforeImgUrl) {
                this.BeforeImgUrl = BeforeImgUrl;
            }

            public List<?> getAfterImgUrl() {
                return AfterImgUrl;
            }

            public void setAfterImgUrl(List<?> AfterImgUrl) {
                this.AfterImgUrl = AfterImgUrl;
            }

            public List<?> getOrderPart() {
                return OrderPart;
            }

            public void setOrderPart(List<?> OrderPart) {
                this.OrderPart = OrderPart;
            }

            /**
             * Returns the live list, so removing an entry here removes it from the DataBean as
             * well.
             */
            public List<RepairUsersBean> getRepairUsers() {
                return RepairUsers;
            }

            public void setRepairUsers(List<RepairUsersBean> RepairUsers) {
                this.RepairUsers = RepairUsers;
            }

            public List<?> getReplacePart() {
                return ReplacePart;
            }

            public void setReplacePart(List<?> ReplacePart) {
                this.ReplacePart = ReplacePart;
            }

            /**
             * Static nested inside DataBean, so its full name is
             * GaldanoRepairInfo.DataBeanX.DataBean.RepairUsersBean. Each instance pairs one
             * GroupID with a list of ids, so covering several groups takes several entries.
             * Duplicate GroupIDs across entries are not merged.
             */
            public static class RepairUsersBean {

                private int GroupID;
                /**
                 * Holds boxed Integer values, and null elements are allowed. Reading an element
                 * into an int unboxes it, which throws NullPointerException when the element is
                 * null.
                 */
                private List<Integer> UserID;

                public int getGroupID() {
                    return GroupID;
                }

                public void setGroupID(int GroupID) {
                    this.GroupID = GroupID;
                }

                /**
                 * Returns the live List<Integer>. On this list remove(1) removes the element at
                 * index 1, while remove(Integer.valueOf(1)) removes the first element equal to 1,
                 * so the overload matters.
                 */
                public List<Integer> getUserID() {
                    return UserID;
                }

                public void setUserID(List<Integer> UserID) {
                    this.UserID = UserID;
                }
            }
            /**
             * Declared after the nested class; placement has no effect on the field. It is a
             * separate List<Integer> from RepairUsers, and nothing keeps the ids in the two lists
             * in step.
             */
            private List<Integer> user;

            public List<Integer> getUser() {
                return user;
            }

            /**
             * Stores the given list reference as is, including null or a list containing duplicate
             * or null ids.
             */
            public void setUser(List<Integer> user) {
                this.user = user;
            }
        }
    }
}
