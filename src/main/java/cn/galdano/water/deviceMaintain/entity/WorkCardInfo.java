/*
 * Holds one work card record decoded from JSON text, with nested records for replaced parts,
 * ordered parts and repair user groups. Each static helper parses an outer JSON object, reads the
 * value under a caller-given key as text, and has Gson turn that text into a typed list. The text
 * is expected to be a JSON array. Gson fills fields by reflection, matching each JSON key to a
 * field with exactly the same name and case, so the field names here act as the wire format. The
 * nested lists are filled in the same Gson pass when a card's JSON carries them, and the getters
 * and setters only read and replace field values.
 */
package cn.galdano.water.deviceMaintain.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson normally creates instances and needs no setters, because it writes the private fields
 * directly. Renaming a field or changing its case stops that key from being read, and the field
 * then keeps its default value.
 */
public class WorkCardInfo {

    private int ID;
    private String UUID;
    private String SerialNumber;
    private String CreateTime;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value itself: an object
     * becomes a map, an array a list, text a String and a number a Double. For example, a JSON 5
     * arrives as 5.0.
     */
    private Object JobCard;
    /**
     * This and the other date and time fields are kept as raw strings, because Gson does no date
     * parsing for String fields.
     */
    private String ErrorDate;
    private String MakeDate;
    private String OnsiteTime;
    private String AllTime;
    private String JourneyTime;
    /**
     * Like every int field here, this stays 0 when its key is missing or holds JSON null, so 0
     * cannot be told apart from an absent value. A fractional number such as 2.5 makes Gson throw
     * instead of truncating.
     */
    private int Type;
    private int DeviceID;
    private String StartDate;
    private String EndTime;
    private int Reason123;
    private int Table12;
    private int SolutionResult;
    private int Apprpval;
    private String ApprpvalOpinion;
    private String ApprpvalTime;
    private int Status;
    private int Steps;
    /**
     * The four price fields are kept exactly as received. Nothing in this class adds
     * LaborFeePrice, TravelPrice and OutSourcingPrice into TotalPrice, so a caller that changes
     * one must also set the total if the two should agree.
     */
    private int LaborFeePrice;
    private int TravelPrice;
    private int OutSourcingPrice;
    private int TotalPrice;
    private String Suggestion;
    private String DeviceName;
    private String District;
    /**
     * Unlike the int DeviceID this is a String, so Gson stores JSON text, or the text form of a
     * JSON number, as given.
     */
    private String IDDevice;
    private String Address;
    private String ProducingArea;
    private String Frequency;
    private String Voltage;
    private String RunCurrent;
    private String Bearing;
    private String InStress;
    private String OutStress;
    private String Name;
    private String ChargeName;
    private String ChargePhone;
    private String Other;
    private String OtherReasons;
    private String Why;
    private String MediaTemperature;
    private String Temperature;
    private String Details;
    private String MotorID;
    private String Motor;
    private String Power;
    /**
     * This is the one snake_case field, so its JSON key must be spelled people_number, while the
     * other keys use the capitalised names as written.
     */
    private int people_number;
    private String MotorAddress;
    private String MotorDate;
    private String UseSystem;
    private String MotorVA;
    private String MotorRev;
    private String ServeUnit;
    private String ServiceDate;
    private String ServiceReson;
    private int Solution;
    private String Unit;
    /**
     * These list fields are null, not empty, when the JSON omits them. Each element type tells
     * Gson which nested class to build for every entry.
     */
    private List<String> AfterImgUrl;
    private List<String> BeforeImgUrl;
    private List<ReplacePartBean> ReplacePart;
    private List<OrderPartBean> OrderPart;
    private List<RepairUsersBean> RepairUsers;
    private int SameNum;
    /**
     * Returns the work cards stored under key in the JSON object text str. When str is not a JSON
     * object or lacks key, the JSONException is printed and an empty list comes back. A value that
     * is present but is not valid work card array text makes Gson throw an unchecked exception out
     * of this method instead.
     */
    public static List<WorkCardInfo> arrayWorkCardInfoFromData(String str,String key) {
        try {
            // Throws JSONException for text that is not a JSON object, and the catch below turns
            // that into the empty-list result.
            JSONObject jsonObject = new JSONObject(str);
            // Type here is java.lang.reflect.Type, not the int field of the same name, because a
            // name in a declaration's type position is read as a type. The anonymous TypeToken
            // subclass keeps ArrayList<WorkCardInfo> at run time; a plain ArrayList.class would
            // leave Gson building maps instead of WorkCardInfo objects.
            Type listType = new TypeToken<ArrayList<WorkCardInfo>>() {
            }.getType();
            // getString throws JSONException when key is absent. The raw List lets the result be
            // returned as List<WorkCardInfo> without a cast. If the text is null, Gson yields null
            // rather than an empty list.
            List model = new Gson().fromJson(jsonObject.getString(key), listType);

            return model;
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // A fresh list is made on each failure, so callers may add to it without affecting later
        // calls.
        return new ArrayList<>();
    }
    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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

    /**
     * Returns the int field Type, which is unrelated to the java.lang.reflect.Type used in the
     * parse helpers.
     */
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
     * Hands out the stored list itself, so changes a caller makes to it show up in this card. It
     * may be null when the JSON had no such key.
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

    /**
     * Like the other list getters, returns the live list, or null when ReplacePart was absent from
     * the JSON.
     */
    public List<ReplacePartBean> getReplacePart() {
        return ReplacePart;
    }

    public void setReplacePart(List<ReplacePartBean> ReplacePart) {
        this.ReplacePart = ReplacePart;
    }

    /**
     * Static, so Gson can create it without an enclosing WorkCardInfo instance. Gson fills it when
     * parsing a card's ReplacePart array or through the helper below.
     */
    public static class ReplacePartBean {

        private String RepairUUID;
        private int ID;
        private String MaterialName;
        private int Num;
        private String UsedTime;
        private String CheckPerson;

        /**
         * Follows the same steps and failure rules as the work card helper, but turns each array
         * entry into a ReplacePartBean. An entry missing Num leaves that field at 0.
         */
        public static List<ReplacePartBean> arrayReplacePartBeanFromData(String str,String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ReplacePartBean>>() {
                }.getType();
                List model = new Gson().fromJson(jsonObject.getString(key), listType);
                return model;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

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

    /**
     * Pairs the GroupID value with a list of UserID values, and is built by Gson for each entry of
     * a card's RepairUsers array.
     */
    public static class RepairUsersBean {

        private int GroupID;
        /**
         * Typed as List<Integer>, so a JSON array [3, 7] becomes the Integers 3 and 7 rather than
         * the Doubles an untyped list would hold.
         */
        private List<Integer> UserID;

        /**
         * Uses the same parse and failure handling as the other helpers and yields RepairUsersBean
         * entries.
         */
        public static List<RepairUsersBean> arrayRepairUsersBeanFromData(String str,String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<RepairUsersBean>>() {
                }.getType();

                List model = new Gson().fromJson(jsonObject.getString(key), listType);


                return model;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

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
     * Built by Gson from a card's OrderPart array. Its fields mirror ReplacePartBean, except that
     * OrderParts and OrderTime take the place of MaterialName and UsedTime.
     */
    public static class OrderPartBean {

        private int ID;
        private String RepairUUID;
        private String OrderParts;
        private int Num;
        private String CheckPerson;
        private String OrderTime;

        /**
         * Parses the array text under key with the shared steps: a JSONException is printed and
         * yields an empty list, while Gson errors propagate to the caller.
         */
        public static List<OrderPartBean> arrayOrderPartBeanFromData(String str,String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<OrderPartBean>>() {
                }.getType();
                List model = new Gson().fromJson(jsonObject.getString(key), listType);
                return model;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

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

        /**
         * OrderTime stays the String as sent, so any date parsing is left to the caller.
         */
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
}
