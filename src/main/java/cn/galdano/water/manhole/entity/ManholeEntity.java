/*
 * Holds one record of an address with its latitude and longitude, a company id and an id, a phone
 * id and two time strings, and lets Android carry it through a Parcel. writeToParcel writes the
 * eight fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must stay in step.
 */
package cn.galdano.water.manhole.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ManholeEntity implements Parcelable {
    private  String address;
    private  int company_id;
    private  String create_time;
    private  int id;
    private  double lat;
    private  double lng;
    private  String phoneid;
    private  String update_time;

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

    /**
     * Leaves every field at its default (null strings, zero numbers) so the record can be filled
     * through the setters.
     */
    public ManholeEntity(){

    }
    /**
     * Reads by position, not by name: each read must match the type and place of the corresponding
     * write in writeToParcel, or every later field gets a shifted value.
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
     * Android uses this to rebuild instances when a ManholeEntity is unparceled, for example from
     * an Intent extra, and to size arrays of them.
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

    /**
     * Zero means the record carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; adding a field means writing it here and reading it at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(address);
        parcel.writeInt(company_id);
        parcel.writeString(create_time);
        parcel.writeInt(id);
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
        parcel.writeString(phoneid);
        parcel.writeString(update_time);
    }
}
