/*
 * Holds a nested data tree with no behaviour of its own: an int ret and a DataBeanX that groups
 * four lists, an untyped dataDevice list plus DataBean, DataGroupBean and DatausersBean records.
 * Each DataBean carries scalar fields and its own lists of image strings, OrderPartBean,
 * RepairUsersBean and ReplacePartBean entries, and each DataGroupBean nests PermissionsBean
 * entries. Every accessor reads or replaces one field directly, with no validation, defaulting,
 * copying or derived values, so whatever fills the tree decides its contents and its nulls. No
 * call order is required; unset references stay null and unset ints stay 0.
 */
package cn.galdano.water.deviceMaintain.entity;

import java.util.List;

/**
 * Root of the tree; it only stores ret and data, so any check on ret before reading data is up to
 * the caller.
 */
public class BaseFragmentWorkcardInfo {

    /**
     * Null until setData is called, so on a fresh instance getData().getData() throws
     * NullPointerException; callers must check this before walking into the nested lists.
     */
    private DataBeanX data;
    /**
     * Primitive int, so an instance whose setRet was never called reports 0, which looks the same
     * as an explicit 0.
     */
    private int ret;

    /**
     * Returns the stored reference itself; changes made through it are seen by every other holder
     * of this object.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Replaces the whole DataBeanX; passing null clears it, and the previous container is no
     * longer reachable from this root.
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
     * Container for the four lists; each list field is independent and may be null even when
     * another one is filled.
     */
    public static class DataBeanX {
        /**
         * Declared as List<?>, so elements can only be read as Object and nothing but null can be
         * added through this type; callers must cast or test with instanceof on each element.
         */
        private List<?> dataDevice;
        /**
         * Shares the name data with the outer field, so root.getData().getData() is the path from
         * the root to the DataBean list.
         */
        private List<DataBean> data;
        private List<DataGroupBean> dataGroup;
        /**
         * The lower-case u in datausers is part of both the field and its accessor names,
         * getDatausers and setDatausers.
         */
        private List<DatausersBean> datausers;

        public List<?> getDataDevice() {
            return dataDevice;
        }

