package cn.galdano.water.map.entity;

/**
 * 天地图 POI 查询结果中的一条
 */
public class PoiResultInfo {
    private String name;
    private String address;
    private String phone;
    /**
     * "经度 纬度"，以一个空格分隔
     */
    private String lonlat;
    private String distance;
    private String hotPointID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLonlat() {
        return lonlat;
    }

    public void setLonlat(String lonlat) {
        this.lonlat = lonlat;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHotPointID() {
        return hotPointID;
    }

    public void setHotPointID(String hotPointID) {
        this.hotPointID = hotPointID;
    }
}
