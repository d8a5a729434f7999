package cn.galdano.water.mobilepatrol.entity;

import java.util.List;

/**
 * 巡查点的设备与环境 (/patorl/get_sur_and_device): the devices and the surroundings to check at a
 * point.
 */
public class SurDeviceInfo {
    private List<device> devicesInfoList;
    private List<Surrounding> surroundingInfoList;

    public List<device> getDevicesInfoList() {
        return devicesInfoList;
    }

    public void setDevicesInfoList(List<device> devicesInfoList) {
        this.devicesInfoList = devicesInfoList;
    }

    public List<Surrounding> getSurroundingInfoList() {
        return surroundingInfoList;
    }

    public void setSurroundingInfoList(List<Surrounding> surroundingInfoList) {
        this.surroundingInfoList = surroundingInfoList;
    }

    public static class device {
        private int id;
        private String name;
        private String remark;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public static class Surrounding {
        private int id;
        private String type;
        private String remark;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
