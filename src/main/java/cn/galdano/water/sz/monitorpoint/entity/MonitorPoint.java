/*
 * Plain data holder for one monitoring point. It carries identity, code, type id, status, location
 * and a set of water-quality readings. Every reading is a String, so any numeric parsing happens
 * in the code that uses it. Latitude and longitude are primitive doubles. Unlike the other
 * entities here it is not Parcelable, so it cannot be put into an intent extra as it is.
 */
package cn.galdano.water.sz.monitorpoint.entity;

public class MonitorPoint {

	/**
	 * Kept and returned exactly as it was set. No other member of this class reads it.
	 */
	private String letter;
	private String monitorId;
	private String monitorName;
	private String monitorCode;
	/**
	 * This spelling, monitorTypeid with a lowercase "id", differs from monitorTypeId in
	 * MonitorTypeInfo. Accessors follow it as written.
	 */
	private String monitorTypeid;
	private String monitorStatus;
	/**
	 * Readings are stored as text exactly as they are set. This class does no range, unit or
	 * number check.
	 */
	private String PH;
	private String Temperature;
	private String DO;
	private String ORP;
	private String TUR;
	private String Conductivity;
	private String COD;
	private String NH4;
	private String TP;
	private String TN;
	/**
	 * A String with no format enforced here.
	 */
	private String createtime;
	/**
	 * Being primitive, both coordinates read 0.0 when never set, which cannot be told apart from a
	 * real zero.
	 */
	private double latitude;
	private double longitude;

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public String getMonitorName() {
		return monitorName;
	}

	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}

	public String getMonitorCode() {
		return monitorCode;
	}

	public void setMonitorCode(String monitorCode) {
		this.monitorCode = monitorCode;
	}

	public String getMonitorTypeid() {
		return monitorTypeid;
	}

	public void setMonitorTypeid(String monitorTypeid) {
		this.monitorTypeid = monitorTypeid;
	}

	public String getMonitorStatus() {
		return monitorStatus;
	}

	public void setMonitorStatus(String monitorStatus) {
		this.monitorStatus = monitorStatus;
	}

	public String getPH() {
		return PH;
	}

	public void setPH(String PH) {
		this.PH = PH;
	}

	public String getTemperature() {
		return Temperature;
	}

	public void setTemperature(String Temperature) {
		this.Temperature = Temperature;
	}

	public String getDO() {
		return DO;
	}

	public void setDO(String DO) {
		this.DO = DO;
	}

	public String getORP() {
		return ORP;
	}

	public void setORP(String ORP) {
		this.ORP = ORP;
	}

	public String getTUR() {
		return TUR;
	}

	public void setTUR(String TUR) {
		this.TUR = TUR;
	}

	public String getConductivity() {
		return Conductivity;
	}

	public void setConductivity(String Conductivity) {
		this.Conductivity = Conductivity;
	}

	public String getCOD() {
		return COD;
	}

	public void setCOD(String COD) {
		this.COD = COD;
	}

	public String getNH4() {
		return NH4;
	}

	public void setNH4(String NH4) {
		this.NH4 = NH4;
	}

	public String getTP() {
		return TP;
	}

	public void setTP(String TP) {
		this.TP = TP;
	}

	public String getTN() {
		return TN;
	}

	public void setTN(String TN) {
		this.TN = TN;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
