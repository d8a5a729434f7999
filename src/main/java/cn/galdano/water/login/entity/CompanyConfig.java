/*
 * Holds one company's display, map, server and ArcGIS settings as plain string properties, each
 * read and written through a getter and setter pair with no checks or conversion. Numeric values
 * such as coordinates, zoom levels, the rain warning value and the query tolerance stay text here,
 * so callers must parse them and handle null or non-numeric input.
 */
package cn.galdano.water.login.entity;

public class CompanyConfig {

    private String name;
    private String title;//标题
    /**
     * Map latitude and longitude are kept as strings, and converting them to numbers is left to
     * the reader.
     */
    private String lat;//地图信息
    private String lng;//地图信息
    /**
     * Zoom limits are kept as text, and nothing here checks that minZoom is below maxZoom.
     */
    private String maxZoom;//地图信息
    private String minZoom;//地图信息
    private String logo;
    /**
     * No method here chooses between serverUrl and hostUrl; each getter simply returns its own
     * field.
     */
    private String serverUrl;//服务器外网地址
    private String hostUrl;//服务器内网地址
    private String videoUrl;//监控地址
    private String monitorUrl;//实时站监测主机地址
    /**
     * These three fields start with a capital letter, so their setters assign them without this.,
     * relying on the lowercase-initial parameter names to tell them apart.
     */
    private String ArcGISUsername;//图库用户名
    private String ArcGISPassword;//图库密码
    private String GoeServerAddress;//图库
    private String rainWarnValue;//小时降雨量预警值
    /**
     * The four arcgis_network_ fields keep their underscores in the accessor names, e.g.
     * getArcgis_network_flowstream, so callers must use those exact names.
     */
    private String arcgis_network_connection;
    private String arcgis_network_verticalsection;
    private String arcgis_network_flowstream;
    private String arcgis_network_routeresult;
    /**
     * Like the zoom and rain values, this is a string that the caller must parse before use.
     */
    private String selectTolerance;//设置查询公差
    private String initialMap;

    /**
     * The two video addresses below are stored separately from videoUrl, and no accessor derives
     * one from another.
     */
    private String realtimeMonitoringAddress;
    private String historicalVideoAddress;

    public String getSelectTolerance() {
        return selectTolerance;
    }

    public void setSelectTolerance(String selectTolerance) {
        this.selectTolerance = selectTolerance;
    }

    public String getInitialMap() {
        return initialMap;
    }

    public void setInitialMap(String initialMap) {
        this.initialMap = initialMap;
    }

    public String getHistoricalVideoAddress() {
        return historicalVideoAddress;
    }

    public void setHistoricalVideoAddress(String historicalVideoAddress) {
        this.historicalVideoAddress = historicalVideoAddress;
    }

    public String getRealtimeMonitoringAddress() {
        return realtimeMonitoringAddress;
    }

    public void setRealtimeMonitoringAddress(String realtimeMonitoringAddress) {
        this.realtimeMonitoringAddress = realtimeMonitoringAddress;
    }

    public String getArcGISUsername() {
        return ArcGISUsername;
    }

    public void setArcGISUsername(String arcGISUsername) {
        ArcGISUsername = arcGISUsername;
    }

    public String getArcGISPassword() {
        return ArcGISPassword;
    }

    public void setArcGISPassword(String arcGISPassword) {
        ArcGISPassword = arcGISPassword;
    }

    public String getGoeServerAddress() {
        return GoeServerAddress;
    }

    public void setGoeServerAddress(String goeServerAddress) {
        GoeServerAddress = goeServerAddress;
    }

    /**
     * Returned exactly as stored, so any comparison with an hourly rainfall figure must parse it
     * first.
     */
    public String getRainWarnValue() {
        return rainWarnValue;
    }

    public void setRainWarnValue(String rainWarnValue) {
        this.rainWarnValue = rainWarnValue;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMonitorUrl() {
        return monitorUrl;
    }

    public void setMonitorUrl(String monitorUrl) {
        this.monitorUrl = monitorUrl;
    }

    /**
     * name, title and logo have no format rules here, and an unset value reads back as null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(String maxZoom) {
        this.maxZoom = maxZoom;
    }

    public String getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(String minZoom) {
        this.minZoom = minZoom;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public String getArcgis_network_connection() {
        return arcgis_network_connection;
    }

    public void setArcgis_network_connection(String arcgis_network_connection) {
        this.arcgis_network_connection = arcgis_network_connection;
    }

    public String getArcgis_network_verticalsection() {
        return arcgis_network_verticalsection;
    }

    public void setArcgis_network_verticalsection(String arcgis_network_verticalsection) {
        this.arcgis_network_verticalsection = arcgis_network_verticalsection;
    }

    public String getArcgis_network_flowstream() {
        return arcgis_network_flowstream;
    }

    public void setArcgis_network_flowstream(String arcgis_network_flowstream) {
        this.arcgis_network_flowstream = arcgis_network_flowstream;
    }

    public String getArcgis_network_routeresult() {
        return arcgis_network_routeresult;
    }

    public void setArcgis_network_routeresult(String arcgis_network_routeresult) {
        this.arcgis_network_routeresult = arcgis_network_routeresult;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
