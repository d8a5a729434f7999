package cn.galdano.water.fileManager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an upload screen is opened with: the chosen type, facility and flow with their names, and the file.
 */
public class UploadInfo implements Parcelable {
    private String typeID;
    private String typeName;
    private String belongID;
    private String belongName;
    private String flow;
    private String flowName;
    private String riverName;
    private String url;
    private String fileName;

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBelongID() {
        return belongID;
    }

    public void setBelongID(String belongID) {
        this.belongID = belongID;
    }

    public String getBelongName() {
        return belongName;
    }

    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public UploadInfo() {
    }

    protected UploadInfo(Parcel in) {
        typeID = in.readString();
        typeName = in.readString();
        belongID = in.readString();
        belongName = in.readString();
        flow = in.readString();
        flowName = in.readString();
        riverName = in.readString();
        url = in.readString();
        fileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeID);
        dest.writeString(typeName);
        dest.writeString(belongID);
        dest.writeString(belongName);
        dest.writeString(flow);
        dest.writeString(flowName);
        dest.writeString(riverName);
        dest.writeString(url);
        dest.writeString(fileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel in) {
            return new UploadInfo(in);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };
}
