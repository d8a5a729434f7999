package cn.galdano.water.query.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图层查询（FeatureServer/{n}/query）返回的一个要素：attributes 与 geometry 的 JSON 文本，
 * 以及图层的几何类型（esriGeometryPoint、esriGeometryPolyline……）。
 */
public class Feature implements Parcelable {
    private String attr;
    private String type;
    private String geometry;

    public Feature() {
    }

    protected Feature(Parcel in) {
        attr = in.readString();
        type = in.readString();
        geometry = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attr);
        dest.writeString(type);
        dest.writeString(geometry);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Feature> CREATOR = new Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            return new Feature(in);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }
}
