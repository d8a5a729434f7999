/*
 * Holds a nested, mutable data tree with no logic of its own. A WorkInfo wraps one DataBeanX plus
 * an int ret, and DataBeanX carries four paging counters and four lists of nested record types,
 * some of which nest further lists. Each nested class is a public static class with only private
 * fields, an implicit public no-argument constructor and plain get/set pairs, so code or
 * bean-introspecting tools can build the tree by instantiating each level and calling setters in
 * any order. Getters hand back the stored references, so lists read from the tree are shared with
 * it. Nothing validates, derives or converts a value: unset object fields stay null, and unset
 * numbers stay 0 or false.
 */
package cn.galdano.water.deviceMaintain.entity;

import java.util.List;

/**
 * Root of the tree. Callers read the payload through getData(), which returns null until setData
 * is called, so code walking down to the record lists must check each level for null first.
 */
public class WorkInfo {

    /**
     * The single payload object. Replacing it through setData detaches the whole previous subtree
     * from this root.
     */
    private DataBeanX data;
    /**
     * A plain int that this class never interprets. It is 0 until setRet is called, so here a
     * stored 0 cannot be told apart from a value that was never set.
     */
    private int ret;

    /**
     * Returns the same DataBeanX instance on every call. Changes made to that instance are visible
     * through this WorkInfo without calling setData again.
     */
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
     * Because it is static, it is created without an enclosing WorkInfo, as new
     * WorkInfo.DataBeanX(), and linked afterwards through WorkInfo.setData. An instance may have
     * any combination of its four lists set or left null.
     */
    public static class DataBeanX {

        /**
         * The four counters are separate stored ints, and none is computed from another. For
         * example, with count set to 45 and countPerPage set to 10, pageCount stays at whatever
         * was set (0 by default) rather than becoming 5. A caller changing one must set the others
         * itself when they need to agree.
         */
        private int count;
        private int countPerPage;
        private int currentPage;
        private int pageCount;
        /**
         * Lists are kept by reference. The list passed to a setter is the same object its getter
         * later returns, so adding to it on either side changes what every holder of this
         * DataBeanX sees. Each list field is null until its setter runs.
         */
        private List<DataBean> data;
        private List<DataGroupBean> dataGroup;
        private List<DatausersBean> datausers;
        /**
         * The underscore is kept in the accessor pair getStatus_list/setStatus_list, so JavaBeans
         * introspection reports this property as status_list, not statusList.
         */
        private List<StatusListBean> status_list;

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
         * Six independent int slots, each starting at 0, and setting one leaves the rest
         * untouched. No method reaches them by index, so code that needs the n-th value must
         * branch on n across the six getters.
         */
        public static class StatusListBean {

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
         * One entry of the datausers list in DataBeanX. Besides its stored fields it carries a
         * boolean flag that starts false and can be flipped by the holder; flipping it changes no
         * other field.
         */
        public static class DatausersBean {

            /**
             * Times are kept as raw Strings with no parsing or format check, so whatever text is
             * set, including null, comes back unchanged from the getter.
             */
            private String create_time;
            private String email;
            private int id;
            private String name;
            private String phone;
            private String update_time;
            private String username;
            /**
             * The field is named isCheck, but its accessors are isCheck() and setCheck(boolean).
             * By the JavaBeans naming rule the property derived from those methods is check, so
             * bean-based tools see check rather than isCheck.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * The parameter is named check, so the assignment reaches the isCheck field without a
             * this-qualifier.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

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
         * One entry of the dataGroup list in DataBeanX. It holds scalar fields plus two lists:
         * permissions, a nested list of PermissionsBean objects, and users, a list of boxed
         * Integer values.
         */
        public static class DataGroupBean {

            /**
             * company and id are ints defaulting to 0, and context and name are Strings defaulting
             * to null. None of them is checked when set.
             */
            private int company;
            private String context;
            private String create_time;
            private int id;
            private String name;
            private String update_time;
            private List<PermissionsBean> permissions;
            /**
             * Elements are boxed Integer, so the list may hold null entries. Unboxing such an
             * entry into an int, as in int u = users.get(0), throws NullPointerException.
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

            /**
             * Returns the stored list itself, so a caller that sorts it or appends to it changes
             * this group's users for everyone holding the group.
             */
            public List<Integer> getUsers() {
                return users;
            }

            public void setUsers(List<Integer> users) {
                this.users = users;
            }

            /**
             * Nested two levels deep yet static, so it is created as new
             * WorkInfo.DataBeanX.DataGroupBean.PermissionsBean() without any enclosing instance
             * and then added to a group's permissions list.
             */
            public static class PermissionsBean {

                private String code;
                private int id;
                private String name;
                /**
                 * parent is a plain int, not a reference to another PermissionsBean object. Its
                 * default is 0, so a parent that was never set cannot be told apart from one set
                 * to 0 by reading this field alone.
                 */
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
         * The widest record of the tree, one entry of the data list in DataBeanX. JavaBeans
         * introspection lower-cases only the first letter when the second is lower case, so
         * getAddress gives address and getCreateTime gives createTime. Accessors whose first two
         * letters are capitals keep their names, so getIDDevice and getUUID give IDDevice and
         * UUID.
         */
        public static class DataBean {