        /**
         * Stores the list passed in without copying it; later changes the caller makes to that
         * list show up here.
         */
        public void setDataDevice(List<?> dataDevice) {
            this.dataDevice = dataDevice;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Replaces the DataBean list by reference; passing null leaves the container with no list
         * at all, so a caller's loop over getData() throws unless it checks first.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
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

        /**
         * One record in the data list: its time and date values are Strings, counts, ids and
         * prices are ints, and five fields hold further lists.
         */
        public static class DataBean {

            private String Address;
            private String AllTime;
            /**
             * Apprpval is an int that defaults to 0; getApprpval and setApprpval use the same
             * name, so renaming the field means renaming both accessors.
             */
            private int Apprpval;
            private String ApprpvalOpinion;
            private String ApprpvalTime;
            private String Bearing;
            private int BelongID;
            private String ChargeName;
            private String ChargePhone;
            /**
             * CreateTime, like the other Time and Date fields here, is plain text: nothing parses
             * or checks its format, and compareTo on two values orders them by characters, which
             * only follows time order for a fixed-width format.
             */
            private String CreateTime;
            private String Details;
            private int DeviceID;
            private String DeviceName;
            private String District;
            private String EndTime;
            private String ErrorDate;
            private String Frequency;
            /**
             * ID is an int key while UUID further down is a String; both are stored independently
             * and nothing here keeps them consistent.
             */
            private int ID;
            private String IDDevice;
            private String InStress;
            /**
             * JobCard is typed Object, so any value can be stored and getJobCard hands it back
             * untyped; callers must check its runtime type before casting.
             */
            private Object JobCard;
            private String JourneyTime;
            /**
             * Price fields are ints, so they hold whole numbers only; a fractional amount cannot
             * be represented without changing the type.
             */
            private int LaborFeePrice;
            private String MakeDate;
            private String MediaTemperature;
            private String Motor;
            private String MotorAddress;
            private String MotorDate;
            private String MotorID;
            private String MotorRev;
            private String MotorVA;
            private String Name;
            private String OnsiteTime;
            private String Other;
            private String OtherReasons;
            private int OutSourcingPrice;
            private String OutStress;
            private String Power;
            private String ProducingArea;
            /**
             * Reason123 and Table12 are plain ints like Solution and SolutionResult; any meaning
             * of their values is decided outside this class.
             */
            private int Reason123;
            private String RunCurrent;
            /**
             * SameNum, like every int here, reads as 0 when it was never set.
             */
            private int SameNum;
            private String SerialNumber;
            private String ServeUnit;
            private String ServiceDate;
            private String ServiceReson;
            private int Solution;
            private int SolutionResult;
            private String StartDate;
            /**
             * Status and Steps are independent ints; no setter checks one against the other or
             * limits their range, so negative or out-of-range values are stored as given.
             */
            private int Status;
            private int Steps;
            private String Suggestion;
            private int Table12;
            private String Temperature;
            /**
             * TotalPrice is stored as given: nothing here adds LaborFeePrice, TravelPrice and
             * OutSourcingPrice into it, so values of 100, 20 and 0 can sit beside a TotalPrice of
             * 0 until something sets it.
             */
            private int TotalPrice;
            private int TravelPrice;
            private int Type;
            private String UUID;
            private String Unit;
            private String UseSystem;
            private String Voltage;
            private String Why;
            /**
             * people_number is the only snake_case field in this bean; its accessors follow it as
             * getPeople_number and setPeople_number.
             */
            private int people_number;
            /**
             * AfterImgUrl and BeforeImgUrl are separate String lists; their sizes need not match
             * and either may be null or empty.
             */
            private List<String> AfterImgUrl;
            private List<String> BeforeImgUrl;
            /**
             * OrderPart, RepairUsers and ReplacePart are nested lists; an absent list stays null
             * rather than empty, so loops over them need a null check.
             */
            private List<OrderPartBean> OrderPart;
            private List<RepairUsersBean> RepairUsers;
            private List<ReplacePartBean> ReplacePart;

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getAllTime() {
                return AllTime;
            }

            public void setAllTime(String AllTime) {
                this.AllTime = AllTime;
            }

            public int getApprpval() {
                return Apprpval;
            }

            public void setApprpval(int Apprpval) {
                this.Apprpval = Apprpval;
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

            public String getBearing() {
                return Bearing;
            }

            public void setBearing(String Bearing) {
                this.Bearing = Bearing;
            }

            public int getBelongID() {
                return BelongID;
            }

            public void setBelongID(int BelongID) {
                this.BelongID = BelongID;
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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDetails() {
                return Details;
            }

            public void setDetails(String Details) {
                this.Details = Details;
            }

            public int getDeviceID() {
                return DeviceID;
            }

            public void setDeviceID(int DeviceID) {
                this.DeviceID = DeviceID;
            }

            public String getDeviceName() {
                return DeviceName;
            }

            public void setDeviceName(String DeviceName) {
                this.DeviceName = DeviceName;
            }

            public String getDistrict() {
                return District;
            }

            public void setDistrict(String District) {
                this.District = District;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getErrorDate() {
                return ErrorDate;
            }

            public void setErrorDate(String ErrorDate) {
                this.ErrorDate = ErrorDate;
            }

            public String getFrequency() {
                return Frequency;
            }

            public void setFrequency(String Frequency) {
                this.Frequency = Frequency;
            }

            /**
             * Returns the int key; 0 comes back both for a record with ID 0 and for one whose ID
             * was never set.
             */
            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getIDDevice() {
                return IDDevice;
            }

            public void setIDDevice(String IDDevice) {
                this.IDDevice = IDDevice;
            }

            public String getInStress() {
                return InStress;
            }

            public void setInStress(String InStress) {
                this.InStress = InStress;
            }

            public Object getJobCard() {
                return JobCard;
            }

            public void setJobCard(Object JobCard) {
                this.JobCard = JobCard;
            }

            public String getJourneyTime() {
                return JourneyTime;
            }

            public void setJourneyTime(String JourneyTime) {
                this.JourneyTime = JourneyTime;
            }

            public int getLaborFeePrice() {
                return LaborFeePrice;
            }

            public void setLaborFeePrice(int LaborFeePrice) {
                this.LaborFeePrice = LaborFeePrice;
            }

            public String getMakeDate() {
                return MakeDate;
            }

            public void setMakeDate(String MakeDate) {
                this.MakeDate = MakeDate;
            }

            public String getMediaTemperature() {
                return MediaTemperature;
            }

            public void setMediaTemperature(String MediaTemperature) {
                this.MediaTemperature = MediaTemperature;
            }

            public String getMotor() {
                return Motor;
            }

            public void setMotor(String Motor) {
                this.Motor = Motor;
            }

            public String getMotorAddress() {
                return MotorAddress;
            }

            public void setMotorAddress(String MotorAddress) {
                this.MotorAddress = MotorAddress;
            }

            public String getMotorDate() {
                return MotorDate;
            }

            public void setMotorDate(String MotorDate) {
                this.MotorDate = MotorDate;
            }

            public String getMotorID() {
                return MotorID;
            }

            public void setMotorID(String MotorID) {
                this.MotorID = MotorID;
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

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getOnsiteTime() {
                return OnsiteTime;
            }

            public void setOnsiteTime(String OnsiteTime) {
                this.OnsiteTime = OnsiteTime;
            }

            public String getOther() {
                return Other;
            }

            public void setOther(String Other) {
                this.Other = Other;
            }

            public String getOtherReasons() {
                return OtherReasons;
            }

            public void setOtherReasons(String OtherReasons) {
                this.OtherReasons = OtherReasons;
            }

            public int getOutSourcingPrice() {
                return OutSourcingPrice;
            }

            public void setOutSourcingPrice(int OutSourcingPrice) {
                this.OutSourcingPrice = OutSourcingPrice;
            }

            public String getOutStress() {
                return OutStress;
            }

            public void setOutStress(String OutStress) {
                this.OutStress = OutStress;
            }

            public String getPower() {
                return Power;
            }

            public void setPower(String Power) {
                this.Power = Power;
            }

            public String getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(String ProducingArea) {
                this.ProducingArea = ProducingArea;
            }

            public int getReason123() {
                return Reason123;
            }

            public void setReason123(int Reason123) {
                this.Reason123 = Reason123;
            }

            public String getRunCurrent() {
                return RunCurrent;
            }

            public void setRunCurrent(String RunCurrent) {
                this.RunCurrent = RunCurrent;
            }

            public int getSameNum() {
                return SameNum;
            }

            public void setSameNum(int SameNum) {
                this.SameNum = SameNum;
            }

            public String getSerialNumber() {
                return SerialNumber;
            }

            public void setSerialNumber(String SerialNumber) {
                this.SerialNumber = SerialNumber;
            }

            public String getServeUnit() {
                return ServeUnit;
            }

            public void setServeUnit(String ServeUnit) {
                this.ServeUnit = ServeUnit;
            }

            public String getServiceDate() {
                return ServiceDate;
            }

            public void setServiceDate(String ServiceDate) {
                this.ServiceDate = ServiceDate;
            }

            public String getServiceReson() {
                return ServiceReson;
            }

            public void setServiceReson(String ServiceReson) {
                this.ServiceReson = ServiceReson;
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

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getSteps() {
                return Steps;
            }

            public void setSteps(int Steps) {
                this.Steps = Steps;
            }

            public String getSuggestion() {
                return Suggestion;
            }

            public void setSuggestion(String Suggestion) {
                this.Suggestion = Suggestion;
            }

            public int getTable12() {
                return Table12;
            }

            public void setTable12(int Table12) {
                this.Table12 = Table12;
            }

            public String getTemperature() {
                return Temperature;
            }

            public void setTemperature(String Temperature) {
                this.Temperature = Temperature;
            }

            public int getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(int TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public int getTravelPrice() {
                return TravelPrice;
            }

            public void setTravelPrice(int TravelPrice) {
                this.TravelPrice = TravelPrice;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getUUID() {
                return UUID;
            }

            public void setUUID(String UUID) {
                this.UUID = UUID;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getUseSystem() {
                return UseSystem;
            }

            public void setUseSystem(String UseSystem) {
                this.UseSystem = UseSystem;
            }

            public String getVoltage() {
                return Voltage;
            }

            public void setVoltage(String Voltage) {
                this.Voltage = Voltage;
            }

            public String getWhy() {
                return Why;
            }

            public void setWhy(String Why) {
                this.Why = Why;
            }

            public int getPeople_number() {
                return people_number;
            }

            public void setPeople_number(int people_number) {
                this.people_number = people_number;
            }

            /**
             * Returns the live list, so adding or removing entries through the result changes this
             * record.
             */
            public List<String> getAfterImgUrl() {
                return AfterImgUrl;
            }

            public void setAfterImgUrl(List<String> AfterImgUrl) {
                this.AfterImgUrl = AfterImgUrl;
            }

            public List<String> getBeforeImgUrl() {
                return BeforeImgUrl;
            }

            public void setBeforeImgUrl(List<String> BeforeImgUrl) {
                this.BeforeImgUrl = BeforeImgUrl;
            }

            /**
             * Returns the OrderPartBean list as stored, or null if it was never set.
             */
            public List<OrderPartBean> getOrderPart() {
                return OrderPart;
            }

            public void setOrderPart(List<OrderPartBean> OrderPart) {
                this.OrderPart = OrderPart;
            }

            /**
             * Entries here have the same GroupID and UserID shape as the standalone RepairUsers
             * class, but the two types are unrelated; moving data between them means copying field
             * by field.
             */
            public List<RepairUsersBean> getRepairUsers() {
                return RepairUsers;
            }

            public void setRepairUsers(List<RepairUsersBean> RepairUsers) {
                this.RepairUsers = RepairUsers;
            }

            public List<ReplacePartBean> getReplacePart() {
                return ReplacePart;
            }

            public void setReplacePart(List<ReplacePartBean> ReplacePart) {
                this.ReplacePart = ReplacePart;
            }

            /**
             * One ordered part inside a record; OrderParts, CheckPerson and Num match OrderInfo by
             * name, but Num here is an int while OrderInfo keeps it as a String, so converting
             * needs Integer.parseInt one way and String.valueOf the other.
             */
            public static class OrderPartBean {

                private String CheckPerson;
                private int ID;
                /**
                 * Num is an int count; zero or negative quantities are accepted as given.
                 */
                private int Num;
                private String OrderParts;
                private String OrderTime;
                /**
                 * RepairUUID is a String, the same type as the enclosing record's UUID; nothing in
                 * this class checks that the two match.
                 */
                private String RepairUUID;

                public String getCheckPerson() {
                    return CheckPerson;
                }

                public void setCheckPerson(String CheckPerson) {
                    this.CheckPerson = CheckPerson;
                }

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getNum() {
                    return Num;
                }

                public void setNum(int Num) {
                    this.Num = Num;
                }

                public String getOrderParts() {
                    return OrderParts;
                }

                public void setOrderParts(String OrderParts) {
                    this.OrderParts = OrderParts;
                }

                public String getOrderTime() {
                    return OrderTime;
                }

                public void setOrderTime(String OrderTime) {
                    this.OrderTime = OrderTime;
                }

                public String getRepairUUID() {
                    return RepairUUID;
                }

                public void setRepairUUID(String RepairUUID) {
                    this.RepairUUID = RepairUUID;
                }
            }

            /**
             * Pairs one GroupID with a list of user ids; neither field is checked when set.
             */
            public static class RepairUsersBean {

                private int GroupID;
                /**
                 * Boxed Integer elements: compare them with equals or after unboxing, because ==
                 * on Integer compares references and only agrees with value equality inside the
                 * cached small-value range.
                 */
                private List<Integer> UserID;

                public int getGroupID() {
                    return GroupID;
                }

                public void setGroupID(int GroupID) {
                    this.GroupID = GroupID;
                }

                public List<Integer> getUserID() {
                    return UserID;
                }

                public void setUserID(List<Integer> UserID) {
                    this.UserID = UserID;
                }
            }

            /**
             * One replaced material entry; it mirrors ReplaceInfo by field name, with the same
             * int-versus-String difference for Num that OrderPartBean has with OrderInfo.
             */
            public static class ReplacePartBean {

                private String CheckPerson;
                private int ID;
                private String MaterialName;
                /**
                 * Num is an int here, so a value taken from a ReplaceInfo must be parsed from its
                 * String, and Integer.parseInt throws NumberFormatException on empty or
                 * non-numeric text.
                 */
                private int Num;
                private String RepairUUID;
                /**
                 * UsedTime is unparsed text, like OrderTime in OrderPartBean.
                 */
                private String UsedTime;

                public String getCheckPerson() {
                    return CheckPerson;
                }

                public void setCheckPerson(String CheckPerson) {
                    this.CheckPerson = CheckPerson;
                }

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getMaterialName() {
                    return MaterialName;
                }

                public void setMaterialName(String MaterialName) {
                    this.MaterialName = MaterialName;
                }

                public int getNum() {
                    return Num;
                }

                public void setNum(int Num) {
                    this.Num = Num;
                }

                public String getRepairUUID() {
                    return RepairUUID;
                }

                public void setRepairUUID(String RepairUUID) {
                    this.RepairUUID = RepairUUID;
                }

                public String getUsedTime() {
                    return UsedTime;
                }

                public void setUsedTime(String UsedTime) {
                    this.UsedTime = UsedTime;
                }
            }
        }

        /**
         * A group record with snake_case timestamps and lower-case names, unlike the capitalised
         * fields of DataBean; accessor names follow each field's spelling, such as getCreate_time.
         */
        public static class DataGroupBean {

            /**
             * company is an int, so an unset value reads as 0.
             */
            private int company;
            private String context;
            private String create_time;
            private int id;
            private String name;
            private String update_time;
            /**
             * permissions nests PermissionsBean entries and users holds Integer ids; both lists
             * are stored and returned by reference.
             */
            private List<PermissionsBean> permissions;
            private List<Integer> users;

            public int getCompany() {
                return company;
            }

            public void setCompany(int company) {
                this.company = company;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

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

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public List<PermissionsBean> getPermissions() {
                return permissions;
            }

            public void setPermissions(List<PermissionsBean> permissions) {
                this.permissions = permissions;
            }

            /**
             * Returns the Integer list itself; its elements need the same equals-based comparison
             * as RepairUsersBean.UserID.
             */
            public List<Integer> getUsers() {
                return users;
            }

            public void setUsers(List<Integer> users) {
                this.users = users;
            }

            /**
             * One permission with a String code, an int id and a name; nothing enforces unique ids
             * or codes across the list.
             */
            public static class PermissionsBean {

                private String code;
                private int id;
                private String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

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
        }

        /**
         * A user record in which id is the only int; every other field is a String stored without
         * format checks.
         */
        public static class DatausersBean {

            /**
             * create_time and update_time are separate Strings; setting any other field leaves
             * update_time unchanged.
             */
            private String create_time;
            private String email;
            private int id;
            private String name;
            private String phone;
            private String update_time;
            /**
             * username and name are separate fields; setting one leaves the other as it was.
             */
            private String username;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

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

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
