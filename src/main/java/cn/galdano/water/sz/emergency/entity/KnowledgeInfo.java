package cn.galdano.water.sz.emergency.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应急知识, /accident/get_all_knowledge 的一条记录
 */
public class KnowledgeInfo implements Parcelable {

    private String id; // 知识ID
    private String title; // 标题
    private String description; // 描述
    private String realname; // 作者
    private String createtime; // 创建时间

    public KnowledgeInfo() {
    }

    protected KnowledgeInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        realname = in.readString();
        createtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(realname);
        dest.writeString(createtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KnowledgeInfo> CREATOR = new Creator<KnowledgeInfo>() {
        @Override
        public KnowledgeInfo createFromParcel(Parcel in) {
            return new KnowledgeInfo(in);
        }

        @Override
        public KnowledgeInfo[] newArray(int size) {
            return new KnowledgeInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRealname() {
        return realname;
    }

    public String getCreatetime() {
        return createtime;
    }
}