            private String Address;
            private String AllTime;
            /**
             * Apprpval, Reason123, Solution, SolutionResult, Status, Steps, Table12 and Type are
             * ints that start at 0. The class maps none of them to names or ranges and accepts any
             * int value.
             */
            private int Apprpval;
            private String ApprpvalOpinion;
            private String ApprpvalTime;
            private String Bearing;
            private int BelongID;
            private String ChargeName;
            private String ChargePhone;
            private String CreateTime;
            private String Details;
            private int DeviceID;
            private String DeviceName;
            private String District;
            private String EndTime;
            private String ErrorDate;
            private String Frequency;
            private int ID;
            private String IDDevice;
            private String InStress;
            /**
             * Typed as Object, so any value can be stored and the getter returns it uncast. A
             * reader must check its runtime type with instanceof before casting, or a
             * ClassCastException follows.
             */
            private Object JobCard;
            private String JourneyTime;
            /**
             * The four price fields LaborFeePrice, OutSourcingPrice, TravelPrice and TotalPrice
             * are stored independently. Setting LaborFeePrice to 100 and TravelPrice to 20 leaves
             * TotalPrice at its earlier value (0 by default) rather than making it 120.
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
            /**
             * Declared as List<?>, so the setter accepts a list of any element type and readers
             * get elements only as Object. Because the element type is unknown at compile time,
             * nothing except null can be added through the returned reference.
             */
            private List<?> OrderPart;
            private String Other;
            private String OtherReasons;
            private int OutSourcingPrice;
            private String OutStress;
            private String Power;
            private String ProducingArea;
            /**
             * A boolean starting at false. Its getter is isReadYes, which JavaBeans introspection
             * maps to the property readYes.
             */
            private boolean ReadYes;
            private int Reason123;
            private String ReceiveTime;
            /**
             * Each RepairUsersBean pairs one GroupID with a list of UserID values. This list holds
             * those pairs, so one record can carry several of them.
             */
            private List<RepairUsersBean> RepairUsers;
            /**
             * Typed with a wildcard like OrderPart, so its elements are readable only as Object
             * and only null can be inserted through the getter's result.
             */
            private List<?> ReplacePart;
            private String RunCurrent;
            private int SameNum;
            private String SerialNumber;
            private String ServeUnit;
            private String ServiceDate;
            private String ServiceReson;
            private int Solution;
            private int SolutionResult;
            private String StartDate;
            private int Status;
            private int Steps;
            private String Suggestion;
            private int Table12;
            private String Temperature;
            private int TotalPrice;
            private int TravelPrice;
            private int Type;
            private String UUID;
            private String Unit;
            private String UseSystem;
            private String Voltage;
            private String Why;
            /**
             * Unlike the surrounding capitalized fields, this one is lower case with an
             * underscore. Its accessors getPeople_number/setPeople_number yield the bean property
             * people_number.
             */
            private int people_number;

            public String getAddress() {
                return Address;
            }

            /**
             * The parameter shares the field's name, so the this-qualifier is what makes the
             * assignment reach the field. Without it the parameter would be assigned to itself and
             * the field would stay unchanged. The same holds for every setter in this class.
             */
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

            public boolean isReadYes() {
                return ReadYes;
            }

            public void setReadYes(boolean ReadYes) {
                this.ReadYes = ReadYes;
            }

            public int getReason123() {
                return Reason123;
            }

            public void setReason123(int Reason123) {
                this.Reason123 = Reason123;
            }

            public String getReceiveTime() {
                return ReceiveTime;
            }

            public void setReceiveTime(String ReceiveTime) {
                this.ReceiveTime = ReceiveTime;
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

            /**
             * The value is a plain String, and nothing here checks its length or format.
             */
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
             * Each of the three list getters returns the stored list directly, so changes made
             * through a returned list reach this DataBean. Each returns null when its setter was
             * never called.
             */
            public List<?> getOrderPart() {
                return OrderPart;
            }

            public void setOrderPart(List<?> OrderPart) {
                this.OrderPart = OrderPart;
            }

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
             * Static inside DataBean, so it is created as new
             * WorkInfo.DataBeanX.DataBean.RepairUsersBean() and added to a DataBean's RepairUsers
             * list. It holds one int and one list and has no logic.
             */
            public static class RepairUsersBean {

                /**
                 * Defaults to 0, which is also a value that can be set, so an unset group cannot
                 * be distinguished from one set to 0.
                 */
                private int GroupID;
                /**
                 * Holds boxed Integer elements like DataGroupBean.users. The field is null until
                 * set, and its entries may be null. Calling size() on an unset field, or unboxing
                 * a null entry to int, throws NullPointerException.
                 */
                private List<Integer> UserID;

                public int getGroupID() {
                    return GroupID;
                }

                public void setGroupID(int GroupID) {
                    this.GroupID = GroupID;
                }

                /**
                 * The first two letters of the getter name's suffix are capitals, so JavaBeans
                 * introspection reports the property as UserID unchanged.
                 */
                public List<Integer> getUserID() {
                    return UserID;
                }

                public void setUserID(List<Integer> UserID) {
                    this.UserID = UserID;
                }
            }
        }
    }
}
