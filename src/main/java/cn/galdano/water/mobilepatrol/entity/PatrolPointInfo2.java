package cn.galdano.water.mobilepatrol.entity;

/**
 * 巡查点: one point of a task (/patorl/get_point_by_task), WGS84 coordinates; status 1 未巡查,
 * 2 已巡查. Points sort by their order on the route.
 */
public class PatrolPointInfo2 implements Comparable<PatrolPointInfo2> {

    private int point_id;
    private String name;
    private int status;
    private double latitude;
    private double longitude;
    private int order;

    public int getPoint_id() {
        return point_id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int compareTo(PatrolPointInfo2 o) {
        return order < o.order ? -1 : (order == o.order ? 0 : 1);
    }
}
