package cn.galdano.water.patrolMaintain;

/**
 * One recorded track position, in WGS84 degrees.
 */
public class Locus2 {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
