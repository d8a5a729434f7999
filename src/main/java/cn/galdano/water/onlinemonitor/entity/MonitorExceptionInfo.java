/*
 * Carries one record between Android components as a Parcelable: a nested OrderDesc, a nested
 * OrderDetail and a commit_user_name string. The outer writeToParcel nests both inner objects with
 * writeParcelable and then writes the name; its Parcel constructor reads them back in that same
 * order, using each inner type's CREATOR. A Parcel holds no field names, so every writeToParcel
 * and its matching constructor must use the same types in the same order. The accessors are plain
 * field reads and writes with no checks.
 */
package cn.galdano.water.onlinemonitor.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MonitorExceptionInfo implements Parcelable {

    /**
     * Written first with writeParcelable, so a null value travels as a null marker and comes back
     * as null, not as an empty OrderDesc.
     */
    private OrderDesc order_description;
    /**
     * Second in the parcel stream; like order_description it may be null both before and after a
     * round trip.
     */
    private OrderDetail order_detail;
    /**
     * Written last as a plain string. OrderDesc has its own commit_user_name field; the two are
     * stored separately, and nothing here keeps them equal.
     */
    private String commit_user_name;

    /**
     * Returns the nested object itself, not a copy, so changes made through it show up in this
     * record and in what it parcels next.
     */
    public OrderDesc getOrder_description() {
        return order_description;
    }

    /**
     * Stores the reference as given, null included; writeToParcel then writes a null marker in its
     * place.
     */
    public void setOrder_description(OrderDesc order_description) {
        this.order_description = order_description;
    }

    public OrderDetail getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(OrderDetail order_detail) {
        this.order_detail = order_detail;
    }

    public String getCommit_user_name() {
        return commit_user_name;
    }

    public void setCommit_user_name(String commit_user_name) {
        this.commit_user_name = commit_user_name;
    }

    /**
     * Nested record of 33 fields, parceled in declaration order as 19 strings, 12 ints and 2
     * doubles. Its only declared constructor takes a Parcel.
     */
    public static class OrderDesc implements Parcelable {

        private String addr;
        /**
         * Stored as a String although commit_user_id is an int. They go through writeString and
         * writeInt respectively, so changing either type means changing both the write and the
         * read.
         */
        private String check_user_id;
        private String checktime;
        private String code;
        private int commit_user_id;
        private String commit_user_name;
        private String commit_user_tel;
        private String complete_pics;
        private String complete_remark;
        private String complete_time;
        private String createtime;
        private String description;
        private String fork;
        /**
         * A String, like check_user_id and send_user_id; a null value survives parceling because
         * writeString and readString carry null.
         */
        private String handle_user_id;
        private String handle_user_tel;
        private String handle_user_together_id;
        /**
         * A primitive, so an instance whose id was never set reports 0 and parcels 0.
         */
        private int id;
        /**
         * A double here but a String in OrderDetail. This one goes through writeDouble and
         * readDouble and defaults to 0.0, while OrderDetail's latitude can be null.
         */
        private double latitude;
        private int level;
        private double longitude;
        private String name;
        private int object;
        private String pics;
        private int plan_id;
        private int progress;
        private int result;
        private String send_time;
        private int send_times;
        private String send_user_id;
        private int situation_id;
        private int situation_type_id;
        private int task_type;
        private int water_id;


        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCheck_user_id() {
            return check_user_id;
        }

        public void setCheck_user_id(String check_user_id) {
            this.check_user_id = check_user_id;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCommit_user_id() {
            return commit_user_id;
        }

        public void setCommit_user_id(int commit_user_id) {
            this.commit_user_id = commit_user_id;
        }

        public String getCommit_user_name() {
            return commit_user_name;
        }

        public void setCommit_user_name(String commit_user_name) {
            this.commit_user_name = commit_user_name;
        }

        public String getCommit_user_tel() {
            return commit_user_tel;
        }

        public void setCommit_user_tel(String commit_user_tel) {
            this.commit_user_tel = commit_user_tel;
        }

        public String getComplete_pics() {
            return complete_pics;
        }

        public void setComplete_pics(String complete_pics) {
            this.complete_pics = complete_pics;
        }

        public String getComplete_remark() {
            return complete_remark;
        }

        public void setComplete_remark(String complete_remark) {
            this.complete_remark = complete_remark;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFork() {
            return fork;
        }

        public void setFork(String fork) {
            this.fork = fork;
        }

        public String getHandle_user_id() {
            return handle_user_id;
        }

        public void setHandle_user_id(String handle_user_id) {
            this.handle_user_id = handle_user_id;
        }

        public String getHandle_user_tel() {
            return handle_user_tel;
        }

        public void setHandle_user_tel(String handle_user_tel) {
            this.handle_user_tel = handle_user_tel;
        }

        public String getHandle_user_together_id() {
            return handle_user_together_id;
        }

        public void setHandle_user_together_id(String handle_user_together_id) {
            this.handle_user_together_id = handle_user_together_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns 0.0 when unset, which cannot be told apart from a stored 0.0.
         */
        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getObject() {
            return object;
        }

        public void setObject(int object) {
            this.object = object;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public int getSend_times() {
            return send_times;
        }

        public void setSend_times(int send_times) {
            this.send_times = send_times;
        }

        public String getSend_user_id() {
            return send_user_id;
        }

        public void setSend_user_id(String send_user_id) {
            this.send_user_id = send_user_id;
        }

        public int getSituation_id() {
            return situation_id;
        }

        public void setSituation_id(int situation_id) {
            this.situation_id = situation_id;
        }

        public int getSituation_type_id() {
            return situation_type_id;
        }

        public void setSituation_type_id(int situation_type_id) {
            this.situation_type_id = situation_type_id;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public int getWater_id() {
            return water_id;
        }

        public void setWater_id(int water_id) {
            this.water_id = water_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.addr);
            dest.writeString(this.check_user_id);
            dest.writeString(this.checktime);
            dest.writeString(this.code);
            dest.writeInt(this.commit_user_id);
            dest.writeString(this.commit_user_name);
            dest.writeString(this.commit_user_tel);
            dest.writeString(this.complete_pics);
            dest.writeString(this.complete_remark);
            dest.writeString(this.complete_time);
            dest.writeString(this.createtime);
            dest.writeString(this.description);
            dest.writeString(this.fork);
            dest.writeString(this.handle_user_id);
            dest.writeString(this.handle_user_tel);
            dest.writeString(this.handle_user_together_id);
            // id sits between the run of strings above and the first double below; reading it back
            // with readString would corrupt it and every field after it.
            dest.writeInt(this.id);
            // Doubles take 8 bytes in a Parcel and ints take 4, so writing latitude with writeInt
            // instead would shift every value that follows.
            dest.writeDouble(this.latitude);
            dest.writeInt(this.level);
            dest.writeDouble(this.longitude);
            dest.writeString(this.name);
            dest.writeInt(this.object);
            dest.writeString(this.pics);
            dest.writeInt(this.plan_id);
            dest.writeInt(this.progress);
            dest.writeInt(this.result);
            dest.writeString(this.send_time);
            dest.writeInt(this.send_times);
            dest.writeString(this.send_user_id);
            dest.writeInt(this.situation_id);
            dest.writeInt(this.situation_type_id);
            dest.writeInt(this.task_type);
            // The last value written; a new field must be appended here and at the same point in
            // the constructor.
            dest.writeInt(this.water_id);
        }

        /**
         * Rebuilds an OrderDesc by reading values in the exact order writeToParcel wrote them. It
         * is protected, so code in other packages goes through CREATOR.
         */
        protected OrderDesc(Parcel in) {
            this.addr = in.readString();
            this.check_user_id = in.readString();
            this.checktime = in.readString();
            this.code = in.readString();
            // The fifth value is the int commit_user_id, matching the fifth write; the four
            // strings before it must already have been consumed.
            this.commit_user_id = in.readInt();
            this.commit_user_name = in.readString();
            this.commit_user_tel = in.readString();
            this.complete_pics = in.readString();
            this.complete_remark = in.readString();
            this.complete_time = in.readString();
            this.createtime = in.readString();
            this.description = in.readString();
            this.fork = in.readString();
            this.handle_user_id = in.readString();
            this.handle_user_tel = in.readString();
            this.handle_user_together_id = in.readString();
            this.id = in.readInt();
            // Reads the eighteenth value as a double, which pairs with the writeDouble of
            // latitude.
            this.latitude = in.readDouble();
            this.level = in.readInt();
            this.longitude = in.readDouble();
            this.name = in.readString();
            this.object = in.readInt();
            this.pics = in.readString();
            this.plan_id = in.readInt();
            this.progress = in.readInt();
            this.result = in.readInt();
            this.send_time = in.readString();
            this.send_times = in.readInt();
            this.send_user_id = in.readString();
            this.situation_id = in.readInt();
            this.situation_type_id = in.readInt();
            this.task_type = in.readInt();
            // The last read. After it, the Parcel's position is just past this record, which lets
            // the outer constructor go on to read order_detail.
            this.water_id = in.readInt();
        }

        /**
         * Android finds this public static final field by name when it unparcels OrderDesc,
         * including through readParcelable in the outer constructor.
         */
        public static final Creator<OrderDesc> CREATOR = new Creator<OrderDesc>() {
            @Override
            public OrderDesc createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes exactly the values that one
                // writeToParcel call produced.
                return new OrderDesc(source);
            }

            @Override
            public OrderDesc[] newArray(int size) {
                // Returns an array of nulls of the requested length for Parcel array reads; a size
                // of 0 gives an empty array.
                return new OrderDesc[size];
            }
        };
    }

    /**
     * Nested record of 35 fields, parceled in declaration order as 27 strings, 7 ints and 1 float.
     * Like OrderDesc, it declares only the Parcel constructor.
     */
    public static class OrderDetail implements Parcelable {

        /**
         * Declared and parceled first here, unlike OrderDesc, where id is the seventeenth value.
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
         * A String, so it is parceled with writeString and may be null, unlike the double
         * coordinates in OrderDesc.
         */
        private String latitude;
        private String login_time;
        private int login_user_id;
        /**
         * Also a String, parceled as the sixteenth value, three positions after latitude.
         */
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
        /**
         * The 34th value in the parcel, right after weight, even though its accessors sit among
         * the others near manufacturer.
         */
        private String monitor_index_name;
        /**
         * The only float: parceled last with writeFloat and readFloat, and 0.0f when never set.
         */
        private float warning_indicator_value;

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

        /**
         * Where an accessor sits has no effect on the parcel layout; only the order inside
         * writeToParcel and the constructor does.
         */
        public String getMonitor_index_name() {
            return monitor_index_name;
        }

        public void setMonitor_index_name(String monitor_index_name) {
            this.monitor_index_name = monitor_index_name;
        }

        /**
         * Returns 0.0f both when the value was never set and when it arrived unset from a parcel.
         */
        public float getWarning_indicator_value() {
            return warning_indicator_value;
        }

        public void setWarning_indicator_value(float warning_indicator_value) {
            this.warning_indicator_value = warning_indicator_value;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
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
            // A string write, matching latitude's String type here; a null coordinate passes
            // through unchanged.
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
            // The two fields written last, 34th and 35th, must stay last to match the final two
            // reads.
            dest.writeString(this.monitor_index_name);
            // The only float write. Reading it with readInt would reinterpret the same 4 bytes as
            // an int and give a wrong value.
            dest.writeFloat(this.warning_indicator_value);
        }

        /**
         * Rebuilds an OrderDetail by reading the 35 values in write order. It is protected, so
         * code outside the package uses CREATOR.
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
            // The final read; it consumes the last of the values that one writeToParcel call
            // wrote.
            this.warning_indicator_value = in.readFloat();
        }

        /**
         * Android finds this field by name when readParcelable in the outer constructor meets an
         * OrderDetail in the stream.
         */
        public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
            @Override
            public OrderDetail createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so the read order stays defined in one
                // place.
                return new OrderDetail(source);
            }

            @Override
            public OrderDetail[] newArray(int size) {
                // Supplies an empty array of the given length for Parcel array reads.
                return new OrderDetail[size];
            }
        };
    }

    /**
     * Android finds this field by name when it unparcels an outer record. createFromParcel
     * consumes the nested description, the nested detail and the name, in that order.
     */
    public static final Creator<MonitorExceptionInfo> CREATOR = new Creator<MonitorExceptionInfo>() {
        @Override
        public MonitorExceptionInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads both nested records
            // before the name.
            return new MonitorExceptionInfo(source);
        }

        @Override
        public MonitorExceptionInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length; Parcel fills it element by
            // element when it reads a typed array.
            return new MonitorExceptionInfo[size];
        }
    };

    /**
     * The only public constructor in this file. Every field starts null until set, and the nested
     * types have no public constructor of their own.
     */
    public MonitorExceptionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.order_description, flags);
        dest.writeParcelable(this.order_detail, flags);
        // Written after both nested blocks, so the constructor must read it last.
        dest.writeString(this.commit_user_name);
    }

    /**
     * Reads the two nested objects and then the name, mirroring writeToParcel. Reading the name
     * first would hand it bytes from the nested description.
     */
    protected MonitorExceptionInfo(Parcel in) {
        // readParcelable resolves the class name that writeParcelable wrote, through the class
        // loader passed here, and then calls that class's CREATOR; a null marker yields null.
        this.order_description = in.readParcelable(OrderDesc.class.getClassLoader());
        // The second read, matching order_detail's second write; a null marker written for a
        // missing detail gives null here.
        this.order_detail = in.readParcelable(OrderDetail.class.getClassLoader());
        // The last read. It only lines up if both nested constructors consumed exactly what their
        // writeToParcel methods wrote.
        this.commit_user_name = in.readString();
    }
}
