/*
 * Holds one response of work-card data as a tree of plain mutable beans. The top object carries an
 * int ret and a DataBeanX payload. That payload carries a count and four lists: work-card records
 * (DataBean), groups with their permissions, users, and rows of status flags. No method computes
 * or checks anything: each getter returns its field exactly as stored and each setter overwrites
 * it, so the tree is filled from outside and read back field by field. Unset fields keep Java
 * defaults (0 for int, false for boolean, null for strings, lists and the Object-typed JobCard),
 * so readers must null-check each level and list before walking it.
 */
package cn.galdano.water.deviceMaintain.entity;

import java.util.List;

/**
 * Only ret and data sit at the top. Reaching a single work card means going through getData(),
 * then DataBeanX.getData(), then an index, and any step can yield null when that level was never
 * set.
 */
public class WorkCardNewInfo {

    /**
     * Stays null until setData is called. getData returns the same DataBeanX instance that was
     * stored, so edits made through the returned object show up here as well.
     */
    private DataBeanX data;
    /**
     * A plain int that defaults to 0. Nothing in this class reads it or gives any value a meaning,
     * so interpreting it is left to the caller.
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
     * A payload wrapper in which count sits beside four lists that are independent of one another.
     * No method here relates count to the size of any list: count may be 5 while data holds 2
     * entries, and both are returned exactly as set.
     */
    public static class DataBeanX {

        /**
         * Never derived from data.size(). If a caller adds or removes entries through the list
         * returned by getData, count keeps its old value.
         */
        private int count;
        /**
         * Shares the name data with the outer field, so access reads getData().getData(). The
         * outer call yields this DataBeanX and the inner one yields the list of DataBean records.
         */
        private List<DataBean> data;
        /**
         * dataGroup, datausers and status_list each store the exact list reference passed to their
         * setter, and no copy is made. A list changed after setDataGroup, setDatausers or
         * setStatus_list therefore changes what the matching getter later returns.
         */
        private List<DataGroupBean> dataGroup;
        private List<DatausersBean> datausers;
        private List<StatusListBean> status_list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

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

        public List<StatusListBean> getStatus_list() {
            return status_list;
        }

        public void setStatus_list(List<StatusListBean> status_list) {
            this.status_list = status_list;
        }

        /**
         * Nothing limits these six ints to 0 or 1: setStatus3(7) stores 7 and getStatus3 returns
         * 7. A row with no setter calls reads as six zeros, which cannot be told apart from a row
         * explicitly set to all 0.
         */
        public static class StatusListBean {
            /**
             * status1 : 0
             * status2 : 0
             * status3 : 0
             * status4 : 0
             * status5 : 0
             * status6 : 1
             */

            private int status1;
            private int status2;
            private int status3;
            private int status4;
            private int status5;
            private int status6;

            public int getStatus1() {
                return status1;
            }

            public void setStatus1(int status1) {
                this.status1 = status1;
            }

            public int getStatus2() {
                return status2;
            }

            public void setStatus2(int status2) {
                this.status2 = status2;
            }

            public int getStatus3() {
                return status3;
            }

            public void setStatus3(int status3) {
                this.status3 = status3;
            }

            public int getStatus4() {
                return status4;
            }

            public void setStatus4(int status4) {
                this.status4 = status4;
            }

            public int getStatus5() {
                return status5;
            }

            public void setStatus5(int status5) {
                this.status5 = status5;
            }

            public int getStatus6() {
                return status6;
            }

            public void setStatus6(int status6) {
                this.status6 = status6;
            }
        }

        /**
         * A user record with an int id and six strings. An unset id reads 0, which a caller cannot
         * tell apart from an explicit id of 0.
         */
        public static class DatausersBean {

            /**
             * create_time and update_time are kept as raw text with no parsing or ordering check,
             * so update_time may hold any string, including one that sorts before create_time.
             */
            private String create_time;
            private String email;
            private int id;
            private String name;
            private String phone;
            private String update_time;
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

        /**
         * A group record. Its users list holds bare Integer values, not DatausersBean objects, and
         * no method here resolves those values against datausers or anything else.
         */
        public static class DataGroupBean {
            /**
             * company : 56
             * context : d
             * create_time : 2022-07-07T14:32:14
             * id : 2
             * name : Java
             * permissions : [{"code":"add","id":2,"name":"新增组","parent":1},{"code":"search_code_permission","id":3,"name":"二维码权限信息","parent":1}]
             * update_time : 2022-07-07T14:32:14
             * users : [2,5]
             */

