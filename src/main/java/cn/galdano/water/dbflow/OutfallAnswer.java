/*
 * Holds one set of answers as a DBFlow BaseModel: an int id and twelve String fields. Each field
 * is exposed through a plain getter and setter that does no checking or conversion, so setters
 * store the value exactly as given, null included.
 */
package cn.galdano.water.dbflow;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**数据库模型*/
public class OutfallAnswer extends BaseModel {


    /**
     * This is an int, so it reads 0 until setId is called.
     */
    private int id;

    /**
     * Every answer is kept as text, so any number or choice is stored and returned as a String.
     */
    private String ifstream;
    private String rainpolution;
    private String amount;
    private String equipment;
    private String green;
    private String garbage;
    private String facilities;
    private String river;
    private String pipeline;
    private String station;
    private String other;

    /**
     * Held as a single String; the class itself imposes no format on it.
     */
    private String pics;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
