/*
 * Holds a material name, a CheckPerson string and a Num string with plain accessors; Num is text,
 * so any numeric use needs parsing, and Integer.parseInt throws on empty or non-numeric values.
 */
package cn.galdano.water.deviceMaintain.entity;

public class ReplaceInfo {
    private String MaterialName;
    private String CheckPerson;
    private String Num;

    public String getMaterialName() {
        return MaterialName;
    }

    public void setMaterialName(String materialName) {
        MaterialName = materialName;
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