            private int company;
            private String context;
            private String create_time;
            private int id;
            private String name;
            /**
             * permissions nests full PermissionsBean objects while users keeps only integers, so
             * the two lists are read differently: one field by field, the other as numbers. Either
             * list is null when never set.
             */
            private List<PermissionsBean> permissions;
            private String update_time;
            /**
             * The elements are boxed Integers, so an entry can itself be null, and unboxing such
             * an entry into an int throws NullPointerException.
             */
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

            public List<Integer> getUsers() {
                return users;
            }

            public void setUsers(List<Integer> users) {
                this.users = users;
            }

            /**
             * parent is a plain int, not a reference to another PermissionsBean. The list stays
             * flat and no tree is built from it. In the sample, two permissions with ids 2 and 3
             * both carry parent 1.
             */
            public static class PermissionsBean {
                /**
                 * code : add
                 * id : 2
                 * name : 新增组
                 * parent : 1
                 */

                private String code;
                /**
                 * id and parent both default to 0, so a permission whose parent reads 0 may simply
                 * never have had setParent called.
                 */
                private int id;
                private String name;
                private int parent;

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

                public int getParent() {
                    return parent;
                }

                public void setParent(int parent) {
                    this.parent = parent;
                }
            }
        }

        /**
         * One work-card record whose every field has a matching getter and setter pair, none of
         * which validates or converts anything. Times, dates and measurements are mostly String,
         * while ids, prices and fields such as Status, Type and Solution are int, so each value
         * comes back in the form it was set.
         */
        public static class DataBean {

            /**
             * collect and work_source start in lowercase while most other fields here are
             * capitalized. Their accessors follow the field spelling as getCollect and
             * getWork_source.
             */
            private int collect;
            private String Address;
            private String AllTime;
            private int Apprpval;
            private String ApprpvalOpinion;
            private String ApprpvalTime;
            private String Bearing;
            /**
             * BelongID and DeviceID are ints that default to 0 when unset. No method here checks
             * them against any other record.
             */
            private int BelongID;
            private String ChargeName;
            private String ChargePhone;
            private String CreateTime;
            private String Details;
            /**
             * DeviceID is an int while IDDevice is a String. They are separate fields, and nothing
             * here keeps them in step.
             */
            private int DeviceID;
            private String DeviceName;
            private String District;
            private String EndTime;
            /**
             * Dates such as ErrorDate, MakeDate, MotorDate, ServiceDate and StartDate are Strings,
             * so comparing them in time order requires the caller to parse them first.
             */
            private String ErrorDate;
            private String Frequency;
            private int ID;
            private String IDDevice;
            private String InStress;
            /**
             * Typed Object, so any value can be stored. A reader must check its runtime type
             * before casting, and an unset JobCard is null.
             */
            private Object JobCard;
            private String JourneyTime;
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
            /**
             * Measurements such as Power, Voltage, RunCurrent, Temperature, MediaTemperature,
             * InStress and OutStress are kept as String, not numbers. Arithmetic on them needs
             * parsing first, and a text that does not parse is stored without complaint.
             */
            private String Power;
            private String ProducingArea;
            /**
             * Its accessor follows the is-prefix form for boolean properties, so the reader is
             * isReadYes rather than getReadYes, and an unset value reads false.
             */
            private boolean ReadYes;
            private int Reason123;
            private String RunCurrent;
            private int SameNum;
            private String SerialNumber;
            private String ServeUnit;
            private String ServiceDate;
            private String ServiceReson;
            private int Solution;
            private int SolutionResult;
            private String StartDate;
            /**
             * Status, Steps, Type, Solution, SolutionResult, Reason123 and Table12 are plain ints
             * with no range checked here, so any int, negative ones included, is kept as set.
             */
            private int Status;
            private int Steps;
            private String Suggestion;
            private int Table12;
            private String Temperature;
            /**
             * Stored as given. No code here adds LaborFeePrice, TravelPrice and OutSourcingPrice
             * into it, so whoever sets the prices must keep the total consistent. All four prices
             * are int and hold whole numbers only.
             */
            private int TotalPrice;
            private int TravelPrice;
            private int Type;
            /**
             * OrderPartBean and ReplacePartBean each carry their own RepairUUID string, and no
             * method checks those values against this one.
             */
            private String UUID;
            private String Unit;
            private String UseSystem;
            private String Voltage;
            private String Why;
            /**
             * A separate int count. It is not computed from how many user ids RepairUsers holds,
             * and the two can disagree.
             */
            private int people_number;
            private int work_source;
            /**
             * These are the three nested lists of a record. Each setter stores the list reference
             * passed in and each getter returns that same reference, so each list stays null until
             * it is set.
             */
            private List<OrderPartBean> OrderPart;
            private List<RepairUsersBean> RepairUsers;
            private List<ReplacePartBean> ReplacePart;

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public int getWork_source() {
                return work_source;
            }

