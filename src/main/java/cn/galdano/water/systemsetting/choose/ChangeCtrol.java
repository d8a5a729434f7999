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
     * After a lookup, current stays at the handler that matched, and the chain only walks upward.
     * Reset with SetChoose(new Choose0()) before looking up a lower number.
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
