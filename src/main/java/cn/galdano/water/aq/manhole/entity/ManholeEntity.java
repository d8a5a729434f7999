/*
 * Plain data holder for one manhole record. Gson fills it by matching field names such as
 * company_id and update_time to the response keys. It is Parcelable so it can travel in a Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package cn.galdano.water.aq.manhole.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ManholeEntity implements Parcelable {

    private String address;
    private int company_id;
    /**
     * The timestamps are kept as the raw strings from the response and are never parsed.
     */
    private String create_time;
    private int id;
    /**
     * lat and lng hold the coordinates exactly as the server sends them; no conversion is done
     * here.
     */
    private double lat;
    private double lng;
    private String phoneid;
    private String update_time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPhoneid() {
        return phoneid;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public ManholeEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods together, or values land in the wrong fields.
     */
    protected ManholeEntity(Parcel in) {
        address = in.readString();
        company_id = in.readInt();
        create_time = in.readString();
        id = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        phoneid = in.readString();
        update_time = in.readString();
    }

    /**
     * The Parcelable mechanism uses this CREATOR to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Creator<ManholeEntity> CREATOR = new Creator<ManholeEntity>() {
        @Override
        public ManholeEntity createFromParcel(Parcel in) {
            return new ManholeEntity(in);
        }

        @Override
        public ManholeEntity[] newArray(int size) {
            return new ManholeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeInt(company_id);
        dest.writeString(create_time);
        dest.writeInt(id);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(phoneid);
        dest.writeString(update_time);
    }
}