            public void setWork_source(int work_source) {
                this.work_source = work_source;
            }

            public String getAddress() {
                return Address;
            }

            /**
             * The field is Address and the parameter is address, so the bare assignment reaches
             * the field. The other capitalized-field setters rely on the same case difference,
             * while setID, setIDDevice and setUUID use this. because their parameters share the
             * field's exact name. If such a parameter were renamed to match its field exactly, the
             * bare assignment would write the parameter to itself and leave the field unchanged.
             */
            public void setAddress(String address) {
                Address = address;
            }

            public String getAllTime() {
                return AllTime;
            }

            public void setAllTime(String allTime) {
                AllTime = allTime;
            }

            public int getApprpval() {
                return Apprpval;
            }

            public void setApprpval(int apprpval) {
                Apprpval = apprpval;
            }

            public String getApprpvalOpinion() {
                return ApprpvalOpinion;
            }

            public void setApprpvalOpinion(String apprpvalOpinion) {
                ApprpvalOpinion = apprpvalOpinion;
            }

            public String getApprpvalTime() {
                return ApprpvalTime;
            }

            public void setApprpvalTime(String apprpvalTime) {
                ApprpvalTime = apprpvalTime;
            }

            public String getBearing() {
                return Bearing;
            }

            public void setBearing(String bearing) {
                Bearing = bearing;
            }

            public int getBelongID() {
                return BelongID;
            }

