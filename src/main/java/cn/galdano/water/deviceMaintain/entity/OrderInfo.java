/*
 * Holds three String fields with plain accessors; Num is kept as text, so a caller needing a
 * number must parse it, and an empty or non-numeric value is stored without complaint.
 */
package cn.galdano.water.deviceMaintain.entity;

public class OrderInfo {
    private String OrderParts;
    private String CheckPerson;
    private String Num;

    public String getOrderParts() {
        return OrderParts;
    }

    public void setOrderParts(String orderParts) {
        OrderParts = orderParts;
    }

    public String getCheckPerson() {
        return CheckPerson;
    }

    public void setCheckPerson(String checkPerson) {
        CheckPerson = checkPerson;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }
}
