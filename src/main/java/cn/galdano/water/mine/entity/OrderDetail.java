/*
 * Carries one flat record of forty values (ints, strings and floats) and lets Android copy it
 * across components as a Parcel. Getters and setters store and return each value without checks or
 * conversion, so whatever a caller sets comes back unchanged. writeToParcel and the protected
 * Parcel constructor form a pair: the first writes every value in one fixed order, the second
 * reads them back in that same order, and CREATOR is how the framework reaches that constructor.
 * Adding, removing or reordering a field means changing both methods in the same way.
 */
package cn.galdano.water.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance be put into an Intent extra or a Bundle and rebuilt on
 * the other side.
 */
public class OrderDetail  implements Parcelable{
    /**
     * If an instance is built with the no-argument constructor and never filled, its int fields
     * are 0, its float fields are 0.0f and its String fields are null.
     */
    private int id;
    private String accessory_path;
    private int bind_status;
    private String brand;
    private String code;
    private int device_situation;
    private String device_sn;
    private String facility_name;
    private String guarantee_period;
    private String install_time;
    private int install_user;
    private String introduce;
    /**
     * Latitude and longitude are kept as strings, so any parsing to numbers or range check must
     * happen in callers, not here.
     */
    private String latitude;
    private String login_time;
    private int login_user_id;
    private String longitude;
    private String manufacturer;
    private String manufacturer_phone;
    private String material;
    private String model;
    private String name;
    private String params;
    private String pics;
    private String place;
    private String remark;
    private String situation_pics;
    private String situation_remark;
    private String standard;
    /**
     * status, bind_status, device_situation and type_id are plain ints. This class attaches no
     * meaning or allowed range to their values.
     */
    private int status;
    private String trans_addr;
    private int type_id;
    private String unit;
    private String weight;
    private String monitor_index_name;
    /**
     * warning_indicator_value and the two monitor limits are the only float fields. They go
     * through writeFloat and readFloat, which keep the exact 32-bit value.
     */
    private float warning_indicator_value;
    private String water_name;
    private String device_name;
    private String explain;
    private float monitor_lower_limit;
    private float monitor_upper_limit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccessory_path() {
        return accessory_path;
    }

    public void setAccessory_path(String accessory_path) {
        this.accessory_path = accessory_path;
    }

