package cn.galdano.water.systemsetting.choose;

/**
 * Holds a number and the before/after string pair chosen for it. changeCtrol hands itself to the
 * current Choose.
 */
public class ChangeCtrol {
    private String beferStr;
    private String afterStr;
    private int number;
    /**
     * Forwarding handlers replace current during a lookup, and Choose0 sets itself back
     * afterwards, so every lookup starts at Choose0.
     */
    private Choose current = new Choose0();

    public ChangeCtrol() {

    }

    public String getBeferStr() {
        return beferStr;
    }

    public void setBeferStr(String beferStr) {
        this.beferStr = beferStr;
    }

    public String getAfterStr() {
        return afterStr;
    }

    public void setAfterStr(String afterStr) {
        this.afterStr = afterStr;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void SetChoose(Choose choose) {
        current = choose;
    }

    public void changeCtrol() {
        current.chooseChangeCtrol(this);
    }
}
