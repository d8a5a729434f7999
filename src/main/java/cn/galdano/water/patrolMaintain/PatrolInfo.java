package cn.galdano.water.patrolMaintain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 巡检工单: one item of /public/patrol/getbyuser/{userid} (and of the socket.io patrol push).
 * Passed to PatrolActivity and its fragments as the Parcelable "patrol". status 2, 3 and 4 are
 * the states the screens compare with; patrolOrder is the order with its contents (points, lines
 * and areas) to patrol.
 */
public class PatrolInfo implements Parcelable {

    private int id;
    private int status;
    private String create_time;
    private PatrolOrder patrolOrder;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public PatrolOrder getPatrolOrder() {
        return patrolOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.create_time);
        dest.writeParcelable(this.patrolOrder, flags);
    }

    public PatrolInfo() {
    }

    protected PatrolInfo(Parcel in) {
        this.id = in.readInt();
        this.status = in.readInt();
        this.create_time = in.readString();
        this.patrolOrder = in.readParcelable(PatrolOrder.class.getClassLoader());
    }

    public static final Creator<PatrolInfo> CREATOR = new Creator<PatrolInfo>() {
        @Override
        public PatrolInfo createFromParcel(Parcel source) {
            return new PatrolInfo(source);
        }

        @Override
        public PatrolInfo[] newArray(int size) {
            return new PatrolInfo[size];
        }
    };

    /**
     * 巡检单: name, remark and the contents to patrol.
     */
    public static class PatrolOrder implements Parcelable {

        private int id;
        private String name;
        private String remark;
        private List<PatrolContent> contents;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<PatrolContent> getContents() {
            return contents;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.remark);
            dest.writeTypedList(this.contents);
        }

        public PatrolOrder() {
        }

        protected PatrolOrder(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.remark = in.readString();
            this.contents = in.createTypedArrayList(PatrolContent.CREATOR);
        }

        public static final Creator<PatrolOrder> CREATOR = new Creator<PatrolOrder>() {
            @Override
            public PatrolOrder createFromParcel(Parcel source) {
                return new PatrolOrder(source);
            }

            @Override
            public PatrolOrder[] newArray(int size) {
                return new PatrolOrder[size];
            }
        };
    }
}
