/*
 * Holds one survey answer about an outfall as a mutable bean. Three int fields hold the answer's
 * own id and the keys tying it to an outfall and a topic. Twelve String fields hold the individual
 * answers and the pictures. Every accessor just returns or stores its field, so the class enforces
 * no allowed values; even the yes/no items are free Strings.
 */
package cn.galdano.water.sz.river.entity;

public class OutfallAnswer {

    /**
     * The record's own id, separate from outfallid and topicid; like them, it reads 0 until set.
     */
    private int id;
    private int outfallid;// 出口ID
    private int topicid;// 问题ID
    private String ifstream;// 是否有水流
    private String rainpolution;// 是否雨天污染
    /**
     * The estimated flow is a String, so no unit or numeric range is checked, and any arithmetic
     * needs a parse by the caller.
     */
    private String amount;// 预估流量
    private String equipment;// 出口破损
    private String green;// 植被覆盖度
    private String garbage;// 垃圾
    private String facilities;// 附属设施破损
    private String river;// 是否有河道排涝
    private String pipeline;// 是否有管网排涝
    private String station;// 是否有泵站排涝
    private String other;// 是否有其他排涝
    /**
     * All pictures share this one String field; the class does not split it, so how several images
     * are joined is up to whoever sets it.
     */
    private String pics;// 图片

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOutfallid() {
        return outfallid;
    }

    public void setOutfallid(int outfallid) {
        this.outfallid = outfallid;
    }

    public int getTopicid() {
        return topicid;
    }

    public void setTopicid(int topicid) {
        this.topicid = topicid;
    }

    public String getIfstream() {
        return ifstream;
    }

    public void setIfstream(String ifstream) {
        this.ifstream = ifstream;
    }

    public String getRainpolution() {
        return rainpolution;
    }

    public void setRainpolution(String rainpolution) {
        this.rainpolution = rainpolution;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getGreen() {
        return green;
    }

    public void setGreen(String green) {
        this.green = green;
    }

    public String getGarbage() {
        return garbage;
    }

    public void setGarbage(String garbage) {
        this.garbage = garbage;
    }

    public String getFacilities() {
        return facilities;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public String getRiver() {
        return river;
    }

    public void setRiver(String river) {
        this.river = river;
    }

    public String getPipeline() {
        return pipeline;
    }

    public void setPipeline(String pipeline) {
        this.pipeline = pipeline;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;

    }
}
