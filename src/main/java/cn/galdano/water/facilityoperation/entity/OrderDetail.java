/*
 * Holds one record as plain field values, with a getter and setter for each field, and lets
 * Android pass the record between components as a Parcelable. writeToParcel flattens every field
 * in a fixed sequence. The Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence and with the same primitive kinds, so the two lists together define one shared
 * layout. The public no-argument constructor leaves every int and float at 0 and every String at
 * null until setters run. OrderInfo carries an instance of this class and parcels it as a nested
 * object.
 */
package cn.galdano.water.facilityoperation.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Being Parcelable means an instance can be put into an Intent extra or a Bundle and rebuilt on
 * the receiving side through CREATOR, instead of being passed by reference.
 */
public class OrderDetail implements Parcelable {

    /**
     * id is the first value in the parcel layout and is written with writeInt, so it must stay
     * first in both writeToParcel and the Parcel constructor unless both are changed together.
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
     * latitude and longitude are held here as Strings rather than numbers and are parceled with
     * writeString. Any numeric use has to parse them, and a null value comes back from the parcel
     * as null.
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
    private int status;
    private String trans_addr;
    private int type_id;
    private String unit;
    private String weight;
    private String monitor_index_name;
    /**
     * These three floats are parceled with writeFloat and readFloat. They default to 0.0f when
     * never set, so from the value alone an unset limit cannot be told apart from a real zero.
     */
    private float warning_indicator_value;
    private float monitor_lower_limit;
    private float monitor_upper_limit;
    private String explain;
    private String device_name;
    private String water_name;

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

    public float getMonitor_lower_limit() {
        return monitor_lower_limit;
    }

    public void setMonitor_lower_limit(float monitor_lower_limit) {
        this.monitor_lower_limit = monitor_lower_limit;
    }

    public float getMonitor_upper_limit() {
        return monitor_upper_limit;
    }

    public void setMonitor_upper_limit(float monitor_upper_limit) {
        this.monitor_upper_limit = monitor_upper_limit;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getWater_name() {
        return water_name;
    }

    public void setWater_name(String water_name) {
        this.water_name = water_name;
    }

    /**
     * Builds an empty record to be filled through the setters; every field keeps its Java default
     * until then.
     */
    public OrderDetail() {
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparceling, so it must stay
     * public, static and final. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array of the requested size whose slots are all null.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, which is the only case the content flags
     * describe.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 40 fields in declaration order, each with the call matching its Java type, and
     * ignores the flags argument because nothing nested is written. The sequence must match the
     * Parcel constructor one for one. For example, if brand were written before bind_status while
     * the reader still calls readInt second, bind_status would be taken from the start of the
     * brand string's encoding, and every later field would be shifted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.accessory_path);
        parcel.writeInt(this.bind_status);
        parcel.writeString(this.brand);
        parcel.writeString(this.code);
        parcel.writeInt(this.device_situation);
        parcel.writeString(this.device_sn);
        parcel.writeString(this.facility_name);
        parcel.writeString(this.guarantee_period);
        parcel.writeString(this.install_time);
        parcel.writeInt(this.install_user);
        parcel.writeString(this.introduce);
        parcel.writeString(this.latitude);
        parcel.writeString(this.login_time);
        parcel.writeInt(this.login_user_id);
        parcel.writeString(this.longitude);
        parcel.writeString(this.manufacturer);
        parcel.writeString(this.manufacturer_phone);
        parcel.writeString(this.material);
        parcel.writeString(this.model);
        parcel.writeString(this.name);
        parcel.writeString(this.params);
        parcel.writeString(this.pics);
        parcel.writeString(this.place);
        parcel.writeString(this.remark);
        parcel.writeString(this.situation_pics);
        parcel.writeString(this.situation_remark);
        parcel.writeString(this.standard);
        parcel.writeInt(this.status);
        parcel.writeString(this.trans_addr);
        parcel.writeInt(this.type_id);
        parcel.writeString(this.unit);
        parcel.writeString(this.weight);
        parcel.writeString(this.monitor_index_name);
        // The floats are the 35th to 37th values, between monitor_index_name and explain. The
        // constructor reads them with readFloat at the same positions, and any other read call
        // there would put every following field out of step.
        parcel.writeFloat(this.warning_indicator_value);
        parcel.writeFloat(this.monitor_lower_limit);
        parcel.writeFloat(this.monitor_upper_limit);
        parcel.writeString(this.explain);
        parcel.writeString(this.device_name);
        parcel.writeString(this.water_name);
    }

    /**
     * Rebuilds a record from a parcel produced by writeToParcel, taking values strictly in the
     * order they were written. Because it is protected, code outside the package and its
     * subclasses goes through CREATOR instead. A String that was written as null is read back as
     * null.
     */
    protected OrderDetail(Parcel in) {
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
        // These three reads must stay floats and keep this position so that explain, device_name
        // and water_name, the last three values, line up with what was written.
        this.warning_indicator_value = in.readFloat();
        this.monitor_lower_limit = in.readFloat();
        this.monitor_upper_limit = in.readFloat();
        this.explain = in.readString();
        this.device_name = in.readString();
        this.water_name = in.readString();
    }
}
