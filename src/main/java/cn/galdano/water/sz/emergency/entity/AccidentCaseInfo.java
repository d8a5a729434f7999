package cn.galdano.water.sz.emergency.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 事故案例, /accident/get_all_cases 的一条记录
 */
public class AccidentCaseInfo implements Parcelable {

    private String caseId; // 案例ID
    private String casename; // 案例名称
    private String casetime; // 事故时间
    private String source; // 事故来源
    private String area; // 所属区域
    private String major; // 主要污染物
    private String numbers; // 伤亡人数
    private String transfer; // 转移人员
    private String loss; // 经济损失
    private String spot; // 事故地点
    private String cause; // 事故原因
    private String description; // 描述
    private String createtime; // 创建时间

    public AccidentCaseInfo() {
    }

    protected AccidentCaseInfo(Parcel in) {
        caseId = in.readString();
        casename = in.readString();
        casetime = in.readString();
        source = in.readString();
        area = in.readString();
        major = in.readString();
        numbers = in.readString();
        transfer = in.readString();
        loss = in.readString();
        spot = in.readString();
        cause = in.readString();
        description = in.readString();
        createtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caseId);
        dest.writeString(casename);
        dest.writeString(casetime);
        dest.writeString(source);
        dest.writeString(area);
        dest.writeString(major);
        dest.writeString(numbers);
        dest.writeString(transfer);
        dest.writeString(loss);
        dest.writeString(spot);
        dest.writeString(cause);
        dest.writeString(description);
        dest.writeString(createtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccidentCaseInfo> CREATOR = new Creator<AccidentCaseInfo>() {
        @Override
        public AccidentCaseInfo createFromParcel(Parcel in) {
            return new AccidentCaseInfo(in);
        }

        @Override
        public AccidentCaseInfo[] newArray(int size) {
            return new AccidentCaseInfo[size];
        }
    };

    public String getCaseId() {
        return caseId;
    }

    public String getCasename() {
        return casename;
    }

    public void setCasename(String casename) {
        this.casename = casename;
    }

    public String getCasetime() {
        return casetime;
    }

    public void setCasetime(String casetime) {
        this.casetime = casetime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getSpot() {
        return spot;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatetime() {
        return createtime;
    }
}