    public int getBind_status() {
        return bind_status;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDevice_situation() {
        return device_situation;
    }

    public void setDevice_situation(int device_situation) {
        this.device_situation = device_situation;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getFacility_name() {
        return facility_name;
    }

    public void setFacility_name(String facility_name) {
        this.facility_name = facility_name;
    }

    public String getGuarantee_period() {
        return guarantee_period;
    }

    public void setGuarantee_period(String guarantee_period) {
        this.guarantee_period = guarantee_period;
    }

    public String getInstall_time() {
        return install_time;
    }

    public void setInstall_time(String install_time) {
        this.install_time = install_time;
    }

    public int getInstall_user() {
        return install_user;
    }

    public void setInstall_user(int install_user) {
        this.install_user = install_user;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public int getLogin_user_id() {
        return login_user_id;
    }

    public void setLogin_user_id(int login_user_id) {
        this.login_user_id = login_user_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturer_phone() {
        return manufacturer_phone;
    }

    public void setManufacturer_phone(String manufacturer_phone) {
        this.manufacturer_phone = manufacturer_phone;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSituation_pics() {
        return situation_pics;
    }

    public void setSituation_pics(String situation_pics) {
        this.situation_pics = situation_pics;
    }

    public String getSituation_remark() {
        return situation_remark;
    }

    public void setSituation_remark(String situation_remark) {
        this.situation_remark = situation_remark;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrans_addr() {
        return trans_addr;
    }

    public void setTrans_addr(String trans_addr) {
        this.trans_addr = trans_addr;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMonitor_index_name() {
        return monitor_index_name;
    }

    public void setMonitor_index_name(String monitor_index_name) {
        this.monitor_index_name = monitor_index_name;
    }

    public float getWarning_indicator_value() {
        return warning_indicator_value;
    }

    public void setWarning_indicator_value(float warning_indicator_value) {
        this.warning_indicator_value = warning_indicator_value;
    }

    public String getWater_name() {
        return water_name;
    }

    public void setWater_name(String water_name) {
        this.water_name = water_name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public float getMonitor_lower_limit() {
        return monitor_lower_limit;
    }

    /**
     * The lower and upper limits are set independently. Nothing here requires the lower limit to
     * be at most the upper one.
     */
    public void setMonitor_lower_limit(float monitor_lower_limit) {
        this.monitor_lower_limit = monitor_lower_limit;
    }

    public float getMonitor_upper_limit() {
        return monitor_upper_limit;
    }

    public void setMonitor_upper_limit(float monitor_upper_limit) {
        this.monitor_upper_limit = monitor_upper_limit;
    }

    /**
     * Sits beside the protected Parcel constructor so that callers can create an empty instance
     * and fill it through the setters.
     */
    public OrderDetail(){

    }
    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR flag is
     * not reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order. The flags argument goes unused because no nested
     * Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must be matched by a read of the same type at the same position in the Parcel
        // constructor. A Parcel stores no field names, only a sequence of values.
        dest.writeInt(this.id);
        // writeString accepts null and readString returns null for it, so null strings survive the
        // round trip.
        dest.writeString(this.accessory_path);
        dest.writeInt(this.bind_status);
        dest.writeString(this.brand);
        dest.writeString(this.code);
        dest.writeInt(this.device_situation);
        dest.writeString(this.device_sn);
        dest.writeString(this.facility_name);
        dest.writeString(this.guarantee_period);
        dest.writeString(this.install_time);
        dest.writeInt(this.install_user);
        dest.writeString(this.introduce);
        dest.writeString(this.latitude);
        dest.writeString(this.login_time);
        dest.writeInt(this.login_user_id);
        dest.writeString(this.longitude);
        dest.writeString(this.manufacturer);
        dest.writeString(this.manufacturer_phone);
        dest.writeString(this.material);
        dest.writeString(this.model);
        dest.writeString(this.name);
        dest.writeString(this.params);
        dest.writeString(this.pics);
        dest.writeString(this.place);
        dest.writeString(this.remark);
        dest.writeString(this.situation_pics);
        dest.writeString(this.situation_remark);
        dest.writeString(this.standard);
        dest.writeInt(this.status);
        dest.writeString(this.trans_addr);
        dest.writeInt(this.type_id);
        dest.writeString(this.unit);
        dest.writeString(this.weight);
        dest.writeString(this.monitor_index_name);
        // This is written with writeFloat and read with readFloat at the matching position.
        // Reading it with readInt would reinterpret the same 4 bytes and give a different number.
        dest.writeFloat(this.warning_indicator_value);
        dest.writeString(this.water_name);
        dest.writeString(this.device_name);
        dest.writeString(this.explain);
        dest.writeFloat(this.monitor_lower_limit);
        dest.writeFloat(this.monitor_upper_limit);
    }

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them,
     * starting from the Parcel's current position.
     */
    protected OrderDetail(Parcel in) {
        // Example of a mismatch: if the readInt for install_user were dropped, introduce would be
        // read from where install_user's int was written, and every later field would shift by one
        // value.
        this.id = in.readInt();
        this.accessory_path = in.readString();
        this.bind_status = in.readInt();
        this.brand = in.readString();
        this.code = in.readString();
        this.device_situation = in.readInt();
        this.device_sn = in.readString();
        this.facility_name = in.readString();
        this.guarantee_period = in.readString();
        this.install_time = in.readString();
        this.install_user = in.readInt();
        this.introduce = in.readString();
        this.latitude = in.readString();
        this.login_time = in.readString();
        this.login_user_id = in.readInt();
        this.longitude = in.readString();
        this.manufacturer = in.readString();
        this.manufacturer_phone = in.readString();
        this.material = in.readString();
        this.model = in.readString();
        this.name = in.readString();
        this.params = in.readString();
        this.pics = in.readString();
        this.place = in.readString();
        this.remark = in.readString();
        this.situation_pics = in.readString();
        this.situation_remark = in.readString();
        this.standard = in.readString();
        this.status = in.readInt();
        this.trans_addr = in.readString();
        this.type_id = in.readInt();
        this.unit = in.readString();
        this.weight = in.readString();
        this.monitor_index_name = in.readString();
        // Reads back the first of the three floats. It sits right after monitor_index_name,
        // matching its position in writeToParcel.
        this.warning_indicator_value = in.readFloat();
        this.water_name = in.readString();
        this.device_name = in.readString();
        this.explain = in.readString();
        // The last two reads take the limits in lower-then-upper order, matching the final two
        // writes. Swapping these lines would silently exchange the two limits.
        this.monitor_lower_limit = in.readFloat();
        this.monitor_upper_limit = in.readFloat();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild OrderDetail objects,
     * including when OrderInfo reads its nested detail through readParcelable.
     */
    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes forty values from the source.
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            // Only allocates an array of the requested size with every slot null; callers fill it.
            return new OrderDetail[size];
        }
    };
}