            public void setBelongID(int belongID) {
                BelongID = belongID;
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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getDetails() {
                return Details;
            }

            public void setDetails(String details) {
                Details = details;
            }

            public int getDeviceID() {
                return DeviceID;
            }

            public void setDeviceID(int deviceID) {
                DeviceID = deviceID;
            }

            public String getDeviceName() {
                return DeviceName;
            }

            public void setDeviceName(String deviceName) {
                DeviceName = deviceName;
            }

            public String getDistrict() {
                return District;
            }

            public void setDistrict(String district) {
                District = district;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public String getErrorDate() {
                return ErrorDate;
            }

            public void setErrorDate(String errorDate) {
                ErrorDate = errorDate;
            }

            public String getFrequency() {
                return Frequency;
            }

            public void setFrequency(String frequency) {
                Frequency = frequency;
            }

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

            public void setInStress(String inStress) {
                InStress = inStress;
            }

            public Object getJobCard() {
                return JobCard;
            }

            public void setJobCard(Object jobCard) {
                JobCard = jobCard;
            }

            public String getJourneyTime() {
                return JourneyTime;
            }

            public void setJourneyTime(String journeyTime) {
                JourneyTime = journeyTime;
            }

            public int getLaborFeePrice() {
                return LaborFeePrice;
            }

            public void setLaborFeePrice(int laborFeePrice) {
                LaborFeePrice = laborFeePrice;
            }

            public String getMakeDate() {
                return MakeDate;
            }

            public void setMakeDate(String makeDate) {
                MakeDate = makeDate;
            }

            public String getMediaTemperature() {
                return MediaTemperature;
            }

            public void setMediaTemperature(String mediaTemperature) {
                MediaTemperature = mediaTemperature;
            }

            public String getMotor() {
                return Motor;
            }

            public void setMotor(String motor) {
                Motor = motor;
            }

            public String getMotorAddress() {
                return MotorAddress;
            }

            public void setMotorAddress(String motorAddress) {
                MotorAddress = motorAddress;
            }

            public String getMotorDate() {
                return MotorDate;
            }

            public void setMotorDate(String motorDate) {
                MotorDate = motorDate;
            }

            public String getMotorID() {
                return MotorID;
            }

            public void setMotorID(String motorID) {
                MotorID = motorID;
            }

            public String getMotorRev() {
                return MotorRev;
            }

            public void setMotorRev(String motorRev) {
                MotorRev = motorRev;
            }

            public String getMotorVA() {
                return MotorVA;
            }

            public void setMotorVA(String motorVA) {
                MotorVA = motorVA;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getOnsiteTime() {
                return OnsiteTime;
            }

            public void setOnsiteTime(String onsiteTime) {
                OnsiteTime = onsiteTime;
            }

            public String getOther() {
                return Other;
            }

            public void setOther(String other) {
                Other = other;
            }

            public String getOtherReasons() {
                return OtherReasons;
            }

            public void setOtherReasons(String otherReasons) {
                OtherReasons = otherReasons;
            }

            public int getOutSourcingPrice() {
                return OutSourcingPrice;
            }

            public void setOutSourcingPrice(int outSourcingPrice) {
                OutSourcingPrice = outSourcingPrice;
            }

            public String getOutStress() {
                return OutStress;
            }

            public void setOutStress(String outStress) {
                OutStress = outStress;
            }

            public String getPower() {
                return Power;
            }

            public void setPower(String power) {
                Power = power;
            }

            public String getProducingArea() {
                return ProducingArea;
            }

            public void setProducingArea(String producingArea) {
                ProducingArea = producingArea;
            }

            public boolean isReadYes() {
                return ReadYes;
            }

            public void setReadYes(boolean readYes) {
                ReadYes = readYes;
            }

            public int getReason123() {
                return Reason123;
            }

            public void setReason123(int reason123) {
                Reason123 = reason123;
            }

            public String getRunCurrent() {
                return RunCurrent;
            }

            public void setRunCurrent(String runCurrent) {
                RunCurrent = runCurrent;
            }

            public int getSameNum() {
                return SameNum;
            }

            public void setSameNum(int sameNum) {
                SameNum = sameNum;
            }

            public String getSerialNumber() {
                return SerialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                SerialNumber = serialNumber;
            }

            public String getServeUnit() {
                return ServeUnit;
            }

            public void setServeUnit(String serveUnit) {
                ServeUnit = serveUnit;
            }

            public String getServiceDate() {
                return ServiceDate;
            }

            public void setServiceDate(String serviceDate) {
                ServiceDate = serviceDate;
            }

            public String getServiceReson() {
                return ServiceReson;
            }

            public void setServiceReson(String serviceReson) {
                ServiceReson = serviceReson;
            }

            public int getSolution() {
                return Solution;
            }

            public void setSolution(int solution) {
                Solution = solution;
            }

            public int getSolutionResult() {
                return SolutionResult;
            }

            public void setSolutionResult(int solutionResult) {
                SolutionResult = solutionResult;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public int getSteps() {
                return Steps;
            }

            public void setSteps(int steps) {
                Steps = steps;
            }

            public String getSuggestion() {
                return Suggestion;
            }

            public void setSuggestion(String suggestion) {
                Suggestion = suggestion;
            }

            public int getTable12() {
                return Table12;
            }

            public void setTable12(int table12) {
                Table12 = table12;
            }

            public String getTemperature() {
                return Temperature;
            }

            public void setTemperature(String temperature) {
                Temperature = temperature;
            }

            public int getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(int totalPrice) {
                TotalPrice = totalPrice;
            }

            public int getTravelPrice() {
                return TravelPrice;
            }

            public void setTravelPrice(int travelPrice) {
                TravelPrice = travelPrice;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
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

            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getUseSystem() {
                return UseSystem;
            }

            public void setUseSystem(String useSystem) {
                UseSystem = useSystem;
            }

            public String getVoltage() {
                return Voltage;
            }

            public void setVoltage(String voltage) {
                Voltage = voltage;
            }

            public String getWhy() {
                return Why;
            }

            public void setWhy(String why) {
                Why = why;
            }

            public int getPeople_number() {
                return people_number;
            }

            public void setPeople_number(int people_number) {
                this.people_number = people_number;
            }

            public List<OrderPartBean> getOrderPart() {
                return OrderPart;
            }

            public void setOrderPart(List<OrderPartBean> OrderPart) {
                this.OrderPart = OrderPart;
            }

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
             * A part line whose Num is an int with no check for zero or negatives, and whose
             * OrderTime is unparsed text. ID and Num read 0 when unset.
             */
            public static class OrderPartBean {

                /**
                 * A free string; nothing ties it to a DatausersBean name or id.
                 */
                private String CheckPerson;
                private int ID;
                private int Num;
                private String OrderParts;
                private String OrderTime;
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
             * Pairs one group id with a list of user ids. In the samples, GroupID 2 and UserID
             * [2,5] equal the DataGroupBean sample's id 2 and users [2,5], yet no code here looks
             * either up or checks that they agree.
             */
            public static class RepairUsersBean {
                /**
                 * GroupID : 2
                 * UserID : [2,5]
                 */

                private int GroupID;
                /**
                 * Holds a list despite the singular name. As with the other Integer lists, entries
                 * may be null, and the list itself is null until set.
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
             * Shares CheckPerson, ID, Num and RepairUUID with OrderPartBean but is a separate
             * class with no common parent, so code that handles both must treat each on its own.
             * It has MaterialName and UsedTime where OrderPartBean has OrderParts and OrderTime.
             */
            public static class ReplacePartBean {

                private String CheckPerson;
                private int ID;
                private String MaterialName;
                private int Num;
                private String RepairUUID;
                /**
                 * Unparsed text, like every other field in this file whose name contains Time.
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
    }
}
