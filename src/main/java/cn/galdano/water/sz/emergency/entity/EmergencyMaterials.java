package cn.galdano.water.sz.emergency.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应急物资点, /accident/get_all_materialpoint 的一条记录
 */
public class EmergencyMaterials implements Parcelable {

    private String pointid; // 物资点ID
    private String pointname; // 物资点名称
    private String linkman; // 联系人
    private String tel; // 联系人电话
    private String address; // 地址
    private String memo; // 备注
    private String createtime; // 创建时间

    public EmergencyMaterials() {
    }

    protected EmergencyMaterials(Parcel in) {
        pointid = in.readString();
        pointname = in.readString();
        linkman = in.readString();
        tel = in.readString();
        address = in.readString();
        memo = in.readString();
        createtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pointid);
        dest.writeString(pointname);
        dest.writeString(linkman);
        dest.writeString(tel);
        dest.writeString(address);
        dest.writeString(memo);
        dest.writeString(createtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmergencyMaterials> CREATOR = new Creator<EmergencyMaterials>() {
        @Override
        public EmergencyMaterials createFromParcel(Parcel in) {
            return new EmergencyMaterials(in);
        }

        @Override
        public EmergencyMaterials[] newArray(int size) {
            return new EmergencyMaterials[size];
        }
    };

    public String getPointid() {
        return pointid;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreatetime() {
        return createtime;
    }
}
