/*
 * Holds one stock entry (an int MaterialID, a String Name and an int Num) through plain accessors
 * with no checks, so Num may be negative or 0.
 */
package cn.galdano.water.fz.mvp.entity;

public class StockInfo {

    private int MaterialID;
    private String Name;
    private int Num;

    public int getMaterialID() {
        return MaterialID;
    }

    public void setMaterialID(int MaterialID) {
        this.MaterialID = MaterialID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }
}
