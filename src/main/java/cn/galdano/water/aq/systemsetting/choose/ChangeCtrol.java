package cn.galdano.water.aq.systemsetting.choose;

/**
 * 负责切换
 */
public class ChangeCtrol {
    /**
     * Starts at Choose0. Forwarding handlers replace it during a lookup, and Choose0 sets itself
     * back afterwards, so every lookup starts at Choose0.
     */
    private Choose current = new Choose0();
	private String beferStr;
	private String afterStr;
	/**
	 * The default 0 selects the maxZoom and minZoom pair.
	 */
	private int number;
	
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

    /**
     * 设置当前Choose
     */
    public void SetChoose(Choose s) { current = s; }

    /**
     * 使用Choose内的同名函数
     */
    public void changeCtrol() { current.chooseChangeCtrol(this); }
}
