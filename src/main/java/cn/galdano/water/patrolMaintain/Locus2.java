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

    public double getLon() {
        return lon;
    }

}
